/*
 * Draws an overlay in the colour R.color.black_p50 over the whole view, leaving a clear circle at
 * the centre. It grows that circle from radius zero out to the corners, so the overlay wipes away,
 * and then hides the view. onMeasure sets the animation's end radius from the measured size. Each
 * animation tick stores the radius and redraws, and onDraw clips to the area outside the circle.
 * reset() restores the full overlay.
 */
package com.wellatro.news.ugcvideo;

import com.jalrelia.wellatro.R;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

public class CircularDisappearView extends View {

    public Paint mPaint;

    public Path mPath;

    /**
     * Radius of the clear hole in pixels, written only by the animator and by reset().
     */
    public float mCurrentRadius;

    public ValueAnimator mValueAnimator;

    public CircularDisappearView(Context context) {
        super(context);
        init();
    }

    public CircularDisappearView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CircularDisappearView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        mValueAnimator = new ValueAnimator();
        mValueAnimator.setInterpolator(new AccelerateInterpolator());
        mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mCurrentRadius = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mValueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // An Animator also calls onAnimationEnd after a cancel, so stop() and detaching
                // hide the view as well.
                setVisibility(GONE);
            }
        });

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(ContextCompat.getColor(getContext(), R.color.black_p50));
        mPath = new Path();
        // With the inverse fill type the path covers everything outside the circle, so the clip
        // keeps the overlay only around the hole.
        mPath.setFillType(Path.FillType.INVERSE_EVEN_ODD);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The end radius is half the diagonal, so the circle reaches every corner. For example, a
        // 200x100 view gives sqrt(100² + 50²) ≈ 111.8.
        mValueAnimator.setFloatValues(0,
                (float) Math.sqrt(StrictMath.pow(getMeasuredWidth() / 2d, 2) + StrictMath.pow(getMeasuredHeight() / 2d, 2)));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Cleared each frame, so the path holds only the current circle and no earlier ones.
        mPath.reset();
        mPath.addCircle(getMeasuredWidth() / 2f, getMeasuredHeight() / 2f, mCurrentRadius, Path.Direction.CW);
        canvas.clipPath(mPath);
        canvas.drawRect(0, 0, getMeasuredWidth(), getMeasuredHeight(), mPaint);
    }

    public void start() {
        if (mValueAnimator != null) {
            mValueAnimator.start();
        }
    }

    public void stop() {
        if (mValueAnimator != null) {
            mValueAnimator.cancel();
        }
    }

    /**
     * Radius 0 makes the hole empty, so the whole overlay is drawn again. This does not cancel an
     * animation that is running.
     */
    public void reset() {
        mCurrentRadius = 0f;
        invalidate();
        setVisibility(VISIBLE);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mValueAnimator != null) {
            mValueAnimator.cancel();
        }
    }
}
