/*
 * Event carrying an int type code, set at construction and read through the field or getType.
 */
package com.wellatro.video.event;

import com.wellatro.news.event.IBaseEvent;

/**
 * BoilingVideoEvent
 *
 */
public class BoilingVideoEvent implements IBaseEvent {
    public int type;
    public BoilingVideoEvent(int type){
        this.type = type;
    }
    public int getType(){
        return type;
    }
}
