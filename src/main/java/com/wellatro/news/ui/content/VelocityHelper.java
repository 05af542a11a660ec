/*
 * Limits a fling velocity to the device's maximum fling speed and keeps its sign. On the first
 * call it reads the scaled limits from ViewConfiguration and caches them in static fields for
 * later calls.
 */
package com.wellatro.news.ui.content;

import android.content.Context;
import android.view.ViewConfiguration;

/**
 * Scroll速度控制
 */
public class VelocityHelper {
    public static boolean hasInit = false;
    public static int mMinimumVelocity = 0;
    public static int mMaximumVelocity = 0;

    public static int adjustVelocity(Context mContext, int velocity) {
        if (!hasInit) {
            ViewConfiguration configuration = ViewConfiguration.get(mContext);
            mMinimumVelocity = configuration.getScaledMinimumFlingVelocity();
            mMaximumVelocity = configuration.getScaledMaximumFlingVelocity();
            hasInit = true;
        }

        { // 处理Velocity移动
            final int absVelocity = Math.abs(velocity);
            // Example: with a maximum of 8000, a velocity of -9500 becomes -8000, and 5000 is
            // returned unchanged.
            if (absVelocity > mMaximumVelocity) {
                velocity = velocity > 0 ? mMaximumVelocity : -mMaximumVelocity;
            }
        }

        return velocity;
    }
}
