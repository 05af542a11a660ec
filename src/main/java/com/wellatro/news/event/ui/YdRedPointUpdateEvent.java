/*
 * Event holding one mutable flag, hasNewVerSion, set by the constructor and read directly as a
 * public field.
 */
package com.wellatro.news.event.ui;

import com.wellatro.news.event.IBaseEvent;

/**
 * 数据发生改变
 */
public class YdRedPointUpdateEvent implements IBaseEvent {

    public boolean hasNewVerSion;

    public YdRedPointUpdateEvent(boolean hasNewVerSion) {
        this.hasNewVerSion = hasNewVerSion;
    }
}
