/*
 * Event holding one final title string, set at construction and returned by getTitle.
 */
package com.wellatro.news.event.ui;

import com.wellatro.news.event.IBaseEvent;

public class AddressBarEvent implements IBaseEvent {
    public final String title;

    public AddressBarEvent(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
