package com.wellatro.news.ui.newslist.newstructure.pushnews.domain;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.lists.push.PushType;
import com.wellatro.thor.domain.bean.RefreshResponse;

import java.util.List;

/**
 * The cards of a push topic, with the push type the server sent them as.
 */
public class PushNewsListResponse extends RefreshResponse<Card> {
    public final PushType pushType;

    public PushNewsListResponse(List<Card> itemList, boolean hasMore, PushType pushType) {
        super(itemList, hasMore);
        this.pushType = pushType;
    }
}
