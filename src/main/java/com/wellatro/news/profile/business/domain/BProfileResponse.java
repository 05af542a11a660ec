package com.wellatro.news.profile.business.domain;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.bean.RefreshResponse;

import java.util.List;

/** The cards of a business (we-media) profile page. */
public class BProfileResponse extends RefreshResponse<Card> {

    public BProfileResponse(List<Card> itemList, boolean hasMore) {
        super(itemList, hasMore);
    }
}
