/*
 * Measures foreground time from activity callbacks. Each pause adds the time since the last
 * resume, and once the total passes 1,200,000 ms the shared launch time is incremented and the
 * total reset. A total of 1,250,000 ms therefore adds one and drops the extra 50,000.
 */
package unnamed;

import com.wellatro.news.util.activitylifecycle.SimpleLifeCycleCallbacks;

import android.app.Activity;

public final class AppUsageTracker extends SimpleLifeCycleCallbacks {
    public long resumeTime;
    public long gapTotal;
    public long pauseTime;
    public long foregroundTime;

    @Override
    public void onActivityPaused(Activity activity) {
        pauseTime = System.currentTimeMillis();
        long diff = Math.abs(pauseTime - resumeTime);
        foregroundTime += diff;

        // Every 20 minutes in the foreground counts as one more launch.
        if (foregroundTime > 1200000) {
            long launchTime = CommonModule.getInstance().getLaunchTime();
            CommonModule.getInstance().setLaunchTime(++launchTime);
            foregroundTime = 0L;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumeTime = System.currentTimeMillis();
        // On the first resume pauseTime is still 0, so the gap is the whole current time and the
        // 30,000 ms bound skips it.
        long gap = resumeTime - pauseTime;
        if (gap > 0 && gap < 30000) {
            gapTotal += gap;
        }
    }
}
