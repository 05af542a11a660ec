/*
 * Immutable event that wraps a single VideoLiveCard, fixed in the constructor and read back
 * through getCard or the public final field.
 */
package com.wellatro.news.event.video;

import com.wellatro.news.event.IBaseEvent;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;

public class VideoInsertEvent implements IBaseEvent {
    public final VideoLiveCard mCard;

    public VideoLiveCard getCard() {
        return mCard;
    }

    public VideoInsertEvent(VideoLiveCard videoLiveCard) {
        mCard = videoLiveCard;
    }
}
