package com.wellatro.news.event.ui;

import com.wellatro.news.event.IBaseEvent;

/** The reward feature was switched on or off. */
public class JiliEnableChangeEvent implements IBaseEvent {
    public final boolean enable;

    public JiliEnableChangeEvent(boolean enable) {
        this.enable = enable;
    }
}
