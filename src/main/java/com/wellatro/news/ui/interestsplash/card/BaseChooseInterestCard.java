/*
 * A card holding a list of interests under a random UUID, so every instance is distinct even for
 * equal lists; getInterests returns a read-only view over the caller's own list, not a copy.
 */
package com.wellatro.news.ui.interestsplash.card;

import com.wellatro.news.data.InterestBean;
import com.wellatro.news.data.card.Card;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class BaseChooseInterestCard extends Card {
    private static final long serialVersionUID = -1870665961772396999L;
    private final List<InterestBean> mInterests;

    public BaseChooseInterestCard(List<InterestBean> interests) {
        id = UUID.randomUUID().toString();
        mInterests = interests;
    }

    @Override
    public String getUniqueIdentify() {
        return id;
    }

    public List<InterestBean> getInterests() {
        return Collections.unmodifiableList(mInterests);
    }
}
