/*
 * Single-image help line card: binding only loads the card's background URL into the main image,
 * and there is no phone button or click handling.
 */
package com.wellatro.news.ui.newslist.cardWidgets;

import android.view.ViewGroup;

import com.jalrelia.wellatro.R;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.data.SuicideHelpCard;
import com.wellatro.terra.BaseViewHolder;

public class SuicideOnePicHelpViewHolder extends BaseViewHolder<SuicideHelpCard> {


    public SuicideHelpCard mCard;
    public final YdNetworkImageView mLayoutBgImageView = (YdNetworkImageView) findViewById(R.id.main_layout);

    public SuicideOnePicHelpViewHolder(ViewGroup parent) {
        super(parent, R.layout.news_suicide_help_one_pic);
    }

    @Override
    public void onBindViewHolder(SuicideHelpCard itemData) {
        mCard = itemData;
        mLayoutBgImageView.setImageUrl(mCard.mBgUrl, 0, false);
    }
}
