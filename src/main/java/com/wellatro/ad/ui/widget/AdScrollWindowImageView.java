/*
 * An image view whose height is fixed at its width times mLengthWidthRatio (0.5 unless
 * ad_length_width_ratio sets it). It draws its image at full width and natural aspect, and shifts
 * the image up as the view moves down the screen from mStartH. onDraw reads the view's screen top
 * each frame, translates the canvas while that top lies inside the image's full height below
 * mStartH, and then invalidates, so drawing repeats continuously. setForbiddenScroll(true)
 * switches to plain ImageView drawing.
 */
package com.wellatro.ad.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.wellatro.ad.R;

public class AdScrollWindowImageView extends AppCompatImageView {

    public int mStartH; //从window的0h位置为开始
    public boolean mForbiddenScroll;

    public int[] location = new int[2];
    public float mLengthWidthRatio = 0.5f;

    public AdScrollWindowImageView(Context context) {
        this(context, null);
    }

    public AdScrollWindowImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdScrollWindowImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        final TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.AdScrollWindowImageView, defStyleAttr, 0);
        mLengthWidthRatio = mTypedArray.getFloat(R.styleable.AdScrollWindowImageView_ad_length_width_ratio, 0.5f);
        mTypedArray.recycle();
    }

    /**
     * StartH表示ImageTopView到Window中, 后续可以以此为起点, 进行canvas偏移计算
     */
    public void setStartH(int startH) {
        mStartH = startH;
    }

    public void setForbiddenScroll(boolean forbiddenScroll) {
        mForbiddenScroll = forbiddenScroll;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size from super is replaced; the height spec is ignored. Example: a 1080 px width
        // with ratio 0.5 gives 540 px.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        final int width = MeasureSpec.getSize(widthMeasureSpec);
        final int height = (int) (width * mLengthWidthRatio);
        setMeasuredDimension(width, height);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (mForbiddenScroll) {
            super.onDraw(canvas);
            return;
        }

        getLocationOnScreen(location);
        int top = location[1];

        Drawable drawable = getDrawable();
        float ratio = 1f;
        if (drawable != null && drawable.getIntrinsicWidth() != 0) {
            ratio = (drawable.getIntrinsicHeight() * 1.0f) / drawable.getIntrinsicWidth();
        }

        int width = getWidth();
        // Example: a 1000x2000 drawable has ratio 2, so in a 540 px wide view its bounds become
        // 540x1080, taller than the view.
        int fullWidthHeight = (int) (getWidth() * ratio);
        if (drawable != null) {
            drawable.setBounds(0, 0, width, fullWidthHeight);
        }

        // Example: mStartH 200 and screen top 500 shift the canvas up by 300, showing the image
        // from row 300. Outside the range the image is drawn unshifted.
        if (top > mStartH && top < fullWidthHeight + mStartH) {
            canvas.translate(0, -(top - mStartH));
        }

        super.onDraw(canvas);
        // Invalidating on every draw keeps redrawing while the view is shown, so screen position
        // changes are picked up without scroll callbacks.
        invalidate();
    }
}
