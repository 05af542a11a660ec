/*
 * Event with no fields or setup, so its arrival is the whole signal.
 */
package com.wellatro.news.event.ui;

import com.wellatro.news.event.IBaseEvent;

/**
 * 权限发生改变时推的事件
 */
public class PermissionChangedEvent implements IBaseEvent {

    public PermissionChangedEvent() {
    }

}
