/*
 * Image view that fits bitmaps to a known width, taken from setFitWidth or from the first positive
 * measured width. While no positive ratio is set, each new bitmap gets a height from its own
 * aspect, which is passed to the listener and then stored as the length/width ratio.
 */
package com.wellatro.news.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class YdAutoFitWidthImageView extends YdRatioImageView {
    public int width = 0;
    public int height = 0;

    public YdAutoFitWidthImageView(final Context context) {
        super(context);
    }

    public YdAutoFitWidthImageView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public YdAutoFitWidthImageView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void init(final AttributeSet attrs, final int defStyle) {
        super.init(attrs, defStyle);
        setScaleType(ImageView.ScaleType.FIT_XY);
        // A non-positive ratio lets the next setImageBitmap compute one from that bitmap.
        setLengthWidthRatio(-1F);
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Keeps the first positive measured width; later measures don't replace it, only
        // setFitWidth does.
        if (width <= 0) {
            width = View.MeasureSpec.getSize(widthMeasureSpec);
        }
    }

    public void setFitWidth(final int w) {
        width = w;
    }

    @Override
    public void setImageBitmap(final Bitmap bm) {
        // Runs only while the ratio is not positive.
        if (mLengthWidthRatio <= 0F) {
            if (width > 0) {
                // Width 360 with a 720x480 bitmap gives height 240 and a ratio of about 0.667.
                height = (int) (width / (float) bm.getWidth() * bm.getHeight());
            }
            // The listener is called even while width is still 0, and then gets the previous
            // height.
            if (onFitWidthChangeListener != null) {
                onFitWidthChangeListener.onChange(width, height);
            }
            if (width > 0) {
                setLengthWidthRatio(height / (float) width);
            }
        }
        super.setImageBitmap(bm);
    }

    public void setOnFitWidthChangeListener(final OnFitWidthChangeListener listener) {
        onFitWidthChangeListener = listener;
    }

    public OnFitWidthChangeListener onFitWidthChangeListener = null;

    public interface OnFitWidthChangeListener {
        public void onChange(int width, int height);
    }
}
