package com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.domain;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.bean.RefreshResponse;

import java.util.List;

/**
 * The full program list of a Migu TV station.
 */
public class MiguFullProgramResponse extends RefreshResponse<Card> {

    public MiguFullProgramResponse(List<Card> itemList, boolean hasMore) {
        super(itemList, hasMore);
    }
}
