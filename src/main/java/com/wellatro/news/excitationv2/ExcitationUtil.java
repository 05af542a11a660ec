package com.wellatro.news.excitationv2;

import java.util.Calendar;

/**
 * Shared state of the coin reward entry: whether its red dot may be reported again, and the last
 * tap time used to drop double taps.
 */
public final class ExcitationUtil {
    /**
     * Set on login and when the home screen comes up; cleared once the dot was reported.
     */
    public static boolean sCanDot;
    public static long lastTime;

    private ExcitationUtil() {
    }

    /**
     * True when both times fall on the same calendar day of the device's time zone.
     */
    public static boolean isSameDayOfMillis(long first, long second) {
        Calendar a = Calendar.getInstance();
        a.setTimeInMillis(first);
        Calendar b = Calendar.getInstance();
        b.setTimeInMillis(second);
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
