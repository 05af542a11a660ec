/*
 * Event with one mutable flag; the constructor argument always replaces the false initializer.
 */
package com.wellatro.news.event.ui;

import com.wellatro.news.event.IBaseEvent;

/**
 * vine items clean screen
 */
public class VineCleanScreenEvent implements IBaseEvent {
    public boolean isClean = false;

    public VineCleanScreenEvent(boolean isClean) {
        this.isClean = isClean;
    }
}
