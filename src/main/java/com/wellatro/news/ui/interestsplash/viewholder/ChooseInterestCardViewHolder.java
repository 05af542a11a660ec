/*
 * Concrete interest card that inflates its own layout and locates the picker by interest_view.
 * Each bind also records the card as viewed with InterestNavigator and reports a show, and closing
 * tells the navigator the card was closed. It reports extra events under "chooseInterest".
 */
package com.wellatro.news.ui.interestsplash.viewholder;

import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.jalrelia.wellatro.R;
import com.wellatro.news.ui.interestsplash.card.ChooseInterestCard;
import com.wellatro.news.ui.interestsplash.util.InterestNavigator;
import com.wellatro.news.ui.interestsplash.view.ChooseInterestView;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;

/**
 * 选择兴趣卡片
 */
public class ChooseInterestCardViewHolder extends BaseChooseInterestViewHolder<ChooseInterestCard> {
    public ChooseInterestView mChooseInterestView;

    public ChooseInterestCardViewHolder(ViewGroup parent) {
        super(parent, 2131558782);
        mChooseInterestView = (ChooseInterestView) findViewById(R.id.interest_view);
    }

    @Override
    public void onBindViewHolder(ChooseInterestCard data, @Nullable ActionHelperRelatedData relatedData) {
        // The base bind runs first, so the grid and listeners are set before the view is counted
        // as seen.
        super.onBindViewHolder(data, relatedData);
        InterestNavigator.getInstance().chooseInterestCardViewed();
        reportShow();
    }

    @Override
    public ChooseInterestView provideChooseInterestView() {
        return mChooseInterestView;
    }

    @Override
    public void onCloseClick() {
        InterestNavigator.getInstance().closeChooseInterestCard();
    }

    @Override
    public String umengEventId() {
        return "chooseInterest";
    }
}
