/*
 * Holder form of the ad banner header. The constructor inflates the layout through
 * BaseHeaderViewHolder and finds the image view, and showItemData, run on each bind, hides the
 * image or loads the card's adImage.
 */
package com.wellatro.news.ui.newslist.cardWidgets.header;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.wellatro.news.image.YdNetworkImageView;

/**
 * Description: Ad header
 */
public class AdThemeListHeaderViewHolder extends BaseHeaderViewHolder {
    public YdNetworkImageView mAdHeaderImage;

    public AdThemeListHeaderViewHolder(ViewGroup parent) {
        super(parent, 2131558740);
        mAdHeaderImage = (YdNetworkImageView) findViewById(2131361906);
    }


    @Override
    public void showItemData() {
        if(mCardData != null && mCardData.mDisplayInfo != null)  {
            if (TextUtils.isEmpty(mCardData.mDisplayInfo.adImage)) {
                mAdHeaderImage.setVisibility(View.GONE);
            } else {
                // A relative path such as "ads/x.png" gets the base URL in front and is stored
                // back on the card, so rebinding the same card leaves it unchanged.
                if (!mCardData.mDisplayInfo.adImage.startsWith("http")) {
                    mCardData.mDisplayInfo.adImage = "http://static.example/c/" + mCardData.mDisplayInfo.adImage;
                }
                mAdHeaderImage.setVisibility(View.VISIBLE);
                mAdHeaderImage.setDefaultImageResId(2131231624);
                mAdHeaderImage.setImageUrl(mCardData.mDisplayInfo.adImage, 0, true);
            }

        }
    }


    /**
     * This empty override replaces the base handler, so taps on this header do nothing.
     */
    @Override
    public void onClick(View v) {

    }
}
