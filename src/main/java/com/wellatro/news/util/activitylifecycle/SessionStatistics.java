/*
 * Sums foreground time across activity resume and pause pairs and advances the shared session id
 * once the sum passes twenty minutes. Resume records a timestamp; pause adds the time since that
 * timestamp to mSessionLength. Crossing 1200000 ms increments the id and resets the length.
 */
package com.wellatro.news.util.activitylifecycle;

import android.app.Activity;

import com.wellatro.news.CommonBusinessModule;

public final class SessionStatistics extends SimpleLifeCycleCallbacks {
    public long mLastTimeShot;
    public long mLastPauseTime;
    public long mSessionLength;
    public long mSessionUmengLength;

    @Override
    public void onActivityResumed(Activity activity) {
        long ts = System.currentTimeMillis();
        long time = mLastPauseTime - ts;
        if (time > 0 && time < 30000 && mSessionUmengLength != 0) {
            mSessionUmengLength += time;
        }

        mLastTimeShot = ts;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        mLastPauseTime = System.currentTimeMillis();
        // Example: resumed at 1000 ms and paused at 61000 ms adds 60000 ms; Math.abs keeps the
        // added span non-negative.
        long time = Math.abs(mLastPauseTime - mLastTimeShot);
        mSessionLength += time;
        // start a new session after 20 minutes of accumulated time
        if (mSessionLength > 1200000L) {
            CommonBusinessModule.getInstance().setSessionId(
                    CommonBusinessModule.getInstance().getSessionId()
                            + 1L);
            mSessionLength = 0L;
        }
    }

}
