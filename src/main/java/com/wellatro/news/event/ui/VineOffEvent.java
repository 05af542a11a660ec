/*
 * Event with no fields; the empty constructor does nothing beyond creating the object.
 */
package com.wellatro.news.event.ui;

import com.wellatro.news.event.IBaseEvent;

/**
 * 关闭vine
 */
public class VineOffEvent implements IBaseEvent {
    public VineOffEvent() {

    }

}
