package com.wellatro.news.ui.newslist.newstructure.discoverycollection.discovery.domain;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.bean.RefreshResponse;

import java.util.List;

/**
 * The cards of the discovery page.
 */
public class DiscoveryResponse extends RefreshResponse<Card> {

    public DiscoveryResponse(List<Card> itemList, boolean hasMore) {
        super(itemList, hasMore);
    }
}
