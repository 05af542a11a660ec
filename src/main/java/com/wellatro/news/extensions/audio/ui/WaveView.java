/*
 * Draws an animated two-layer sine wave clipped to a half-circle base, like liquid filling the
 * lower half of a round view. A handler holding weak references redraws the view every 60 ms while
 * mStarted is true, and each onDraw advances animationTick to shift the wave phase. The fill
 * height comes from mWateLevel, which setWaterLevel sets directly and run() steps toward percent.
 */
package com.wellatro.news.extensions.audio.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import java.lang.ref.WeakReference;

public class WaveView extends View implements Runnable {
    public float mAmplitude = 16f;//振幅，正弦波纹的最大高度
    public MyHandler mHandler;
    /**
     * Strong reference to the callback: MyHandler keeps only a WeakReference, so without this
     * field the lambda could be collected and the redraw loop would stop.
     */
    private MyHandler.Callback mCallback;
    public final float waveFrequency = 0.033f;//波纹的疏密
    public int mAlpha = 150;//透明度，整体
    public final Paint mPaint = new Paint();
    public final Paint mPaintLater = new Paint();
    public float mWateLevel = 0.3f;//水位线, 0~1
    public boolean mStarted;
    public long animationTick;
    public float mAnimationHeignt;
    public final int mColor = 0xFFFFFF;//波浪颜色
    public float changLevel;
    public float percent;
    public float mStep;

    public WaveView(Context context) {
        super(context);
        init(context);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public final void init(Context context) {
        //波浪画笔初始化
        mPaint.setStrokeWidth(1f);
        mPaint.setColor(mColor);
        mPaint.setAlpha(mAlpha);

        mPaintLater.setStrokeWidth(1f);
        mPaintLater.setColor(mColor);
        mPaintLater.setAlpha(mAlpha / 2);

        // A message with what 0 invalidates the view and reposts itself 60 ms later, so the loop
        // continues only while mStarted stays true.
        mHandler = new MyHandler(context, mCallback = msg -> {
            if (msg.what == 0) {
                invalidate();
                if (mStarted) {
                    mHandler.sendEmptyMessageDelayed(0, 60);
                }
            }
        });
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();

        int width = getWidth();
        int height = getHeight();

        // Nothing is drawn before the animation starts or while the view has no size.
        if (!mStarted || width == 0 || height == 0) {
            return;
        }

        //重置区域
        if (animationTick >= 0x7fffff) {
            // Resetting the tick keeps the counter bounded at the cost of at most one jump in the
            // wave's phase.
            animationTick = 0;
        }

        animationTick = animationTick + 1;

        // Example: a height of 100 and a level of 0.3 put the wave's centre line at y 70, leaving
        // the bottom 30% filled.
        mAnimationHeignt = height * (1f - mWateLevel);

        int r = width / 2;

        // 根据振幅调整波纹起伏
        double sh;
        int y;
        for (int i = 0; i < width; i++) {
            // One full wavelength spans the width, and each tick shifts it by width ×
            // waveFrequency pixels, for example 3.3 px for a 100 px view, so the wave moves 3.3%
            // of its period per frame.
            sh = mAmplitude * Math.sin((2 * Math.PI * (i + animationTick * width * waveFrequency) / width));

            y = (int) (mAnimationHeignt - sh);
            // The shadow layer uses the opposite offset, mirroring the wave about the water line.
            int yn = (int) (mAnimationHeignt + sh); // 阴影y
            if (i < 0 || i > width) {
                continue;
            }

            // 底边为半圆弧
            int bottom = (int) Math.pow((r + r - i) * i, 0.5) + r;
            // The outermost columns collapse to zero-length lines so the edges meet the arc.
            if (i <= 1 || i > width - 3) {
                y = bottom;
                yn = bottom;
            }

            canvas.drawLine(i, y, i, bottom, mPaint);
            canvas.drawLine(i, yn, i, bottom, mPaintLater);
        }

        canvas.restore();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * 设置振幅
     */
    public void setAmplitude(float frequency) {
        mAmplitude = frequency;
    }

    /***
     * 设置波纹浓度
     *
     * @param alpha 范围 0~1
     */
    public void setWaterAlpha(float alpha) {
        // An alpha of 0.5 becomes 127. Only mPaint takes the new value; mPaintLater keeps the half
        // alpha set in init.
        mAlpha = (int) (255 * alpha);
        mPaint.setAlpha(mAlpha);
    }

    /**
     * 设置波纹高度 h = height * （1 - level）
     *
     * @param level 范围 0~1
     */
    public void setWaterLevel(float level) {
        mWateLevel = level;
    }

    @Override
    public void run() {
        // Moves the level by mStep toward percent, in the direction given by the sign of
        // changLevel, until it passes percent; a changLevel of 0 returns at once. For example,
        // going from 0.3 to 0.5 with a step of 0.01 takes 20 steps of about 1 ms each.
        // postInvalidate works from any thread, so run can execute on a worker thread.
        while (changLevel > 0 && mWateLevel < percent || changLevel < 0 && mWateLevel > percent) {
            mWateLevel += mStep;
            try {
                Thread.sleep(1);
                postInvalidate();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }


    public static class MyHandler extends Handler {
        public final WeakReference<Context> mWeakCtx;
        public WeakReference<Callback> mWeakCB;

        public MyHandler(Context ctx, Callback cb) {
            mWeakCtx = new WeakReference<>(ctx);
            mWeakCB = new WeakReference<>(cb);
        }

        @Override
        public void handleMessage(Message msg) {
            // Messages are dropped once the context has been collected.
            if (mWeakCtx.get() == null) {

                return;
            }

            Callback cb = mWeakCB.get();

            if (cb != null) {
                cb.doCallback(msg);
            }
        }

        public interface Callback {
            void doCallback(Message msg);
        }
    }
}
