package com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.favorite.domain;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.bean.RefreshResponse;

import java.util.List;

/**
 * The Migu programs the user keeps as favorites.
 */
public class MiguFavoriteResponse extends RefreshResponse<Card> {

    public MiguFavoriteResponse(List<Card> itemList, boolean hasMore) {
        super(itemList, hasMore);
    }
}
