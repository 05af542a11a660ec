/*
 * Video-channel variant of AdCardViewHolder7 with scale ads turned off. After the base binding, it
 * makes the title background visible and sizes it to 35% of the large image height once layout has
 * run.
 */
package com.wellatro.ad.ui.feed;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.wellatro.ad.R;

public class AdCardViewHolder207 extends AdCardViewHolder7 {
    public AdCardViewHolder207(ViewGroup parent) {
        super(parent, R.layout.ad_news_list_207);
    }

    @Override
    public boolean supportScaleAd() {
        return false;
    }

    @Override
    public boolean isVideoChannelView() {
        return true;
    }

    @Override
    public void displayAdsData() {
        super.displayAdsData();
        mTitleBackground.setVisibility(View.VISIBLE);
        mTitleBackground.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                ViewGroup.LayoutParams layoutParams = mTitleBackground.getLayoutParams();
                // The height comes from the laid-out image and is truncated to an int, so 333 px
                // gives 116 px.
                layoutParams.height = (int) (mLargeImage.getHeight() * 0.35);    //占 0.35
                mTitleBackground.setLayoutParams(layoutParams);
                // One-shot: the listener unregisters itself after the first layout, through the
                // older method name below API 16.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    mTitleBackground.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    mTitleBackground.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });
    }

    @Override
    public int getAdjustPaddingType() {
        return -1;
    }
}
