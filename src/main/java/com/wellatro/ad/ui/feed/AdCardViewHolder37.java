/*
 * Shows a background-style ad image whose bitmap comes from AdBackgroundImageHelper's static map
 * keyed by ad id, with a default image shown while no bitmap exists. On bind, displayAdsData reads
 * the cached bitmap and, if there is none, builds one through handleBackgroundBitmap. A
 * ScrollAdScaleFinishEvent for the same ad id, handled on the main thread, reloads the bitmap from
 * the map.
 */
package com.wellatro.ad.ui.feed;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.wellatro.ad.R;
import com.wellatro.ad.ui.event.ScrollAdScaleFinishEvent;
import com.wellatro.ad.ui.widget.AdScrollWindowImageView;
import com.wellatro.ad.util.AdBackgroundImageHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用于实现不规则大图的背景观感
 */
public class AdCardViewHolder37 extends AdBaseViewHolder {
    public final AdScrollWindowImageView imageView;
    public final View defaultImage; // 默认显示一张背景图

    public AdCardViewHolder37(ViewGroup parent) {
        super(parent, R.layout.ad_news_list_37);
        mKeepDefaultTag = true;
        imageView = findViewById(R.id.ad_image);
        defaultImage = findViewById(R.id.ad_default_image);
        // The image view's start height comes from the helper's static list value, which is shared
        // by all holders.
        imageView.setStartH(AdBackgroundImageHelper.mListViewStartH);
    }

    @Override
    public int getAdjustPaddingType() {
        return -1;
    }

    @Override
    public void displayAdsData() {
        Bitmap bitmap = AdBackgroundImageHelper.backgroundAdMap.get(mAdCard.getAid());
        setImageBitmap(bitmap);
        if (bitmap == null) {
            // 初始化
            bitmap = AdBackgroundImageHelper.handleBackgroundBitmap(mAdCard);
            setImageBitmap(bitmap);
        }
    }

    /**
     * With a bitmap, the default image is hidden and scrolling is allowed with MATRIX scaling;
     * with null, scrolling is forbidden and the default image is shown over whatever the image
     * view already holds.
     */
    public final void setImageBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            defaultImage.setVisibility(View.GONE);
            imageView.setForbiddenScroll(false);
            imageView.setScaleType(ImageView.ScaleType.MATRIX);
            imageView.setImageBitmap(bitmap);
        } else {
            imageView.setForbiddenScroll(true);
            defaultImage.setVisibility(View.VISIBLE);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ScrollAdScaleFinishEvent event) {
        // Only a holder bound to the event's ad reacts; a holder with no card bound ignores the
        // event.
        if (mAdCard != null && mAdCard.getAid() == event.mAdCard.getAid()) {
            Bitmap bitmap = AdBackgroundImageHelper.backgroundAdMap.get(mAdCard.getAid());
            setImageBitmap(bitmap);
        }
    }
}
