package com.wellatro.news.util;

/**
 * Tells a second click that comes too soon after the one before.
 */
public class NoFastClickUtils {
    private static final long MIN_CLICK_INTERVAL = 500L;
    private static long lastClickTime;

    /**
     * True when this click comes less than half a second after the last one.
     */
    public static synchronized boolean isDoubleClick() {
        long now = System.currentTimeMillis();
        boolean doubleClick = now - lastClickTime < MIN_CLICK_INTERVAL;
        lastClickTime = now;
        return doubleClick;
    }
}
