package com.wellatro.news.event.migu;

import com.wellatro.news.event.IBaseEvent;

/**
 * A movie category was picked; docId holds the category name, empty for the first (all) entry.
 */
public class MiguMovieCategorySelectEvent implements IBaseEvent {
    public int position;
    public String docId;

    public MiguMovieCategorySelectEvent(int position, String docId) {
        this.position = position;
        this.docId = docId;
    }
}
