/*
 * Shows a badge once the app goes to the background and hides it again when the app comes back. An
 * activity count decides when the shared receiver is registered for the system close-dialogs
 * broadcast: from the first activity created until the last one is destroyed. A home-key broadcast
 * logs the event, saves the time and schedules the badge after a delay set by an experiment. It
 * also sets the receiver's background flag. Any activity start clears that flag, removes a shown
 * badge and cancels a pending one.
 */
package com.wellatro.news.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.wellatro.news.badger.OppoBadgeMgr;
import com.wellatro.news.event.oppo.badge.OppoBadgeEvent;
import com.wellatro.news.experiment.ExperimentManager;
import com.wellatro.news.experiment.OppoBadgeDelayTimeExperiment;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.util.BroadcastReceiverUtil;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.SettingsUtil;
import com.wellatro.news.util.activitylifecycle.SimpleLifeCycleCallbacks;
import com.wellatro.report.ReportProxy;

import org.greenrobot.eventbus.EventBus;

/**
 * Home键点击监控管理者
 */
public class HomeKeyLifecycleManager extends SimpleLifeCycleCallbacks {

    /**
     * One receiver instance holds the background flag for the whole process, and the same instance
     * is both registered and unregistered.
     */
    public final HomeKeyReceiver mReceiver = new HomeKeyReceiver();
    /**
     * Activities created but not yet destroyed: the receiver is registered on the change from 0 to
     * 1 and unregistered on the change from 1 to 0.
     */
    public int activityCount = 0;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (activityCount == 0) {
            // Only the first activity registers, so opening A and then B registers once; the
            // application context keeps the registration from being tied to one activity.
            BroadcastReceiverUtil.register(activity.getApplicationContext(), mReceiver, HomeKeyReceiver.filterHome);
        }
        activityCount++;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Clearing the flag lets the next home press be handled again, for example after the user
        // returns from the launcher.
        mReceiver.mbIsInBackward = false;
        mReceiver.hideOppoBadge();
    }

    @Override
    public void onActivityStopped(Activity activity) {
        super.onActivityStopped(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Must pair with the increment in onActivityCreated; the receiver is unregistered only
        // when the count returns to exactly 0.
        activityCount--;
        if (activityCount == 0) {
            BroadcastReceiverUtil.unRegister(activity.getApplicationContext(), mReceiver);
        }
    }

    // 后台状态直接保存在Receiver上，全进程共用一个对象
    public static class HomeKeyReceiver extends BroadcastReceiver {
        private static final String SYSTEM_DIALOG_REASON_KEY = "reason";
        private static final String SYSTEM_DIALOG_REASON_RECENT_APPS = "recentapps";
        private static final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";
        /**
         * The system sends this action with a "reason" extra, which onReceive reads to tell a home
         * press from the recent-apps key.
         */
        public static final IntentFilter filterHome = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);

        /**
         * Set by the first home press and cleared only in onActivityStarted, so it marks one
         * background period.
         */
        public boolean mbIsInBackward;

        private HomeKeyReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(action)) {
                String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
                // Any other reason is ignored, and a missing (null) reason matches neither
                // constant because equals is called on the constants.
                if (SYSTEM_DIALOG_REASON_HOME_KEY.equals(reason)) {
                    onHomeKeyPress(context);
                } else if (SYSTEM_DIALOG_REASON_RECENT_APPS.equals(reason)) {
                    onRecentAppKeyPress(context);
                }
            }
        }

        public final void onHomeKeyPress(Context context) {
            // Repeated home broadcasts while already in the background are dropped, so the report
            // and the badge schedule happen once per background period.
            if (!mbIsInBackward) {
                reportHomeKeyPress(context);
                showOppoBadge();
                mbIsInBackward = true;
            }
        }

        public final void onRecentAppKeyPress(Context context) {
        }

        public final void reportHomeKeyPress(Context context) {
            ReportProxy.logEvent(context, "stopApp", "homeKey");
            // Stores the moment the app was sent to the background, in epoch milliseconds.
            SettingsUtil.writeLong("last_put_backend", System.currentTimeMillis());
        }

        public final void showOppoBadge() {
            if (OppoBadgeMgr.isLegal()) {
                // 发一个倒计时的事件
                EventBus.getDefault().post(new OppoBadgeEvent(false));
                // The delay is in seconds and is converted to milliseconds, e.g. 5 becomes 5000;
                // the FORBID value skips scheduling, but the countdown event above has still been
                // posted.
                final int oppoBadgeDelayTime = ExperimentManager.getInstance().getExperiment(OppoBadgeDelayTimeExperiment.class).getOppoBadgeDelayTime();
                if (oppoBadgeDelayTime != OppoBadgeMgr.FORBID_OPPO_BADGE) {
                    ThreadUtils.postDelayed2UI(OppoBadgeMgr.getShowBadgeRunnable(), oppoBadgeDelayTime * 1000);
                }
            }
        }

        // 隐藏Badge和相关定时任务
        public final void hideOppoBadge() {
            if (OppoBadgeMgr.isLegal()) {
                // The badge count is cleared only when the stored flag says it is showing; the
                // sticky post lets subscribers that register later still receive the hidden state.
                boolean oppoBadgeIsShowing = SettingsUtil.readBoolean("oppo_badge_is_showing", Boolean.FALSE);
                if (oppoBadgeIsShowing) {
                    OppoBadgeMgr.hideOppoBadgeCount(ContextUtil.getContext());
                    EventBus.getDefault().postSticky(new OppoBadgeEvent(true));
                }
                // Cancelled even when nothing is showing, so a delayed show posted by
                // showOppoBadge does not fire after the user has returned.
                ThreadUtils.cancelUITask(OppoBadgeMgr.getShowBadgeRunnable());
            }
        }
    }
}
