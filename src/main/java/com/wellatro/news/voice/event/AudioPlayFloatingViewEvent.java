package com.wellatro.news.voice.event;

import com.wellatro.news.event.IBaseEvent;

/**
 * A event notify  audio play floating view show or hide.
 */
public class AudioPlayFloatingViewEvent implements IBaseEvent {

    /**
     * True asks for the floating view to be shown, false for it to be hidden.
     */
    public boolean isShow;

    public AudioPlayFloatingViewEvent(boolean isShow) {
        this.isShow = isShow;
    }
}
