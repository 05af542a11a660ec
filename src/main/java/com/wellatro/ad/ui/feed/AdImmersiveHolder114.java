/*
 * Works like the 112 holder but builds on AdCardViewHolder41 with its own layout. The card's main
 * image loads into a vine image whose height follows the screen width, and the title background is
 * resized only for template 114 cards.
 */
package com.wellatro.ad.ui.feed;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.wellatro.ad.R;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.util.DensityUtil;

public class AdImmersiveHolder114 extends AdCardViewHolder41 {

    public YdNetworkImageView vineImage;

    public AdImmersiveHolder114(ViewGroup group) {
        super(group, R.layout.ad_news_list_immer_114);
        vineImage = itemView.findViewById(R.id.vine_image);
        ViewGroup.LayoutParams vineImageParams = vineImage.getLayoutParams();
        // Screen width times mRatio, cast down to an int: 720 pixels at a ratio of 0.75 gives 540.
        vineImageParams.height = (int) (DensityUtil.getScreenWidth() * mRatio);
        vineImage.setLayoutParams(vineImageParams);
    }

    @Override
    public void displayAdsData() {
        super.displayAdsData();
        // Cards of any other template skip this step. For 114, the one-shot listener sets the
        // title background to 35% of mLargeImage's laid-out height, so a 400-pixel image gives
        // 140, then removes itself.
        if (mAdCard.getTemplate() == 114) {
            mTitleBackground.setVisibility(View.VISIBLE);
            mTitleBackground.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout () {
                    ViewGroup.LayoutParams lp = mTitleBackground.getLayoutParams();
                    lp.height = (int)(mLargeImage.getHeight() * 0.35);
                    mTitleBackground.setLayoutParams(lp);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        mTitleBackground.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        mTitleBackground.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                }
            });
        }
    }


    @Override
    public void showImage() {
        vineImage.withImageUrl(mAdCard.getImageUrl()).withDirectUrl(true).build();
    }


    @Override
    public int getAdjustPaddingType() {
        return -1;
    }

    @Override
    public boolean isVideoChannelView() {
        return true;
    }
}
