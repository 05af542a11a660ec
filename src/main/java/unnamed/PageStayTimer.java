/*
 * Times fragment visits by tag, using two static maps that every instance shares: startTimes holds
 * the wall-clock millis of the latest resume, and durations holds time that has built up but not
 * yet been reported. A resume records a start, a pause turns it into elapsed time through endStay,
 * and reportAll sends whatever remains. Null fragments and empty tags are ignored.
 */
package unnamed;

import android.text.TextUtils;

import com.wellatro.news.ui.HipuBaseFragment;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import com.wellatro.news.util.LogUtils;
import com.wellatro.report.Report;

/**
 * Counts how long each fragment stays on screen and reports the accumulated time,
 * right away when it exceeds 30 seconds or when a report is forced.
 */

public class PageStayTimer {
    public static final String TAG = "lt2";
    public static Map<String, Long> startTimes = new HashMap<>();
    public static Map<String, Long> durations = new HashMap<>();

    /**
     * Holder class, so the JVM creates the single instance when getInstance first touches it.
     */
    public static class SingletonHolder {
        public static final PageStayTimer INSTANCE = new PageStayTimer();

        public static PageStayTimer getInstance() {
            return INSTANCE;
        }
    }

    public static PageStayTimer getInstance() {
        return SingletonHolder.getInstance();
    }

    public PageStayTimer() {
    }

    public void onFragmentResumed(HipuBaseFragment f) {
        if (f == null) {
            return;
        }
        markStart(f.getTagCompat());
    }

    public void onFragmentPaused(HipuBaseFragment f) {
        if (f == null) {
            return;
        }

        endStay(f.getTagCompat(), false);
    }

    public void reportAll() {
        Iterator iterator = durations.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Long> entry = (Map.Entry<String, Long>) iterator.next();
            String id = entry.getKey();
            long duration = entry.getValue();
            LogUtils.d(TAG, "Go Through the Map: " + id + " duration: " + duration + " milli seconds");
            if (!TextUtils.isEmpty(id) && duration != 0) {
                new Report.Builder(804)
                        .page(17)
                        .actionId(id)
                        .extraParams("duration", duration).submit();
                LogUtils.d(TAG, "Report YdOffline: " + id + " duration: " + duration + " milli seconds");
            }
        }
        // Because startTimes is cleared as well, a fragment still on screen gets 0 from endStay at
        // its next pause, and that visit is not counted.
        durations.clear();
        startTimes.clear();
    }

    /**
     * @param forceReport report anyway
     * @return return 0 if the id is empty, or cannot remove
     */
    public final long endStay(String id, boolean forceReport) {
        if (TextUtils.isEmpty(id)) {
            return 0L;
        }

        if (!startTimes.containsKey(id)) {
            return 0L;
        }

        // Removing the start makes a second pause without a new resume return 0, so the same visit
        // is not counted twice.
        long start = startTimes.remove(id);
        long duration = System.currentTimeMillis() - start;
        duration = TimeUnit.MILLISECONDS.convert(duration, TimeUnit.MILLISECONDS);

        if (!durations.containsKey(id)) {
            durations.put(id, duration);
        } else {
            // Adds to earlier unreported stays. A pause after 20 s gives 20000 and no report. A
            // later 15 s stay gives 35000, which passes the limit, so it is reported and removed.
            duration += durations.get(id);
            durations.put(id, duration);
        }

        LogUtils.d(TAG, id + ": Duration of stay: " + duration + " milli seconds");

        long longDuration = TimeUnit.MILLISECONDS.convert(30L, TimeUnit.SECONDS);
        // The comparison is strict, so a total of exactly 30000 ms waits for the next pause or for
        // reportAll.
        if (forceReport || duration > longDuration) {
            durations.remove(id);
            new Report.Builder(804)
                    .page(17)
                    .actionId(id)
                    .extraParams("duration", duration).submit();
            LogUtils.d(TAG, "report: " + id + " duration: " + duration + " milli seconds");
        }
        // Returns the accumulated total rather than this visit alone, whether or not it was
        // reported.
        return duration;
    }

    public final void markStart(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        long start = System.currentTimeMillis();
        // A second resume before a pause overwrites the earlier start, and the time between the
        // two is lost.
        startTimes.put(tag, start);
    }
}
