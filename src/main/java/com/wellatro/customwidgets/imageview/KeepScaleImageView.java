/*
 * Lets an ImageView keep a source aspect ratio. Once setSize has stored a positive width and
 * height, onMeasure keeps the measured width and replaces the height, either with the stored
 * height or with the stored height scaled by the ratio of measured width to stored width. Until
 * then, normal ImageView measurement stands.
 */
package com.wellatro.customwidgets.imageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 保持原始宽高比例的ImageView
 * 可以通过setRealHeight(true)设置处理逻辑，如下：
 * 1. 当为true时，高度将保持原始高度
 * 2. 当为false时，高度等比缩放
 * <p>
 * 推荐使用setSize()直接设置原始宽高。
 */
@Deprecated public class KeepScaleImageView extends ImageView {

    public int mWidth;
    public int mHeight;

    public boolean isRealHeight;

    public KeepScaleImageView(Context context) {
        this(context, null);
    }

    public KeepScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRealHeight(boolean isRealHeight) {
        this.isRealHeight = isRealHeight;
    }

    /**
     * Runs after the superclass measure so that getMeasuredWidth reflects the parent's
     * constraints.
     */
    @Override public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Set the new height as a ratio of the new width using the start and needed aspect ratio
        if (mHeight > 0 && mWidth > 0) {
            int measuredWidth = getMeasuredWidth();
            // The multiplication happens before the division, and the result is truncated:
            // setSize(400, 300) with a measured width of 200 gives 300 * 200 / 400 = 150.
            int measuredHeight = isRealHeight ? mHeight : mHeight * measuredWidth / mWidth;
            setMeasuredDimension(measuredWidth, measuredHeight);
        }
    }

    public void setSize(int width, int height) {
        mWidth = width;
        mHeight = height;
        // requestLayout makes the new ratio apply in the next measure pass.
        requestLayout();
    }

}
