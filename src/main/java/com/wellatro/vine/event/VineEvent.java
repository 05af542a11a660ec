/*
 * Event that carries one flag, isAuto, set by its constructor.
 */
package com.wellatro.vine.event;

import com.wellatro.news.event.IBaseEvent;

public class VineEvent implements IBaseEvent {

    public boolean isAuto = false;

    public VineEvent(boolean isAuto) {
        this.isAuto = isAuto;
    }
}
