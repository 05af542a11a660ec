/*
 * Event carrying one boolean that says whether fullscreen is switched on or off.
 */
package com.wellatro.video.event;

import com.wellatro.news.event.IBaseEvent;

/**
 * BoilingSwitchFull
 */
public class BoilingSwitchFull implements IBaseEvent {
    public boolean fullscreen;

    public BoilingSwitchFull(boolean fullscreen){
        this.fullscreen = fullscreen;
    }
}
