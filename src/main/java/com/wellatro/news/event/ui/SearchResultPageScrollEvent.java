/*
 * Event holding an int type code; the constructor always overwrites the field's default of 0.
 */
package com.wellatro.news.event.ui;

import com.wellatro.news.event.IBaseEvent;

public class SearchResultPageScrollEvent implements IBaseEvent {

    public int mEventType = 0;

    public SearchResultPageScrollEvent(int type) {
        mEventType = type;
    }
}
