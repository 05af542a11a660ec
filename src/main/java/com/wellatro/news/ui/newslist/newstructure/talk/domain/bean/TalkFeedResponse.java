/*
 * Feed result that pairs the cards and hasMore flag held by RefreshResponse with the talk's
 * TalkInfo. talkInfo can be null if getItemList runs before any fetch.
 */
package com.wellatro.news.ui.newslist.newstructure.talk.domain.bean;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.data.TalkInfo;
import com.wellatro.thor.domain.bean.RefreshResponse;

import java.util.List;

public class TalkFeedResponse extends RefreshResponse<Card> {
    public final TalkInfo talkInfo;

    public TalkFeedResponse(List<Card> cards, boolean hasMore, TalkInfo talkInfo) {
        super(cards, hasMore);
        this.talkInfo = talkInfo;
    }

    public TalkInfo getTalkInfo() {
        return talkInfo;
    }
}
