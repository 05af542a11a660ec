/*
 * A round skip button drawn by hand: a filled circle, an optional outer stroke ring, centered
 * text, and a progress arc taken as the leading part of a circular path. Attributes override the
 * default colors, sizes and text, and init builds the paints, the text origin and the arc path
 * whose full length is mLength. startAnimation moves mStopPos toward 0 as its value rises to 1, so
 * the arc shrinks over the duration. setProgress sets the arc and an "N%" text directly, and
 * hideProgress cancels any animation and empties the arc.
 */
package com.wellatro.ad.ui.widget;

import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.RequiresApi;

import com.wellatro.ad.R;

/**
 * 带进度的跳过按钮
 */
public class AdSkipButton extends View {

    public int mBorderColor = Color.RED; //圆环颜色
    public int mBorderWidth = 10; //圆环宽度

    public int mButtonBgColor = Color.GRAY; //按钮背景色
    public int mButtonTextColor = Color.WHITE; //字体颜色
    public int mButtonTextSize = 10; //字体大小
    public int mButtonRadius = 50; //按钮半径
    public int mTextStartX;
    public int mTextStartY;
    public int mCenter;

    public Paint mTextPaint;
    public Paint mBorderPaint;
    public Paint mButtonPaint;
    public Paint mStrokePaint;

    public int mStrokeColor = Color.TRANSPARENT;
    public int mStrokeWidth;
    public int mStrokeGap;

    public String mButtonText = "";

    /**
     * Length along the arc path that is drawn; 0 draws no arc and mLength draws the full circle.
     */
    public float mStopPos;
    public float mLength;

    public Path mPath;
    public Path mDstPath;
    public PathMeasure mPathMeasure;

    public ValueAnimator mAnimator;
    public static final Path.Direction[] DIRECTION = new Path.Direction[]{Path.Direction.CW, Path.Direction.CCW};
    public Path.Direction mRotateDirection;

    public AdSkipButton(Context context) {
        this(context, null);
    }

    public AdSkipButton(Context cxt, AttributeSet attrs) {
        this(cxt, attrs, 0);
    }

    public AdSkipButton(Context cxt, AttributeSet attrs, int defStyleAttr) {
        super(cxt, attrs, defStyleAttr);
        final TypedArray mTypedArray = cxt.obtainStyledAttributes(attrs, R.styleable.AdSkipButton);

        mBorderColor = mTypedArray.getColor(R.styleable.AdSkipButton_ad_border_color, mBorderColor);
        mBorderWidth = mTypedArray.getDimensionPixelSize(R.styleable.AdSkipButton_ad_border_width, mBorderWidth);
        mButtonBgColor = mTypedArray.getColor(R.styleable.AdSkipButton_ad_button_bg, mButtonBgColor);
        mButtonTextColor = mTypedArray.getColor(R.styleable.AdSkipButton_ad_text_color, mButtonTextColor);
        mButtonTextSize = mTypedArray.getDimensionPixelSize(R.styleable.AdSkipButton_ad_text_size, mButtonTextSize);
        mButtonRadius = mTypedArray.getDimensionPixelSize(R.styleable.AdSkipButton_ad_button_radius, mButtonRadius);
        mButtonText = mTypedArray.getString(R.styleable.AdSkipButton_ad_text);
        mStrokeColor = mTypedArray.getColor(R.styleable.AdSkipButton_ad_stroke_color, mStrokeColor);
        mStrokeWidth = mTypedArray.getDimensionPixelSize(R.styleable.AdSkipButton_ad_stroke_width, mStrokeWidth);
        mStrokeGap = mTypedArray.getDimensionPixelOffset(R.styleable.AdSkipButton_ad_stroke_gap, mStrokeGap);

        // 0 picks clockwise, and 1, the default, counter-clockwise; this sets the direction in
        // which the arc grows along the path.
        int pos = mTypedArray.getInt(R.styleable.AdSkipButton_ad_rotate_direction, 1);
        mRotateDirection = DIRECTION[pos];

        mTypedArray.recycle();
        init();
    }

