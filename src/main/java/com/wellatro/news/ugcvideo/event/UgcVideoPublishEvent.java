/*
 * Immutable value bundling the publish info, optional music data and whether a topic should be
 * chosen. The fields are public final and are also exposed through getters.
 */
package com.wellatro.news.ugcvideo.event;

import com.wellatro.news.ugcvideo.mediainfo.MusicIntentData;
import com.wellatro.news.ugcvideo.mediainfo.PublishVideoInfo;

public class UgcVideoPublishEvent {
    public final PublishVideoInfo publishVideoInfo;
    public final MusicIntentData musicIntentData;
    public final boolean chooseTopic;

    public UgcVideoPublishEvent(PublishVideoInfo publishVideoInfo, MusicIntentData musicIntentData, boolean chooseTopic) {
        this.publishVideoInfo = publishVideoInfo;
        this.musicIntentData = musicIntentData;
        this.chooseTopic = chooseTopic;
    }

    public PublishVideoInfo getPublishVideoInfo() {
        return publishVideoInfo;
    }

    public MusicIntentData getMusicIntentData() {
        return musicIntentData;
    }

    public boolean isChooseTopic() {
        return chooseTopic;
    }
}
