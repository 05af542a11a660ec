/*
 * Video-channel variant of the 41 ad holder with its own layout. For template 241 cards it shows a
 * title backdrop whose height follows the large image.
 */
package com.wellatro.ad.ui.feed;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.wellatro.ad.R;

public class AdCardViewHolder241 extends AdCardViewHolder41 {
    public AdCardViewHolder241(ViewGroup parent) {
        super(parent, R.layout.ad_news_list_241);
    }

    @Override
    public boolean isVideoChannelView() {
        return true;
    }

    @Override
    public int getAdjustPaddingType() {
        return -1;
    }


    @Override
    public void displayAdsData() {
        super.displayAdsData();
        if (mAdCard.getTemplate() == 241) {
            mTitleBackground.setVisibility(View.VISIBLE);
            // The image height is known only after layout, so the resize waits for the next global
            // layout pass and then unregisters itself so that it runs once.
            mTitleBackground.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    ViewGroup.LayoutParams params = mTitleBackground.getLayoutParams();
                    // The backdrop height is 35 percent of the image height, truncated: a 400px
                    // image gives 140px.
                    params.height = (int) (mLargeImage.getHeight() * 0.35);
                    mTitleBackground.setLayoutParams(params);
                    // removeOnGlobalLayoutListener exists from API 16, and older devices use the
                    // deprecated name.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        mTitleBackground.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        mTitleBackground.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                }
            });
        }
    }
}