    public final void init() {
        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setColor(mButtonTextColor);
        mTextPaint.setTextSize(mButtonTextSize);
        // The circle's center sits in from the view's left and top edges by the button radius plus
        // the stroke width.
        mCenter = mButtonRadius + mStrokeWidth;
        calculateTextStartXAndY();

        mBorderPaint = new Paint();
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setAntiAlias(true);
        mBorderPaint.setColor(mBorderColor);
        mBorderPaint.setStrokeWidth(mBorderWidth);

        mButtonPaint = new Paint();
        mButtonPaint.setStyle(Paint.Style.FILL);
        mButtonPaint.setAntiAlias(true);
        mButtonPaint.setColor(mButtonBgColor);

        // An outer stroke is drawn only when both its width and color are non-zero. In that case
        // the gap is forced to 6 px, replacing any ad_stroke_gap value.
        if (mStrokeWidth != 0 && mStrokeColor != 0) {
            mStrokeGap = 6;
            mStrokePaint = new Paint();
            mStrokePaint.setStyle(Paint.Style.STROKE);
            mStrokePaint.setAntiAlias(true);
            mStrokePaint.setStrokeWidth(mStrokeWidth);
            mStrokePaint.setColor(mStrokeColor);
        }

        mPath = new Path();
        // Example: radius 50, border 10, no stroke, gap 0 gives a 45 px path. The 10 px border
        // then spans 40 to 50 px inside the button edge, and mLength is about 2π·45 ≈ 283.
        mPath.addCircle(mCenter, mCenter, mButtonRadius - (mBorderWidth >> 1) - mStrokeWidth - mStrokeGap, mRotateDirection); //拓展效果, 圆环进度走法可调节
        mPathMeasure = new PathMeasure(mPath, true);
        mLength = mPathMeasure.getLength();

        mDstPath = new Path();
    }

    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public void startAnimation(long duration, AnimatorListenerAdapter listener) {
        if (duration <= 0) {
            // A zero or negative duration falls back to 5000 ms.
            duration = 1000L * 5;
        }
        mAnimator = ValueAnimator.ofFloat(1.0f);
        mAnimator.setDuration(duration);
        mAnimator.setInterpolator(new LinearInterpolator());
        if (listener != null) {
            mAnimator.addListener(listener);
        }
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                // As the animated value rises to 1, mStopPos falls to 0, so the remaining arc
                // shrinks; with a length of 283, a value of 0.25 leaves about 212.
                mStopPos = mLength * (1 - value);

                invalidate();
            }
        });
        mAnimator.start();
    }

    public void cancelAnimation() {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
    }

    /**
     * Cancelling first stops later animation updates from redrawing the arc after it is cleared.
     */
    public void hideProgress() {
        cancelAnimation();
        mStopPos = 0;
        invalidate();
    }

    public final void calculateTextStartXAndY() {
        // Ascent is negative and descent positive, so their sum is usually negative and the
        // baseline moves below the center. Example: ascent −30 and descent 8 give −22, halved to
        // −11, so the baseline sits at center + 11.
        mTextStartX = mCenter - (calculateTextWidth() >> 1);
        int fontTotalHeight = (int) (mTextPaint.descent() + mTextPaint.ascent());
        mTextStartY = mCenter - (fontTotalHeight >> 1);
    }

    /**
     * Sums per-character widths from the text paint; null or empty text gives 0, which covers a
     * missing ad_text attribute.
     */
    public final int calculateTextWidth() {
        if (TextUtils.isEmpty(mButtonText)) {
            return 0;
        }

        int length = mButtonText.length();
        float[] widths = new float[length];
        mTextPaint.getTextWidths(mButtonText, widths);

        float textWidth = 0;
        for (int i = 0; i < length; i++) {
            textWidth += widths[i];
        }

        return (int) textWidth;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawCircle(mCenter, mCenter, mButtonRadius, mButtonPaint);
        if (mStrokePaint != null) {
            canvas.drawCircle(mCenter, mCenter, mButtonRadius, mStrokePaint);
        }
        if (!TextUtils.isEmpty(mButtonText)) {
            canvas.drawText(mButtonText, mTextStartX, mTextStartY, mTextPaint);
        }

        // The destination path is rebuilt on each draw, holding only the segment from 0 to
        // mStopPos on the circle.
        mDstPath.reset();
        mDstPath.lineTo(0, 0);
        mPathMeasure.getSegment(0, mStopPos, mDstPath, true);
        canvas.drawPath(mDstPath, mBorderPaint);
    }

    public void setBorderColor(int color) {
        mBorderColor = color;
        mBorderPaint.setColor(mBorderColor);

        invalidate();
    }

    /**
     * Example: progress 25 shows "25%" and, with a length of 283, draws about 70.75 px of arc. A
     * running animator is not cancelled and overwrites mStopPos on its next update.
     */
    public void setProgress(int progress) {
        mButtonText = String.valueOf(progress) + "%";
        calculateTextStartXAndY();

        mStopPos = mLength * progress / 100.0f;
        invalidate();
    }
}
