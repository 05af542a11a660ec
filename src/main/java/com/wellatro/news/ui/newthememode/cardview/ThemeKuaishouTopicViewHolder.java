/*
 * Binds a Kuaishou topic card in the themed card list. The constructor looks up a background image
 * and three text views and makes the root view clickable. _showItemData fills them from mCardData
 * and then reports the card as exposed. A tap on the root opens the Kuaishou theme landing page
 * for the bound card.
 */
package com.wellatro.news.ui.newthememode.cardview;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ubix.ssp.R;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdRatioImageView;
import com.wellatro.news.ui.newslist.data.ThemeSpecialTopicCard;
import com.wellatro.news.ui.newthememode.presenter.ThemeSpecialTopicActionHelper;

import java.util.ArrayList;
import java.util.List;

public class ThemeKuaishouTopicViewHolder extends ThemeSpecialBaseViewHolder {
    public TextView mTitle, mPeople, mThemeTag;
    public YdRatioImageView mImageBg;
    public View mRootView;

    public ThemeKuaishouTopicViewHolder(ViewGroup parent) {
        super(parent, 2131559063, ThemeSpecialTopicActionHelper.createFrom());
        initKuaishouWidgets();
    }

    public ThemeKuaishouTopicViewHolder(ViewGroup parent, int layoutId, ThemeSpecialTopicActionHelper actionHelper) {
        // This overload ignores its layoutId and actionHelper arguments. It builds the same layout
        // and a fresh helper as the one-argument constructor.
        super(parent, 2131559063, ThemeSpecialTopicActionHelper.createFrom());
        initKuaishouWidgets();
    }

    private void initKuaishouWidgets() {
        mImageBg = (YdRatioImageView) findViewById(R.id.image);
        mTitle = (TextView) findViewById(2131366560);
        mPeople = (TextView) findViewById(2131366559);
        mThemeTag = (TextView) findViewById(2131366556);
        // The tag starts hidden; onBindThemeTag shows it only when the card has a non-empty header
        // name.
        mThemeTag.setVisibility(View.GONE);

        mRootView = findViewById(2131365705);
        mRootView.setOnClickListener(this);
    }


    @Override
    public void _showItemData() {
        onBindBg(mCardData);
        onBindTitle(mCardData);
        onBindPeople(mCardData);
        onBindThemeTag(mCardData);
        // Exposure is reported for a one-element list holding just this card.
        List<Card> cardList = new ArrayList<>();
        cardList.add(mCardData);
        storageCardExposeOnlineInfo(cardList);
    }

    public final void onBindThemeTag(ThemeSpecialTopicCard data) {
        if (data == null || data.mDisplayInfo == null || TextUtils.isEmpty(data.mDisplayInfo.headerName)) {
            mThemeTag.setVisibility(View.GONE);
            return;
        }
        mThemeTag.setVisibility(View.VISIBLE);
        mThemeTag.setText(data.mDisplayInfo.headerName);
    }

    public final void onBindPeople(ThemeSpecialTopicCard data) {
        // The people line is hidden for every card, and the card data is not read.
        mPeople.setVisibility(View.GONE);
    }

    public final void onBindTitle(ThemeSpecialTopicCard data) {
        if (data == null || data.mDisplayInfo == null || TextUtils.isEmpty(data.mDisplayInfo.headerTitle)) {
            mTitle.setVisibility(View.GONE);
            return;
        }
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText(data.mDisplayInfo.headerTitle);
    }

    public final void onBindBg(ThemeSpecialTopicCard data) {
        // The image load is skipped when the card, its children list, the first child or that
        // child's image is missing. Otherwise the first child's image URL is loaded with the
        // arguments 7 and false.
        if (data == null || data.getChildren() == null || data.getChildren().get(0) == null || TextUtils.isEmpty(data.getChildren().get(0).image))
            return;
        mImageBg.setImageUrl(data.getChildren().get(0).image, 7, false);
    }

    @Override
    public void onClick(View v) {
        // Every click handled here goes to the landing page, whichever view was tapped.
        lauchKuaishouLandPage();
    }

    public final void lauchKuaishouLandPage() {
        ThemeSpecialTopicActionHelper.launchKuaishouThemeLandingPage(getContext(), mCardData);
    }
}
