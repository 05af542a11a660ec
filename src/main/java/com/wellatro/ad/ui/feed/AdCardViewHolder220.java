/*
 * Video-channel variant of AdCardViewHolder20 on its own layout. After the base binding, it sizes
 * the title background to 35% of the large image height once layout has run, then loads the image.
 */
package com.wellatro.ad.ui.feed;

import android.os.Build;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.wellatro.ad.R;

public class AdCardViewHolder220 extends AdCardViewHolder20 {
    public AdCardViewHolder220(ViewGroup parent) {
        super(parent, R.layout.ad_news_list_220);
    }

    @Override
    public int getAdjustPaddingType() {
        return -1;
    }

    @Override
    public void displayAdsData() {
        super.displayAdsData();

        // Sizing is deferred to a one-shot layout callback because the image height is known only
        // after layout; 300 px gives 105 px. The listener removes itself, through the older method
        // name below API 16.
        mTitleBackground.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                ViewGroup.LayoutParams layoutParams = mTitleBackground.getLayoutParams();
                layoutParams.height = (int) (mLargeImage.getHeight() * 0.35);    //占 0.35
                mTitleBackground.setLayoutParams(layoutParams);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    mTitleBackground.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    mTitleBackground.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });

        // Loads the card image with the same option 7 that the base displayAdsData uses.
        initImage(mLargeImage, mAdCard.getImageUrl(), 7);
    }

    @Override
    public boolean isVideoChannelView() {
        return true;
    }
}
