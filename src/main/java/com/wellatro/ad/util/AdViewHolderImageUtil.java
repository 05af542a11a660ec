/*
 * Sizes ad image views in news list items and loads their URLs. getNewsListSmallImageSize gives a
 * third of the screen's shorter side, less padding and margins, at a 0.67 height ratio, and two of
 * the resize methods apply it. The target view must already have layout params, because they are
 * read and changed without a null check.
 */
package com.wellatro.ad.util;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.wellatro.ad.R;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.ResourceUtil;

public class AdViewHolderImageUtil {

    /*
     * 小图的size不固定，需要根据屏幕大小来算
     */
    public static void resetNewsListSmallImageSize(View mImageLeft) {
        if (mImageLeft == null)
            return;

        int[] size = getNewsListSmallImageSize();
        ViewGroup.LayoutParams layoutParams = mImageLeft.getLayoutParams();
        layoutParams.width = size[0];
        layoutParams.height = size[1];
        mImageLeft.setLayoutParams(layoutParams);
    }

    /**
     * Uses a fixed width from a dimension resource instead of the screen width, with the same 0.67
     * ratio.
     */
    public static void resetContentImageFixSize(View mImageLeft) {
        if (mImageLeft == null)
            return;

        int width = ResourceUtil.getDimensionPixelSize(R.dimen.ad_news_list_small_img_width_ns);
        int height = (int) (width * 0.67F);
        ViewGroup.LayoutParams layoutParams = mImageLeft.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        mImageLeft.setLayoutParams(layoutParams);
    }

    /**
     * Sets only the width; the height stays as it is in the layout.
     */
    public static void setNewsListSmallImageWidth(View mImageLeft) {
        if (mImageLeft == null)
            return;

        ViewGroup.LayoutParams layoutParams = mImageLeft.getLayoutParams();
        int[] size = getNewsListSmallImageSize();
        layoutParams.width = size[0];
        mImageLeft.setLayoutParams(layoutParams);
    }

    /**
     * Worked example: screen 1080x1920, padding 30 px, column margin 12 px. Available width = 1080
     * - (60 + 24) = 996, width = 332 and height = (int)(332 × 0.67) = 222.
     */
    public static int[] getNewsListSmallImageSize() {
        int paddingLeft = (int) CommonBusinessModule.getInstance().getApplication().getResources().getDimension(R.dimen.ad_news_list_padding_ns);
        float paddingCol = CommonBusinessModule.getInstance().getApplication().getResources().getDimension(R.dimen.ad_multiple_img_margin);
        // The shorter screen side is used, so the size is the same in portrait and landscape.
        int availableWidth = (int) (Math.min(DensityUtil.getScreenWidth(), DensityUtil.getScreenHeight()) - (paddingLeft * 2 + paddingCol * 2));
        int smallImageWidth = availableWidth / 3;
        int smallImageHeight = (int) (smallImageWidth * 0.67F);
        return new int[] {smallImageWidth,smallImageHeight};
    }


    public static void setImageUrl(YdNetworkImageView imageView, String url, int fitSize) {
        if (imageView == null)
            return;
        // An empty or null URL hides the view with GONE, so it takes no space in the layout.
        if (!TextUtils.isEmpty(url)) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageUrl(url, fitSize, true);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

}
