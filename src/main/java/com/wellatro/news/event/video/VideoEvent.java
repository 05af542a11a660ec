/*
 * Event that carries one mutable release flag: createEvent builds a fresh instance and
 * releaseVideo sets the flag and returns that instance so the calls chain.
 */
package com.wellatro.news.event.video;

import com.wellatro.news.event.IBaseEvent;

public final class VideoEvent implements IBaseEvent {
    public boolean mRelease;

    public static VideoEvent createEvent() {
        return new VideoEvent();
    }

    public VideoEvent releaseVideo(boolean release) {
        mRelease = release;
        return this;
    }
}
