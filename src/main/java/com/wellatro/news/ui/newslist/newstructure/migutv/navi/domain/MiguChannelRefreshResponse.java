package com.wellatro.news.ui.newslist.newstructure.migutv.navi.domain;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.bean.RefreshResponse;

import java.util.List;

/**
 * One page of a Migu TV channel. A refresh also carries the classify cards of the channel and the
 * channel filled in with the server's info.
 */
public class MiguChannelRefreshResponse extends RefreshResponse<Card> {
    public List<Card> miguClassifyList;
    public Channel channel;

    public MiguChannelRefreshResponse(List<Card> itemList, int newItemCount, boolean hasMore) {
        super(itemList, newItemCount, hasMore);
    }
}
