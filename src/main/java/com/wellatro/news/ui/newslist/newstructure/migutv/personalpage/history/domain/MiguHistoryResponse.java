package com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.history.domain;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.bean.RefreshResponse;

import java.util.List;

/**
 * The Migu programs the user has watched.
 */
public class MiguHistoryResponse extends RefreshResponse<Card> {

    public MiguHistoryResponse(List<Card> itemList, boolean hasMore) {
        super(itemList, hasMore);
    }
}
