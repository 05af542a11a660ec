package com.wellatro.news.extensions.audio.event;

import android.content.Intent;

import com.wellatro.news.event.IBaseEvent;

/** The audio notification was tapped; targetIntent carries the content to open. */
public class AudioNotificationClickEvent implements IBaseEvent {
    public final Intent targetIntent;

    public AudioNotificationClickEvent(Intent targetIntent) {
        this.targetIntent = targetIntent;
    }
}
