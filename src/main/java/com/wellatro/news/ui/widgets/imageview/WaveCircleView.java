/*
 * Draws a pulsing ripple: a fixed filled dot in the centre, plus rings that grow and fade, each
 * drawn as an inner disc and a wider outer one at half its alpha. start() turns on a
 * self-reposting task that adds a ring every SPEED ms, and newCircle throttles the additions.
 * onDraw redraws about every 10 ms while any ring exists. Each ring's radius and alpha are
 * computed from its age on every frame, so a ring stores nothing but its creation time.
 */
package com.wellatro.news.ui.widgets.imageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.wellatro.news.util.LogUtils;
import com.wellatro.report.Report;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class WaveCircleView extends View {
    public static final String TAG = WaveCircleView.class.getSimpleName();

    /**
     * 初始半径
     */
    public final float INITIAL_RADIUS = 9f;

    /**
     * 最大半径
     */
    public final float MAX_RADIUS = 18f;

    /**
     * 动画时长
     */
    public final long DURATION = 2000;

    /**
     * 每次创建Circle的速度
     */
    public final int SPEED = 700;

    /**
     * 保存存在的圆
     */
    public final List<Circle> mCircleList = new ArrayList<>();

    /**
     * 创建圆环的任务
     */
    public final Runnable mCreateCircle = new Runnable() {
        // Reposts itself only while mIsRunning is true, so clearing that flag ends the chain after
        // its next run.
        @Override
        public void run() {
            if (mIsRunning) {
                newCircle();
                postDelayed(mCreateCircle, SPEED);
            }
        }
    };

    /**
     * 上次创建圆环的时间
     */
    public long mLastCreateTime;

    /**
     * Shared with drawCircle2 and drawCircle3: onDraw sets circle before calling them, and they
     * read whichever ring it currently holds.
     */
    public Iterator<Circle> iterator;
    public Circle circle;
    public boolean mIsRunning;
    public Interpolator mInterpolator = new LinearInterpolator();

    /**
     * mCirclePaint1 draws the inner ring and is the paint setStyle changes; mCirclePaint draws the
     * centre dot and mCirclePaint2 draws the outer ring.
     */
    public final Paint mCirclePaint1;
    public final Paint mCirclePaint;
    public final Paint mCirclePaint2;

    public WaveCircleView(Context context) {
        super(context);
        mCirclePaint1 = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCirclePaint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public WaveCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCirclePaint1 = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCirclePaint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public void setStyle(Paint.Style style) {
        mCirclePaint1.setStyle(style);
    }

    public void setColor(int color) {
        mCirclePaint1.setColor(color);
    }

    /**
     * Guarded by mIsRunning, so repeated calls do not start a second reposting chain. The first
     * ring is created at once, on the calling thread.
     */
    public void start() {
        if (!mIsRunning) {
            mIsRunning = true;
            mCreateCircle.run();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        iterator = mCircleList.iterator();

        // The centre dot is drawn before the rings, so the rings paint over it.
        drawFillCircle(canvas);

        while (iterator.hasNext()) {
            circle = iterator.next();
            drawCircle2(canvas);
            drawCircle3(canvas);

            // Removal goes through the iterator, after the ring has been drawn once. With 11
            // rings, the first and oldest is removed, the size falls to 10 and the rest stay,
            // which caps the list at 10.
            if (mCircleList.size() > 10) {
                iterator.remove();
            }
        }
        if (!mCircleList.isEmpty()) {
            // Keeps frames coming every 10 ms while rings exist. With the linear interpolator, a
            // ring past DURATION stays at full size with zero alpha until the cap removes it.
            postInvalidateDelayed(10);
        }
    }

    /**
     * 绘制中心小fill 小圆
     */
    public final void drawFillCircle(Canvas canvas) {
        mCirclePaint.setAlpha(255);
        mCirclePaint.setColor(Color.parseColor("#FF684F"));
        mCirclePaint.setStyle(Paint.Style.FILL);
        // Radii are raw canvas pixels, not converted from dp.
        canvas.drawCircle(getWidth() * 0.5f, getHeight() * 0.5f, INITIAL_RADIUS, mCirclePaint);
    }

    /**
     * 绘制外层渐变透明圆 透明度
     */
    public final void drawCircle2(Canvas canvas) {
        mCirclePaint2.setColor(Color.parseColor("#FF684F"));
        mCirclePaint2.setAlpha(circle.getAlpha2());
        canvas.drawCircle(getWidth() * 0.5f, getHeight() * 0.5f,
                circle.getCurrentRadius2(), mCirclePaint2);
    }

    /**
     * 绘制不断变大变透明 透明度
     */
    public final void drawCircle3(final Canvas canvas) {
        mCirclePaint1.setColor(Color.parseColor("#FF684F"));
        mCirclePaint1.setAlpha(circle.getAlpha());
        canvas.drawCircle(getWidth() * 0.5f, getHeight() * 0.5f,
                circle.getCurrentRadius(), mCirclePaint1);
    }


    public final void newCircle() {
        long time = System.currentTimeMillis();
        // Skips the new ring if the last one is under SPEED ms old. When a ring is added,
        // invalidate() restarts the onDraw loop if the list had been empty.
        if (time - mLastCreateTime < SPEED) {
            return;
        }
        Circle circle = new Circle();
        mCircleList.add(circle);
        invalidate();
        mLastCreateTime = time;
    }

    /**
     * Adds a ring at once, without the SPEED gap, on top of the one start() made: the first wave
     * shows two rings together.
     */
    public void playFirstWave() {
        mCircleList.add(new Circle());
        mLastCreateTime = System.currentTimeMillis();
        invalidate();
    }

    /**
     * Logs, then builds and submits a report with fixed numeric ids; it draws nothing and changes
     * no state.
     */
    public void reportExplode() {
        LogUtils.d(TAG, "reportExplode");
        new Report.Builder(1909)
                .page(17)
                .card(129).submit();
    }

    public void setInterpolator(Interpolator interpolator) {
        mInterpolator = interpolator;
        // A null argument falls back to linear. The interpolator is read on every frame, so
        // changing it also reshapes rings already in the list.
        if (mInterpolator == null) {
            mInterpolator = new LinearInterpolator();
        }
    }

    /**
     * 计算属性的 Circle
     */
    public class Circle {
        public final long mCreateTime;

        public Circle() {
            mCreateTime = System.currentTimeMillis();
        }

        /**
         * 获取透明度
         */
        public int getAlpha() {
            // Trace with the linear interpolator: a ring 1000 ms old has radius 13.5, so percent
            // is 0.5 and alpha is 127. At 2000 ms the radius is 18, percent is 1 and alpha reaches
            // 0.
            float percent = (getCurrentRadius() - INITIAL_RADIUS) / INITIAL_RADIUS;
            return (int) (255 - mInterpolator.getInterpolation(percent) * 255);
        }

        public int getAlpha2() {
            // Alpha for the outer ring, half of the inner one, so 63 at the 1000 ms point.
            return getAlpha() / 2;
        }

        /**
         * 获取当前半径
         */
        public float getCurrentRadius() {
            // Age as a share of DURATION, capped at 1. Trace: a ring 1000 ms old gives 0.5, and
            // with the linear interpolator the radius is 9 + 0.5 × 9 = 13.5.
            float percent = Math.min(1f, (System.currentTimeMillis() - mCreateTime) * 1.0f / DURATION);
            float radius = INITIAL_RADIUS + mInterpolator
                    .getInterpolation(percent) * (MAX_RADIUS - INITIAL_RADIUS);
            return radius;
        }

        /**
         * 外层
         */
        public float getCurrentRadius2() {
            // The outer ring is 1.6 times the inner radius: 14.4 at creation and 28.8 at full
            // size.
            return (float) (getCurrentRadius() * 1.6);
        }
    }
}
