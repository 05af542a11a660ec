/*
 * Event that carries one flag, set once in the constructor, saying whether a permission is held.
 */
package com.wellatro.news.ui.lovereward.event;

import com.wellatro.news.event.IBaseEvent;

public class PermissionCalendarEvent implements IBaseEvent {

    public boolean isPermission;

    public PermissionCalendarEvent(boolean isPermission){
        this.isPermission = isPermission;
    }
}
