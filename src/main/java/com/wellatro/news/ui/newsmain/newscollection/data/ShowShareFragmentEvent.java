/*
 * Event carrying one isShow flag, fixed when constructed.
 */
package com.wellatro.news.ui.newsmain.newscollection.data;

import com.wellatro.news.event.IBaseEvent;

public class ShowShareFragmentEvent implements IBaseEvent {

    public final boolean isShow;

    public ShowShareFragmentEvent(boolean isShow) {
        this.isShow = isShow;
    }
}
