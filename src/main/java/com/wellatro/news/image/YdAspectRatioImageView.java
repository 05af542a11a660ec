/*
 * Image view that, with auto-measure on, derives its height from the measured width and the
 * drawable's shape, capped by the max height it records in setMaxHeight.
 */
package com.wellatro.news.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

public class YdAspectRatioImageView extends YdNetworkImageView {
    public boolean mAutoMeasureHeight = true;
    /**
     * Values below 1 mean no cap; it changes only through setMaxHeight.
     */
    public int mMaxHeight = -1;


    public YdAspectRatioImageView(Context context) {
        this(context, null);
    }

    public YdAspectRatioImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YdAspectRatioImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setMaxHeight(int maxHeight) {
        super.setMaxHeight(maxHeight);
        mMaxHeight = maxHeight;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if(mAutoMeasureHeight) {
            int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
            Drawable drawable = getDrawable();
            // Without a drawable, or with zero intrinsic width, no ratio can be formed, so normal
            // measuring applies.
            if (drawable != null && drawable.getIntrinsicWidth() != 0) {
                int height = 0;
                // Wider-than-tall drawables get a fixed height of 1.3 times the width (400 gives
                // 520); others keep their ratio, so width 400 with a 300x600 drawable gives 800.
                if (drawable.getIntrinsicHeight() < drawable.getIntrinsicWidth()) {
                    height = (int) (widthSize * 1.3);
                } else {
                    height = widthSize * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth();
                }
                // With mMaxHeight 600, a computed 800 is cut to 600.
                height = Math.min(height, mMaxHeight < 1 ? Integer.MAX_VALUE : mMaxHeight);
                // The width spec's mode is ignored and its size is used as is.
                setMeasuredDimension(widthSize, height);
            } else {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setAutoMeasureHeight(boolean autoMeasureHeight){
        this.mAutoMeasureHeight = autoMeasureHeight;
    }
}
