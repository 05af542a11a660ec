/*
 * Measures how long each bottom tab stays on screen and reports it as event 804 on page 17.
 * onResume and start record a start time per tab tag, and onPause and end close that visit and add
 * it to a running total. A total is reported and dropped once it passes 30 seconds or when the
 * caller forces it. reportOffline flushes every remaining non-zero total and clears both maps.
 * Both maps are static, so all callers share the same state.
 */
package com.wellatro.news.report;

import android.text.TextUtils;

import com.wellatro.news.ui.HipuBaseFragment;
import com.wellatro.news.util.LogUtils;
import com.wellatro.report.Report;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class BottomTabTimeUtil {
    public static final String TAG = "BottomTabTimeUtil";

    /**
     * mStartTimeMap holds the start of each tab's open visit. mTabDurationMap holds milliseconds
     * already measured but not yet reported.
     */
    public static Map<String, Long> mStartTimeMap = new HashMap<>();
    public static Map<String, Long> mTabDurationMap = new HashMap<>();

    private BottomTabTimeUtil() {

    }

    /**
     * The holder class creates the single instance when getInstance first touches it.
     */
    public static class Inner {
        public static final BottomTabTimeUtil sInstance = new BottomTabTimeUtil();
    }

    public static BottomTabTimeUtil getInstance() {
        return Inner.sInstance;
    }

    public void onResume(HipuBaseFragment fragment) {
        if (fragment == null) {
            return;
        }
        String tab = fragment.getTagCompat();
        start(tab);
    }

    public void onPause(HipuBaseFragment fragment) {
        if (fragment == null) {
            return;
        }
        String tab = fragment.getTagCompat();
        end(tab, false);
    }

    /**
     * A second start for the same tab before end overwrites the first time, so only the latest
     * visit is counted.
     */
    public final void start(String tab) {
        if (TextUtils.isEmpty(tab)) {
            return;
        }
        long startTime = System.currentTimeMillis();
        mStartTimeMap.put(tab, startTime);
    }

    public final long end(String tab, boolean onOfflineAction) {
        if (TextUtils.isEmpty(tab)) {
            return 0L;
        }
        // Calling end without a matching start returns 0 and leaves the tab's stored total
        // unchanged.
        if (!mStartTimeMap.containsKey(tab)) {
            return 0L;
        }

        long startTime = mStartTimeMap.remove(tab);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        duration = TimeUnit.MILLISECONDS.convert(duration, TimeUnit.MILLISECONDS);

        // 累加该tab的停留时长
        if (!mTabDurationMap.containsKey(tab)) {
            mTabDurationMap.put(tab, duration);
        } else {
            duration += mTabDurationMap.get(tab);
            mTabDurationMap.put(tab, duration);
        }

        LogUtils.i(TAG, tab + ": Duration of stay: " + duration + " milli seconds");

        // 强制上报或累计超过30秒时上报
        if (onOfflineAction || duration > TimeUnit.MILLISECONDS.convert(30, TimeUnit.SECONDS)) {
            mTabDurationMap.remove(tab);
            new Report.Builder(804)
                    .page(17)
                    .actionId(tab)
                    .extraParams("duration", duration)
                    .submit();

            LogUtils.i(TAG, "report: " + tab + " duration: " + duration + " milli seconds");
        }
        // Returns the running total for the tab, not just this visit, even when it was reported
        // above.
        return duration;
    }

    /**
     * Only totals already moved into mTabDurationMap are reported. Visits still open in
     * mStartTimeMap are discarded unmeasured when that map is cleared.
     */
    public void reportOffline() {
        for (Map.Entry<String, Long> entry : mTabDurationMap.entrySet()) {
            String tab = entry.getKey();
            long duration = entry.getValue();

            LogUtils.i(TAG, "Go Through the Map: " + tab + " duration: " + duration + " milli seconds");

            if (!TextUtils.isEmpty(tab) && duration != 0) {
                new Report.Builder(804)
                        .page(17)
                        .actionId(tab)
                        .extraParams("duration", duration)
                        .submit();

                LogUtils.i(TAG, "Report YdOffline: " + tab + " duration: " + duration + " milli seconds");
            }
        }

        mTabDurationMap.clear();
        mStartTimeMap.clear();
    }

}
