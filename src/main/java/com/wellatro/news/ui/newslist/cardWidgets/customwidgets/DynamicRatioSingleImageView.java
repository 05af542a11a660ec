/*
 * Sizes the view from the screen width before loading a URL. Landscape or square sources get two
 * thirds of the padded width at 4:3, and portrait sources get half of it at 10:16. Screen width
 * and side padding are read once at construction and reused on each bind.
 */
package com.wellatro.news.ui.newslist.cardWidgets.customwidgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.util.DensityUtil;

/**
 * image which has different ratio
 */
public class DynamicRatioSingleImageView extends YdNetworkImageView {

    public int padding;
    public int screenWidth;

    public DynamicRatioSingleImageView(Context context) {
        super(context);
        initDimen();
    }

    public DynamicRatioSingleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDimen();
    }

    public DynamicRatioSingleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDimen();

    }

    public final void initDimen() {
        screenWidth = DensityUtil.getScreenWidth();
        // The padding counts on both sides, so the usable width is screenWidth minus twice this
        // value.
        padding = getResources().getDimensionPixelOffset(2131166181);
    }

    public void setImageUrl(int width, int height, String ctype, String imageUrl) {
        int imageWidth;
        int imageHeight;
        // Example: screen 1080 and padding 30 give an inner width of 1020, so 680 x 510 when width
        // >= height and 510 x 816 otherwise; integer math multiplies before dividing, then
        // truncates.
        if (width >= height) {
            imageWidth = (screenWidth - padding * 2) * 2 / 3;
            imageHeight = imageWidth * 3 / 4;
        } else {
            imageWidth = (screenWidth - padding * 2) / 2;
            imageHeight = imageWidth * 16 / 10;
        }
        // The view must already have layout params, meaning it sits in a parent layout, before
        // this is called.
        ViewGroup.LayoutParams vp = getLayoutParams();
        vp.width = imageWidth;
        vp.height = imageHeight;
        setLayoutParams(vp);
        // The loader gets the same computed size as the layout before the URL is set.
        this.setCustomizedImageSize(imageWidth, imageHeight);
        this.setImageUrl(imageUrl, 5, ctype, false);
    }
}
