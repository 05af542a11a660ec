/*
 * Adapts AdCardViewHolder3 to the video channel layout. After the base binding, it sizes the title
 * background strip to 35% of the large image height once layout has run.
 */
package com.wellatro.ad.ui.feed;

import android.os.Build;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.wellatro.ad.R;

public class AdCardViewHolder203 extends AdCardViewHolder3 {
    public AdCardViewHolder203(ViewGroup parent) {
        super(parent, R.layout.ad_news_list_203);
    }

    @Override
    public boolean isVideoChannelView() {
        return true;
    }

    @Override
    public void displayAdsData() {
        super.displayAdsData();

        // The height is read in a layout callback because the image has no size until it is laid
        // out. For example, an image 400 px high gives a 140 px strip.
        mTitleBackground.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                ViewGroup.LayoutParams layoutParams = mTitleBackground.getLayoutParams();
                layoutParams.height = (int) (mLargeImage.getHeight() * 0.35);    //占 0.35
                mTitleBackground.setLayoutParams(layoutParams);
                // The listener removes itself after its first run, using the older method name on
                // devices below API 16.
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
