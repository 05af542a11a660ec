/*
 * Circular countdown view: a background ring with a progress arc over it, and the remaining time
 * as mm:ss in the centre. Progress runs on a 0–200 scale held in currentValue. setDuration starts
 * a linear ValueAnimator from a given value to 200 that writes currentValue and redraws; onDraw
 * derives both the arc sweep and the text from it. During the run the listener gets requestApi
 * once at 180 and onFinish at 200, unless the islast run stops early at the progress reported by
 * RedEnvelopeManager.
 */
package com.wellatro.news.ui.suspension;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.wellatro.news.R;
import com.wellatro.news.excitationv2.manager.RedEnvelopeManager;

/**
 * 圆形进度条
 */
public class CountDownProgressBar extends View {

    public Paint circlePaint;
    //圆的颜色
    public int firstColor;
    //圆弧的颜色
    public int secondColor;
    public int[] colorArray;

    //圆的宽度=圆弧的宽度
    public int circleWidth;
    public Paint textPaint;
    //字体颜色
    public int centerTextColor;
    //字体大小
    public int centerTextSize;
    //弧线值
    public float alphaAngle;
    //当前进度
    public int currentValue;

    public ValueAnimator animator;

    public boolean isRequest = false;

    //渐变
    public boolean isShowGradient;

    public OnFinishListener listener;
    public int duration;

    public CountDownProgressBar(Context context) {
        this(context, null);
    }

