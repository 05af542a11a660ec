package com.wellatro.news.ui.interestsplash.card;

import com.wellatro.news.data.InterestBean;

import java.util.List;

/**
 * The card in the popular channel's list that asks the user to choose interests.
 */
public class ChooseInterestCard extends BaseChooseInterestCard {
    private static final long serialVersionUID = 1L;

    public ChooseInterestCard(List<InterestBean> interests) {
        super(interests);
    }
}
