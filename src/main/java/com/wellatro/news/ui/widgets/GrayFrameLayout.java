/*
 * Draws a frame layout and all of its children in grayscale. It has only the attribute-set
 * constructor, so it is built by layout inflation.
 */
package com.wellatro.news.ui.widgets;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class GrayFrameLayout extends FrameLayout {
    public Paint mPaint = new Paint();

    public GrayFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        ColorMatrix cm = new ColorMatrix();
        // Zero saturation maps every color to a gray of its luminance.
        cm.setSaturation(0);
        ColorMatrixColorFilter grayColorFilter = new ColorMatrixColorFilter(cm);
        mPaint.setColorFilter(grayColorFilter);
        // Drawing through a hardware layer with this paint applies the filter to the whole
        // composited subtree, children included.
        this.setLayerType(View.LAYER_TYPE_HARDWARE, mPaint);

    }
}
