/*
 * Keeps two static concurrent maps keyed by a tag, plus five static hooks that each take a tag;
 * every hook body is empty, so calling them has no effect.
 */
package com.wellatro.news.opi;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ActivityLaunchTestUtils {
    public static final Map<String, Long> sTags = new ConcurrentHashMap<>();
    public static final Map<String, List<String>> sJobs = new ConcurrentHashMap<>();

    public static void activityCreate(String tag) {

    }

    public static void activityResume(String tag) {

    }

    public static void activityDestroy(String tag) {

    }

    public static void activityFocus(String tag) {

    }

    public static void apiParseFinish(String tag) {

    }
}
