package com.wellatro.news.util;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Measures how long named steps take. start/end log the time of a step; startEvent/endEvent give
 * the time of an event in milliseconds to the code that reports it.
 */
public class TimeCountUtil {
    private static final String TAG = "TimeCountUtil";
    private static final Map<String, Long> sSteps = new ConcurrentHashMap<>();
    private static final Map<String, Long> sEvents = new ConcurrentHashMap<>();

    public static void start(String name) {
        sSteps.put(name, SystemClock.elapsedRealtime());
    }

    /** Logs the time since start(name); with steps, at those steps, and name keeps running for later ones. */
    public static void end(String name, String... steps) {
        Long start = steps.length == 0 ? sSteps.remove(name) : sSteps.get(name);
        if (start != null) {
            Log.d(TAG, name + " " + TextUtils.join(",", steps) + " took " + (SystemClock.elapsedRealtime() - start) + " ms");
        }
    }

    public static void startEvent(String name) {
        sEvents.put(name, SystemClock.elapsedRealtime());
    }

    /** Milliseconds since startEvent(name), or -1 when the event was not started. */
    public static int endEvent(String name) {
        return endEvent(name, false);
    }

    /** As endEvent(name); with clear set, the event is forgotten, so it is measured once. */
    public static int endEvent(String name, boolean clear) {
        Long start = clear ? sEvents.remove(name) : sEvents.get(name);
        if (start == null) {
            return -1;
        }
        return (int) (SystemClock.elapsedRealtime() - start);
    }
}
