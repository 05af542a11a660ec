package com.wellatro.news.util;

import android.os.SystemClock;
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

    public static void end(String name) {
        Long start = sSteps.remove(name);
        if (start != null) {
            Log.d(TAG, name + " took " + (SystemClock.elapsedRealtime() - start) + " ms");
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
