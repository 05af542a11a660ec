/*
 * Wraps a circular image centered in a FrameLayout and can draw a ring around it. When the outline
 * is on, the view measures itself as the image side plus one outline width on each side; otherwise
 * it is exactly the image side. The ring's paint starts fully transparent, so the ring only shows
 * after setOutlineAlpha, and setImageAlpha fades the image separately, which lets a caller
 * cross-fade the two.
 */
package com.wellatro.news.ui.newslist.cardWidgets.hottracking;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.wellatro.news.image.YdRoundedImageView;
import com.wellatro.news.util.DensityUtil;

public class OutlinedRoundImageView extends FrameLayout {

    public YdRoundedImageView mImageView;
    public Paint mPaint;
    public boolean mNeedOutline;
    public int mOutlineWidth = DensityUtil.dp2px(1.5f);
    public int mImageSide = DensityUtil.dp2px(20f);

    public OutlinedRoundImageView(@NonNull Context context) {
        super(context);
        init();
    }

    public OutlinedRoundImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OutlinedRoundImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        mImageView = new YdRoundedImageView(getContext());
        LayoutParams layoutParams = new LayoutParams(mImageSide, mImageSide);
        layoutParams.gravity = Gravity.CENTER;
        mImageView.setLayoutParams(layoutParams);
        mImageView.withRoundAsCircle(true);
        // FrameLayout skips onDraw by default; without this call the ring would never be painted.
        setWillNotDraw(false);

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mOutlineWidth);
        mPaint.setColor(ContextCompat.getColor(getContext(), 2131101019));
        // The ring stays invisible until setOutlineAlpha raises the alpha.
        mPaint.setAlpha(0);
        addView(mImageView);
    }

    public void setNeedOutline(boolean needOutline) {
        mNeedOutline = needOutline;
        invalidate();
    }

    public void setImageUrl(String imageUrl) {
        mImageView.setImageUrl(imageUrl, 4, false);
    }

    public String getImageUrl() {
        return mImageView.getImageUrl();
    }

    public void setOutlineAlpha(float progress) {
        // Maps progress from 0–1 to alpha 0–255; for example 0.5 gives 127.
        mPaint.setAlpha((int) (progress * 255));
        invalidate();
    }

    public void setImageAlpha(float progress) {
        mImageView.setAlpha(progress);
    }

    /**
     * The radius is given in pixels, so radius 10 gives a 20-pixel image; setting the child's
     * layout params triggers the new layout.
     */
    public void setRadius(int radius) {
        mImageSide = radius * 2;
        FrameLayout.LayoutParams layoutParams = (LayoutParams) mImageView.getLayoutParams();
        layoutParams.height = layoutParams.width = mImageSide;
        mImageView.setLayoutParams(layoutParams);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Ignores the parent's measure specs; for example a 60-pixel image with a 4-pixel outline
        // measures 68 by 68.
        int offset = mNeedOutline ? mOutlineWidth : 0;
        setMeasuredDimension(mImageSide + (2 * offset), mImageSide + (2 * offset));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mNeedOutline) {
            // A stroke is centered on its path, so a radius of half the image side plus half the
            // outline makes the ring run from the image edge out to the view edge.
            canvas.drawCircle( getMeasuredWidth() / 2f, getMeasuredHeight() / 2f,
                    (mImageSide + mOutlineWidth) / 2f, mPaint);
        }
    }

}
