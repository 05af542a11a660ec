package com.wellatro.news.ui.newslist.newstructure.keyword.domain;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.bean.RefreshResponse;

import java.util.List;

/**
 * One page of a keyword channel, with the channel that the server named for the keyword. The
 * in-memory list is served with no channel and counts as having more.
 */
public class KeywordResponse extends RefreshResponse<Card> {
    public final Channel channel;

    public KeywordResponse(List<Card> itemList, boolean hasMore, Channel channel) {
        super(itemList, hasMore);
        this.channel = channel;
    }

    public KeywordResponse(List<Card> itemList) {
        this(itemList, true, null);
    }
}
