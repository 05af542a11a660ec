/*
 * Event that keeps only the VideoLiveCard entries of a card list, together with a flag saying more
 * data exists.
 */
package com.wellatro.news.event.channel;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.event.IBaseEvent;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;

import java.util.ArrayList;
import java.util.List;

public class VideoCollectionDataEvent implements IBaseEvent {
    public boolean hasMore;
    /**
     * Initialized here so the list is never null, even when the constructor gets a null list.
     */
    public List<Card> videoLiveCardList = new ArrayList<>();

    /**
     * Filters while keeping order, so a list of [A, VideoLiveCard B, C] yields [B], and a null
     * list yields an empty list.
     */
    public VideoCollectionDataEvent(List<Card> cardList, boolean hasMore) {
        this.hasMore = hasMore;
        if (cardList != null) {
            for (Card card : cardList) {
                if (card instanceof VideoLiveCard) {
                    videoLiveCardList.add(card);
                }
            }
        }
    }

    public List<Card> getVideoLiveCardList() {
        return videoLiveCardList;
    }

    public boolean isHasMore() {
        return hasMore;
    }
}
