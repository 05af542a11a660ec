/*
 * Event carrying an int type code; the field's default of zero is always overwritten by the
 * constructor.
 */
package com.wellatro.video.event;

import com.wellatro.news.event.IBaseEvent;

/**
 * UpdateFailEvent
 */
public class UpdateFailEvent implements IBaseEvent {
    public int type = 0;

    public UpdateFailEvent(int type){
        this.type = type;
    }
}
