/*
 * A feed ad holder built on AdCardViewHolder7 with its own layout. It loads the card's main image
 * into a vine image sized from the screen width, and sizes the title background from the large
 * image once layout has run.
 */
package com.wellatro.ad.ui.feed;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.wellatro.ad.R;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.util.DensityUtil;

public class AdImmersiveHolder112 extends AdCardViewHolder7 {
    public YdNetworkImageView vineImage;

    public AdImmersiveHolder112(ViewGroup group) {
        super(group, R.layout.ad_news_list_immer_112);
        vineImage = itemView.findViewById(R.id.vine_image);
        ViewGroup.LayoutParams vineImageParams = vineImage.getLayoutParams();
        // The height is the screen width times mRatio, truncated: for a 1080-pixel width and a
        // ratio of 0.5625, 607.5 becomes 607.
        vineImageParams.height = (int) (DensityUtil.getScreenWidth() * mRatio);
        vineImage.setLayoutParams(vineImageParams);
    }

    @Override
    public void displayAdsData() {
        super.displayAdsData();
        mTitleBackground.setVisibility(View.VISIBLE);
        // The size is set in a global layout listener because mLargeImage has no height before
        // layout. A 600-pixel image gives a 210-pixel title background. The listener then removes
        // itself, through the API 16 method name or the older one, so it runs once per
        // displayAdsData call.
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

    /**
     * Overrides the base image step so the card image goes to vineImage.
     */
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

    @Override
    public boolean supportScaleAd() {
        return false;
    }
}
