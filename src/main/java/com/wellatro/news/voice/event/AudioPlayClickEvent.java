/*
 * Event asking for audio playback, always tagged with a source type and originating channel id;
 * each constructor also sets at most one of the clicked card or the isIgnoreSticky flag, leaving
 * the other null or false.
 */
package com.wellatro.news.voice.event;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.event.IBaseEvent;

/**
 * A event notify  audio play
 */
public class AudioPlayClickEvent implements IBaseEvent {

    public Card clickDoc;
    public String channelFromId;
    public boolean isIgnoreSticky;
    public int sourceType;

    public AudioPlayClickEvent(int sourceType, String channelFromId) {
        this.channelFromId = channelFromId;
        this.sourceType = sourceType;
    }

    public AudioPlayClickEvent(int sourceType, String channelFromId, Card doc) {
        this.channelFromId = channelFromId;
        this.clickDoc = doc;
        this.sourceType = sourceType;
    }

    public AudioPlayClickEvent(int sourceType, String channelFromId, boolean isIgnoreSticky) {
        this.channelFromId = channelFromId;
        this.isIgnoreSticky = isIgnoreSticky;
        this.sourceType = sourceType;
    }
}
