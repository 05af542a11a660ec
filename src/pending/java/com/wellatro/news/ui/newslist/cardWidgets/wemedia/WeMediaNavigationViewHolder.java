/*
 * List-row version of the navigation card. The constructor inflates the navigation layout with a
 * fresh CardActionPresenter, attaches itself to actionHelper and wires the back and second
 * buttons. Binding only hands the card to actionHelper, so later taps act on the card bound most
 * recently.
 */
package com.wellatro.news.ui.newslist.cardWidgets.wemedia;

import com.jalrelia.wellatro.R;

import android.view.View;
import android.view.ViewGroup;

import com.wellatro.news.ui.newslist.cardWidgets.BaseItemViewHolderWithExtraData;
import com.wellatro.news.ui.newslist.data.WeMediaNavigationCard;

import unnamed.CardView2;
import unnamed.CardActionPresenter;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;

public class WeMediaNavigationViewHolder extends BaseItemViewHolderWithExtraData<WeMediaNavigationCard, CardActionPresenter<WeMediaNavigationCard>> implements CardView2, View.OnClickListener {
    public View backButton;
    public View moreButton;

    public WeMediaNavigationViewHolder(ViewGroup parent) {
        super(parent, R.layout.card_we_media_navigation_layout, new CardActionPresenter());
        actionHelper.attachView(this);
        initWidgets();
    }

    @Override
    public void release() {

    }

    @Override
    public void onBindViewHolder(WeMediaNavigationCard card, ActionHelperRelatedData advertisementDelegate) {
        super.onBindViewHolder(card, advertisementDelegate);
        // The base bind runs first; actionHelper then gets the card that the back and navigation
        // taps will use.
        actionHelper.setCard(card);
    }

    public final void initWidgets() {
        backButton = findViewById(R.id.backBtn);
        // Found by the same raw numeric id that onClick matches.
        moreButton = findViewById(2131364754);
        moreButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Back goes to onBackClick and the numeric-id button to onNavigationActionClick; any other
        // id is ignored.
        switch (v.getId()) {
            case R.id.backBtn:
                actionHelper.onBackClick();
                break;
            case 2131364754:
                actionHelper.onNavigationActionClick();
                break;
        }
    }
}
