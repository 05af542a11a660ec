/*
 * Counts live activities through lifecycle callbacks and keeps per-session entry state in one
 * shared singleton. The first created activity that implements IAppEntry records the entry name
 * and open-from code, reports the entry page, and bumps the run counters. When the count drops
 * back to zero, the bubble flags and openFrom are reset for the next session. Every creation and
 * destruction is also forwarded to CardClickReporter. updatePushMeta is separate and fills
 * pushMeta from an activity's intent when a caller invokes it.
 */
package com.wellatro.news.util.activitylifecycle.activitycounter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.wellatro.news.common.util.FtueManager;
import com.wellatro.news.common.util.ReportGuestFirstEnterOnlineUtils;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.message.PushMeta;
import com.wellatro.news.preference.GlobalConfig;
import com.wellatro.news.report.card.CardClickReporter;
import com.wellatro.news.ui.guide.LikePopularBubble;
import com.wellatro.news.ui.guide.UserGuideActivity;
import com.wellatro.news.ui.guide.privacy.PrivacyWebViewActivity;
import com.wellatro.news.util.SettingsUtil;
import com.wellatro.news.util.YdInitService;
import com.wellatro.news.util.activitylifecycle.SimpleLifeCycleCallbacks;
import com.wellatro.report.ReportProxy;

import java.util.Timer;
import java.util.TimerTask;

public class ActivityCounter extends SimpleLifeCycleCallbacks {

    /**
     * Incremented in onActivityCreated and decremented in onActivityDestroyed, so zero means no
     * activity instance is alive.
     */
    public int activityCount;
    public String enterActivityName;
    public static final ActivityCounter INSTANCE = new ActivityCounter();

    public PushMeta pushMeta;
    /**
     * Zero means unset. The first entry activity fills it only while it is zero, and it is cleared
     * again when the last activity is destroyed.
     */
    public int openFrom = 0;

    public static ActivityCounter getInstance(){
        return INSTANCE;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Incrementing before the check makes the very first created activity see a count of 1.
        activityCount++;
        ReportProxy.setReportUmengIfForground(true);
        if (activity instanceof IAppEntry) {
            // Only the first activity of a session reports entry and counts a run; an IAppEntry
            // activity created later on top of others is ignored here.
            if (activityCount == 1) {
                IAppEntry appEntry = (IAppEntry) activity;
                enterActivityName = appEntry.getEnterAppName();

                if (openFrom == 0) {
                    openFrom = appEntry.getOnlineOpenFrom();
                }

                // Guest users are reported after a short delay
                if (GlobalDataCache.getInstance().getActiveAccount().userid == -1) {
                    // The Timer owns a background thread, and cancelling it inside run() lets that
                    // thread end after the single delayed report. The report reads
                    // enterActivityName when it fires, two seconds later.
                    final Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            ReportGuestFirstEnterOnlineUtils.reportOnlineEnterPage(enterActivityName);
                            timer.cancel();
                        }
                    }, 2 * 1000);
                } else {
                    ReportGuestFirstEnterOnlineUtils.reportOnlineEnterPage(enterActivityName);
                }

                increaseAppTimes();
            }
        }

        CardClickReporter.getInstance().onActivityCreated(activity);

        // The guide and privacy screens never start YdInitService; every other created activity
        // starts it again while the config flag allows it.
        if (!(activity instanceof UserGuideActivity) && !(activity instanceof PrivacyWebViewActivity)) {
            boolean allowGxbPermission = GlobalConfig.getInstance().getAllowGxbPermission();

            if (allowGxbPermission) {
                YdInitService.initJob(activity.getApplication(), true);
            }
        }
    }


    @Override
    public void onActivityDestroyed(Activity activity) {
        activityCount--;
        if (activityCount == 0) {
            LikePopularBubble.hasShownInPermanentBottomLayer = false;
            LikePopularBubble.hasClickedInNewsContentLayer = false;
            openFrom = 0;
        }
        CardClickReporter.getInstance().onActivityDestroyed(activity);
    }
    public int getActivityCount(){
        return activityCount;
    }

    public String getEnterActivityName() {
        return enterActivityName;
    }

    /**
     * If the stored "oldVersionCode" differs from 75100, the upgraded flag is set and the
     * current-version run counter is reset before the increments. Examples: 75000 gives true, 0
     * gives false, and 76000 gives false.
     */
    public final void increaseAppTimes() {
        final int oldestVersionCode = SettingsUtil.readInt("oldVersionCode");
        FtueManager ftueManager = FtueManager.getInstance();
        if (oldestVersionCode != 75100) {
            GlobalConfig.getInstance().setIsUpgradedVersion(oldestVersionCode != 0 && oldestVersionCode < 75100);
            ftueManager.resetCurrentAppRunTimes();
        }
        ftueManager.increaseCurrentVersionAppRunTimes();
        ftueManager.increaseAppRunTimes();
        ftueManager.increaseLocationDeniedCount();
    }

    /**
     * A present intent overwrites pushMeta, and a missing extra sets it to null. If the cast
     * throws, the previous value is kept. The IAppEntry value is used only when nothing came from
     * the intent.
     */
    public void updatePushMeta(Activity activity) {
        if (activity == null) return;
        Intent intent = activity.getIntent();
        if (intent != null) {
            try {
                pushMeta = (PushMeta) intent.getSerializableExtra("push_meta");
            } catch (Exception e) {
                // Ignore
            }
        }
        if (pushMeta == null && (activity instanceof IAppEntry)) {
            pushMeta = ((IAppEntry) activity).getPushMeta();
        }
    }

}
