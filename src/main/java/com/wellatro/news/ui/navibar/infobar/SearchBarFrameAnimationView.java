/*
 * An ImageView that plays a frame animation by cycling through an array of drawable resource ids.
 * It posts a runnable on its own message queue at a fixed interval. start makes the view visible
 * and resets the frame index, and stop cancels pending frames and hides the view. The frame array
 * must be set before start, because each tick indexes into it.
 */
package com.wellatro.news.ui.navibar.infobar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Nullable;

/**
 * 动画视图
 */
@SuppressLint("AppCompatCustomView")
public class SearchBarFrameAnimationView extends ImageView {

    public boolean isRunning;
    public int index;
    public Runnable runnable;
    public int[] loadingImageResources;
    /**
     * Integer division gives 41 ms, close to 24 frames per second.
     */
    public long intervalMillis = 1000 / 24;
    /**
     * Number of passes over the frames before stopping; with 8 frames and limitTimes 2, ticks run
     * for index 0 through 17 and the tick at 17 calls stop.
     */
    public int limitTimes;

    public SearchBarFrameAnimationView(Context context) {
        super(context);
        init();
    }

    public SearchBarFrameAnimationView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SearchBarFrameAnimationView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        runnable = new FrameRunnable();
    }

    public void setLoadingImageResources(int[] resIds) {
        this.loadingImageResources = resIds;
    }

    /**
     * Copies each entry out as a resource id, using 0 for entries that are not resources, so the
     * array need not be kept afterwards.
     */
    public void setLoadingImageResources(TypedArray ta) {
        loadingImageResources = new int[ta.length()];
        for (int i = 0; i < ta.length(); i = i + 1) {
            loadingImageResources[i] = ta.getResourceId(i, 0);
        }

    }

    public void setFrameInterval(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    public final boolean isVisible() {
        return getVisibility() == VISIBLE;
    }

    public static boolean isHighPerformanceDevice() {
        // True above API 22; only such devices advance past the first frame.
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1;
    }

    public void setLimitTimes(int times) {
        this.limitTimes = times;
    }

    public void start() {
        if (isRunning) {
            // Restarting cancels the pending runnable first, so two frame loops never run at once.
            stop();
        }
        setVisibility(VISIBLE);
        isRunning = true;
        index = 0;
        post(runnable);
    }

    public void stop() {
        isRunning = false;
        removeCallbacks(runnable);
        setVisibility(GONE);
    }

    /**
     * 图片轮播
     */
    private class FrameRunnable implements Runnable{
        @Override
        public void run() {
            // A hidden view or a stop() call ends the loop, and isRunning is cleared so that the
            // next start begins from a clean state.
            if (!isRunning || !isVisible()) {
                isRunning = false;
                return;
            }
            setImageResource(loadingImageResources[index % loadingImageResources.length]);
            // On other devices the first frame is drawn and no further tick is posted, so the view
            // shows a still image.
            if (isHighPerformanceDevice()) {
                if (index > limitTimes * loadingImageResources.length) {
                    stop();
                    return;
                }
                index++;
                postDelayed(this, intervalMillis);
            }
        }
    }

}
