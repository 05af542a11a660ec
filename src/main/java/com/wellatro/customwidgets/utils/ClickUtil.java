package com.wellatro.customwidgets.utils;

import android.os.SystemClock;
import android.view.View;

/**
 * Filters repeated clicks: a click that follows the previous accepted one too closely is dropped.
 */
public class ClickUtil {
    private static final long DEFAULT_INTERVAL = 500L;

    private static long sLastClickTime;

    /**
     * True when the previous accepted click is less than intervalMs ago; otherwise the click is
     * accepted and its time remembered.
     */
    public static synchronized boolean isFastClick(long intervalMs) {
        long now = SystemClock.elapsedRealtime();
        if (sLastClickTime != 0L && now - sLastClickTime < intervalMs) {
            return true;
        }
        sLastClickTime = now;
        return false;
    }

    /**
     * Sets a click listener that ignores fast repeated clicks. A null listener clears it.
     */
    public static void setClickListener(View view, final View.OnClickListener listener) {
        if (view == null) {
            return;
        }
        if (listener == null) {
            view.setOnClickListener(null);
            return;
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFastClick(DEFAULT_INTERVAL)) {
                    return;
                }
                listener.onClick(v);
            }
        });
    }
}