    public CountDownProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountDownProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        centerTextColor = 0xff0000ff;
        colorArray = new int[]{Color.parseColor("#2773FF"), Color.parseColor("#27C0D2"), Color.parseColor("#40C66E")};
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CountDownProgressBar,
                defStyleAttr, 0);
        // Only attributes actually present in the XML are visited, so the default values inside
        // this switch never take effect; an absent attribute leaves its field at 0 or false, e.g.
        // a circleWidth of 0.
        int count = typedArray.getIndexCount();
        for (int i = 0; i < count; i++) {
            int attr = typedArray.getIndex(i);
            switch (attr) {
                case R.styleable.CountDownProgressBar_firstColor:
                    firstColor = typedArray.getColor(attr, Color.LTGRAY);
                    break;
                case R.styleable.CountDownProgressBar_secondColor:
                    secondColor = typedArray.getColor(attr, 0xff0000ff);
                    break;
                case R.styleable.CountDownProgressBar_centerTextColor:
                    centerTextColor = typedArray.getColor(attr, 0xff0000ff);
                    break;
                case R.styleable.CountDownProgressBar_circleWidth:
                    circleWidth = typedArray.getDimensionPixelSize(attr, (int) dip2px(6));
                    break;
                case R.styleable.CountDownProgressBar_centerTextSize:
                    centerTextSize = typedArray.getDimensionPixelSize(attr, (int) dip2px(40));
                    break;
                case R.styleable.CountDownProgressBar_isShowGradient:
                    isShowGradient = typedArray.getBoolean(attr, false);
                    break;
                default:
                    break;
            }
        }
        typedArray.recycle();
        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setDither(true);
        // The stroke width is copied here once; later changes to circleWidth reach the paint only
        // through setCircleWidth.
        circlePaint.setStrokeWidth(circleWidth);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measures a square: each side is clamped to both the screen size and the offered size,
        // then the smaller side is used for both.
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int widthResult = Math.min(screenWidth, widthSize);
        int heightResult = Math.min(screenHeight, heightSize);
        widthResult = Math.min(widthResult, heightResult);
        heightResult = Math.min(widthResult, heightResult);
        setMeasuredDimension(widthResult, heightResult);
    }

    @Override
    public void onDraw(Canvas canvas) {
        int center = getWidth() / 2;
        // The ring is inset by half the stroke so the whole stroke stays inside the view.
        int radius = center - circleWidth / 2;
        //绘制圆圈，进度条背景
        drawCircle(canvas, center, radius);
        //绘制进度文字
        drawText(canvas, center);
    }

    /**
     * 根据进度画圆弧
     */
    public final void drawCircle(Canvas canvas, int center, int radius) {
        // Clears any gradient left from the previous draw so the background ring is painted in
        // plain firstColor.
        circlePaint.setShader(null);
        circlePaint.setColor(firstColor);
        //设置空心
        circlePaint.setStyle(Paint.Style.STROKE);
        //先画圆环
        canvas.drawCircle(center, center, radius, circlePaint);
        RectF oval = new RectF(center - radius, center - radius, center + radius, center + radius);
        //是否使用渐变
        if (isShowGradient) {
            // The gradient runs diagonally from one inner corner to the opposite corner and
            // mirrors beyond them.
            Shader mShader = new LinearGradient(
                    circleWidth, circleWidth,
                    getMeasuredWidth() - circleWidth, getMeasuredHeight() - circleWidth,
                    colorArray, null,
                    Shader.TileMode.MIRROR);

            circlePaint.setShader(mShader);
        }
        circlePaint.setColor(secondColor);
        circlePaint.setStrokeCap(Paint.Cap.ROUND);
        // 200 steps cover 360 degrees, 1.8 degrees each; e.g. 50 sweeps 90 degrees clockwise from
        // the top, where -90 starts the arc.
        alphaAngle = currentValue * 360.0f / 200.0f * 1.0f;
        //画弧型
        canvas.drawArc(oval, -90, alphaAngle, false, circlePaint);
    }

    /**
     * 绘制进度文字
     */
    public final void drawText(Canvas canvas, int center) {
        final int countdownSeconds = duration / 1000;

        String progressText;

        // Remaining whole seconds scale with the steps left, e.g. a 30000 ms duration at value 100
        // gives 15, shown as 00:15.
        int time_value = (200 - currentValue) * countdownSeconds / 200;

        if (200 == currentValue) {
            textPaint.setTextSize(centerTextSize);
            progressText = "完成";
        } else {
            int m = time_value / 60;
            String str_m = m < 10 ? "0" + m : m + "";
            int n = time_value % 60;
            String str_n = n < 10 ? "0" + n : n + "";
            progressText = str_m + ":" + str_n;
            // The countdown text is drawn a third larger than the finished label.
            textPaint.setTextSize(centerTextSize + centerTextSize / 3);
        }

        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(centerTextColor);
        textPaint.setStrokeWidth(0);
        Rect rect = new Rect();
        textPaint.getTextBounds(progressText, 0, progressText.length(), rect);

        //绘制文字，使其垂直居中
        Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
        // Shifts from the centre line to a baseline that puts the middle of the font's
        // top-to-bottom box on the view centre.
        int baseline = center + (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
        canvas.drawText(progressText, center, baseline, textPaint);
    }

    /**
     * 设置当前进度
     *
     * @param currentValue 当前进度
     */
    public void setCurrentValue(int currentValue) {
        this.currentValue = currentValue;
        invalidate();
    }

    /**
     * 设置圆圈的宽度
     *
     * @param width 单位dp
     */
    public void setCircleWidth(int width) {
        this.circleWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width, getResources().getDisplayMetrics());
        circlePaint.setStrokeWidth(circleWidth);
        invalidate();
    }

    /**
     * 设置第一种颜色
     */
    public void setFirstColor(int value) {
        this.firstColor = value;
        // drawCircle sets the paint colour from the fields on every draw, so the stored value is
        // what counts.
        circlePaint.setColor(firstColor);//设置颜色
        invalidate();
    }

    /**
     * 设置第二种颜色
     */
    public void setSecondColor(int value) {
        this.secondColor = value;
        circlePaint.setColor(secondColor);//设置颜色
        invalidate();
    }

    /**
     * 设置第二个圆弧渐变色
     */
    public void setColorArray(int[] colorArray) {
        this.colorArray = colorArray;
        invalidate();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops further updates once the view leaves the window, so the listener is not called for
        // a detached view.
        if (animator != null) {
            animator.cancel();
        }
    }

    /**
     * 开始进度条动画
     *
     * @param tmpduration 独立动画的总时间
     */
    public void setDuration(final boolean islast, int keepCurrentValue, int tmpduration, OnFinishListener listener) {
        this.duration = tmpduration;
        this.listener = listener;

        // A value already at 200 is treated as finished and the countdown starts over from 0.
        if (200 == keepCurrentValue) {
            keepCurrentValue = 0;
        }

        // Only the remaining share of the full time is animated, e.g. a start of 50 with 20000 ms
        // runs 15000 ms; the duration field keeps the full time so the text still counts against
        // it.
        tmpduration = (int) ((200 - keepCurrentValue) * 1f / 200 * tmpduration);

        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(keepCurrentValue, 200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                currentValue = (int) animation.getAnimatedValue();


                // For the final segment the animator pauses as soon as the value reaches the
                // manager's progress, without redrawing that step or firing callbacks.
                if (islast && currentValue >= RedEnvelopeManager.Companion.getInstance().getProgress()) {
                    pause();
                } else {
                    invalidate();
                    // isRequest limits requestApi to once per cycle; it is cleared again when the
                    // cycle finishes at 200.
                    if (currentValue == 180 && CountDownProgressBar.this.listener != null && !isRequest) {
                        CountDownProgressBar.this.listener.requestApi();
                        isRequest = true;
                    }
                    //进度完成回调
                    if (200 == currentValue && CountDownProgressBar.this.listener != null) {
                        CountDownProgressBar.this.listener.onFinish();
                        // 重置
                        isRequest = false;
                    }
                }
            }
        });
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(tmpduration);
        animator.start();
    }

    public void removeListener() {
        this.listener = null;
    }

    public void setOnFinishListener(OnFinishListener listener) {
        this.listener = listener;
    }

    /**
     * 暂停
     */
    public void pause() {
        // Pausing only a running animator; resume then continues from the paused value.
        if (animator != null && animator.isRunning()) {
            animator.pause();
        }
    }

    /**
     * 继续
     */
    public void resume() {
        if (animator != null) {
            animator.resume();
        }
    }

    /**
     * 进度结束回调接口
     */
    public interface OnFinishListener {
        void onFinish();

        void requestApi();
    }

    /**
     * 获取当前进度
     */
    public int getCurrentValue() {
        return currentValue;
    }

    public static float dip2px(float dipValue) {
        // Adding 0.5 makes the later int cast round to the nearest pixel instead of truncating.
        return dipValue * Resources.getSystem().getDisplayMetrics().density + 0.5F;
    }
}
