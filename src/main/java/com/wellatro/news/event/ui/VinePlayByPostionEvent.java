package com.wellatro.news.event.ui;

import com.wellatro.news.event.IBaseEvent;

/**
 * play vine items by given position
 */
public class VinePlayByPostionEvent implements IBaseEvent {
    public int position;

    /**
     * Position is stored as given, and nothing here limits its range.
     */
    public VinePlayByPostionEvent(int position) {
        this.position = position;
    }
}
