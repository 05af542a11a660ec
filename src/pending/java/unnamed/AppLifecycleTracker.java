/*
 * Activity lifecycle callbacks that count live activities, exposed through a single static
 * instance. The first activity created, when it is a PushOpenInfo, records the entry app name and
 * open source. It then reports an online event and runs version bookkeeping. Every created
 * activity is registered with CardClickReporter and may trigger third-party initialization. When
 * the count drops back to zero, the bubble flags and onlineOpenFrom are reset.
 */
package unnamed;

import com.wellatro.news.util.activitylifecycle.SimpleLifeCycleCallbacks;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.wellatro.news.data.message.PushMeta;
import com.wellatro.news.ui.guide.LikePopularBubble;
import com.wellatro.news.ui.guide.UserGuideActivity;
import com.wellatro.news.ui.guide.privacy.PrivacyWebViewActivity;

import java.util.Timer;
import java.util.TimerTask;
import com.wellatro.report.ReportProxy;
import com.wellatro.news.util.SettingsUtil;

public class AppLifecycleTracker extends SimpleLifeCycleCallbacks {
    /**
     * Eagerly created singleton; getInstance always returns this same object.
     */
    public static final AppLifecycleTracker instance = new AppLifecycleTracker();
    public int activityCount = 0;
    public String enterAppName;
    public PushMeta pushMeta;

    /**
     * Zero means not yet recorded; once set it stays until every activity has been destroyed.
     */
    public int onlineOpenFrom = 0;

    public static AppLifecycleTracker getInstance(){
        return instance;
    }

    public int getActivityCount() {
        return activityCount;
    }

    public String getEnterAppName() {
        return enterAppName;
    }

    /**
     * 检查版本更新
     */
    public final void checkVersionUpgrade() {
        int oldVersionCode = SettingsUtil.readInt("oldVersionCode");
        AppRunStats runStats = AppRunStats.getInstance();
        // Compared with the stored value so that version stats are reset only when the version
        // changes.
        int currentVersionCode = 74000;
        if (oldVersionCode != currentVersionCode) {
            // Upgrade-install is true only when a nonzero stored version is lower than the current
            // one. A stored 0 or a higher stored value gives false.
            GlobalPrefs.getInstance().setUpgradeInstall(oldVersionCode != 0 && oldVersionCode < currentVersionCode);
            runStats.resetVersionStats();
        }

        // Launch count, date and time are updated on every call, whether or not the version
        // changed.
        runStats.increaseLaunchCount();
        runStats.updateLaunchDate();
        runStats.updateLaunchTime();
    }

    /**
     * Reads the push metadata from the intent's "push_meta" extra and swallows any cast or read
     * failure. If nothing was found, it falls back to PushOpenInfo.getPushMeta().
     */
    public void readPushMeta(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = activity.getIntent();
        if (intent != null) {
            try {
                pushMeta = (PushMeta) intent.getSerializableExtra("push_meta");
            } catch (Exception e) {
            }
        }
        // When the intent is null, an earlier pushMeta is kept, and the activity fallback runs
        // only if that value is null.
        if (pushMeta == null) {
            if (activity instanceof PushOpenInfo) {
                pushMeta = ((PushOpenInfo) activity).getPushMeta();
            }
        }

    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        activityCount++;
        // Report sending is re-enabled on every activity creation.
        ReportProxy.setSendEnabled(true);

        // activityCount == 1 limits this block to the first activity of a run, after the count was
        // incremented above.
        if (activity instanceof PushOpenInfo && activityCount == 1) {
            PushOpenInfo pushActivity = (PushOpenInfo)activity;
            enterAppName = pushActivity.getEnterAppName();
            if (onlineOpenFrom == 0) {
                onlineOpenFrom = pushActivity.getOnlineOpenFrom();
            }

            Account account = DataCacheManager.getInstance().getAccount();
            // A guest account (userId -1) gets its online report after a 2000 ms delay. Other
            // accounts report at once.
            if (account.userId == -1) {
                // A new Timer is made per call, and the task cancels it after its single run so
                // its thread ends.
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        GuestFirstEnterReportUtils.reportOnlineEvent(enterAppName);
                        timer.cancel();
                    }
                }, 2000);
            } else {
                GuestFirstEnterReportUtils.reportOnlineEvent(enterAppName);
            }
            checkVersionUpgrade();
        }

        CardClickReporter.getInstance().addActivity(activity);

        // Guide and privacy screens never trigger third-party initialization; other activities do
        // only when the permission flag allows it.
        if (!(activity instanceof UserGuideActivity) && !(activity instanceof PrivacyWebViewActivity)) {
            if (GlobalPrefs.getInstance().isAllowGxbPermission()) {
                ThirdPartyInitializer.init(activity.getApplication(), true);
            }
        }

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activityCount--;
        // Reaching zero means every activity is gone, so per-run state is cleared for the next
        // first activity.
        if (activityCount == 0) {
            LikePopularBubble.hasShownLike = false;
            LikePopularBubble.hasShownPopular = false;
            onlineOpenFrom = 0;
        }
        CardClickReporter.getInstance().removeActivity(activity);
    }
}
