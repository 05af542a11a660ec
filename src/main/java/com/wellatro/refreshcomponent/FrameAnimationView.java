/*
 * An ImageView that plays a frame animation by stepping through an array of drawable resource IDs
 * on its own message queue. start resets to the first frame and posts the runnable. The runnable
 * reposts itself every intervalMillis while the view is running and visible. stop clears the flag
 * and removes the pending post. On API 22 and below only the first frame is shown and no repost is
 * made.
 */
package com.wellatro.refreshcomponent;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Nullable;

/**
 * 帧动画ImageView
 */
public class FrameAnimationView extends ImageView {
    /**
     * Delay between frames in milliseconds; 41 gives roughly 24 frames per second.
     */
    public long intervalMillis = 41;
    public boolean isRunning;
    public int[] loadingImageResources;
    public int index;

    /**
     * The index wraps with a modulo, so with 12 frames an index of 13 shows frame 1. Finding the
     * view not visible clears isRunning, so a later start can run again.
     */
    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (isRunning && isVisible()) {
                setImageResource(loadingImageResources[index % loadingImageResources.length]);
                if (isHighPerformanceDevice()) {
                    index++;
                    postDelayed(this, intervalMillis);
                }
            } else {
                isRunning = false;
            }
        }
    };

    public FrameAnimationView(Context context) {
        super(context);
    }

    public FrameAnimationView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FrameAnimationView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setLoadingImageResources(int[] loadingImageResources) {
        this.loadingImageResources = loadingImageResources;
    }

    /**
     * Copies the IDs out of the TypedArray without recycling it; the caller recycles it
     * afterwards.
     */
    public void setLoadingImageResources(TypedArray typedArray) {
        loadingImageResources = new int[typedArray.length()];
        for (int i = 0; i < typedArray.length(); i++) {
            loadingImageResources[i] = typedArray.getResourceId(i, 0);
        }
    }

    public void setFrameInterval(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    public void start() {
        // A second start while running is ignored, so the frame index is not reset mid-loop.
        if (isRunning) {
            return;
        }
        isRunning = true;
        index = 0;
        post(runnable);
    }

    public void stop() {
        isRunning = false;
        removeCallbacks(runnable);
    }

    public final boolean isVisible() {
        return getVisibility() == VISIBLE;
    }

    public static boolean isHighPerformanceDevice() {
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1;
    }


}
