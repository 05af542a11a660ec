/*
 * Result of a news collection fetch: a RefreshResponse of Card items, extended with a title, an
 * aside marker, a catalogue, a total count and a beforeHasMore flag that starts false.
 */
package com.wellatro.news.ui.newsmain.newscollection.domain;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.bean.RefreshResponse;

import java.util.List;

public class NewsCollectionResponse extends RefreshResponse<Card> {
    public String title;
    public String insightCollectionAside = "NONE";
    public boolean beforeHasMore = false;
    public int catalogue = -1;
    public int totalCount;

    /**
     * Forwards addCount to RefreshResponse; the second constructor omits it and leaves that value
     * to the superclass.
     */
    public NewsCollectionResponse(List<Card> data, int addCount, boolean hasMore) {
        super(data, addCount, hasMore);
    }

    public NewsCollectionResponse(List<Card> data, boolean hasMore) {
        super(data, hasMore);
    }
}
