package com.wellatro.news.ui.interestsplash.card;

import com.wellatro.news.data.InterestBean;

import java.util.List;

/**
 * The version of the interest choice card that stays at the top of the popular channel until it is closed.
 */
public class ChooseInterestStickyCard extends BaseChooseInterestCard {
    private static final long serialVersionUID = 1L;

    public ChooseInterestStickyCard(List<InterestBean> interests) {
        super(interests);
    }
}
