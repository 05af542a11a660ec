/*
 * Event carrying an int position, set once in the constructor and read straight from the public
 * field.
 */
package com.wellatro.video.event;

import com.wellatro.news.event.IBaseEvent;

/**
 * BoilingPlayEvent
 */
public class BoilingPlayEvent implements IBaseEvent {
    public int postion = 0;

    public BoilingPlayEvent(int postion){
        this.postion = postion;
    }
}
