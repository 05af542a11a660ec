/*
 * Reports app start, foreground and background events to user-action and online logs, and keeps ad
 * timing figures. The two timestamp fields are shared between the callbacks: going to the
 * foreground measures how long the app was in the background, and going to the background measures
 * the foreground session and adds it to a total kept in the "adImpression" preferences. The
 * open-app report is built on foreground and sent either at once or after a 2000 ms Timer delay.
 * Going to the background sets the open source to 4, so the next open is reported as "continue"
 * unless that value is changed first.
 */
package unnamed;

import com.wellatro.news.thread.ThreadUtils;

import android.content.Context;
import android.content.SharedPreferences;

import com.wellatro.news.data.message.PushMeta;

import java.util.Timer;
import java.util.TimerTask;

import wellatro.data.rawlog.online.nano.OnlineEntity;
import wellatro.data.rawlog.online.nano.OnlinePushInfo;
import wellatro.data.rawlog.online.nano.OnlineUserActionReport;
import com.wellatro.news.util.LogUtils;

public final class AppLifecycleReporter implements AppLifecycleListener {
    /**
     * Both are 0 until their first transition, and onAppForeground skips the dwell report while
     * backgroundTime is still 0.
     */
    public long backgroundTime;
    public long foregroundTime;
    public final SharedPreferences prefs = AppComponent.getAppContext().getSharedPreferences("adImpression", Context.MODE_PRIVATE);

    /**
     * Static bridge that lets the anonymous TimerTask reach reportOpenAppDetails on this reporter.
     */
    public static void dispatchOpenAppReport(AppLifecycleReporter reporter, OnlineUserActionReport onlineUserActionReport, AdAttribution.DefaultsHolder defaultsHolder) {
        reporter.reportOpenAppDetails(onlineUserActionReport, defaultsHolder);
    }

    @Override
    public void onAppStart() {
        int loginStatus;
        // Users without the account feature, and guests, count as login status 1; everyone else
        // takes the status of the login event.
        if (!DataCacheManager.getInstance().hasAccountFeature() || DataCacheManager.getInstance().getAccount().isGuest()) {
            loginStatus = 1;
        } else {
            loginStatus = EventBus2.get(LoginEventType.class).getStatus();
        }
        // The report runs on a worker thread; loginStatus is assigned exactly once, so the lambda
        // can capture it.
        ThreadUtils.exec(() -> new UserActionReporter.Builder(2).setLoginStatus(loginStatus).report());
    }

    @Override
    public void onAppForeground() {
        this.foregroundTime = System.currentTimeMillis();
        this.prefs.edit().putLong("foreground_point", this.foregroundTime).apply();
        long lastBackgroundTime = this.backgroundTime;
        if (lastBackgroundTime > 0) {
            // Background time in whole seconds: background at 10,000 ms and foreground at 75,500
            // ms give 65,500 / 1000 = 65.
            JiLiAdManager.getInstance().onDwellFinished((this.foregroundTime - lastBackgroundTime) / 1000);
        }
        boolean newActiveUser = false;
        // Only for users flagged as new online users: their first foreground reports "1" and marks
        // them, later ones report "0". Every other user reports "0".
        if (SettingsManager.getInstance().isYdNewOnlineUser()) {
            boolean isYdNewActiveUser = SettingsManager.getInstance().isYdNewActiveUser();
            if (!isYdNewActiveUser) {
                SettingsManager.getInstance().markYdNewActiveUser();
            }
            newActiveUser = !isYdNewActiveUser;
        }
        OnlineUserActionReport onlineUserActionReport = new OnlineUserActionReport();
        onlineUserActionReport.action = 19;
        onlineUserActionReport.status = newActiveUser ? "1" : "0";
        onlineUserActionReport.loginStatus = LoginStatusHelper.toLoginStatus(DataCacheManager.getInstance().hasAccountFeature() && !DataCacheManager.getInstance().getAccount().isGuest() ? EventBus2.get(LoginEventType.class).getStatus() : 1);
        onlineUserActionReport.openFrom = AppLifecycleTracker.getInstance().onlineOpenFrom;
        LogUtils.d("OpenAndCloseAppEventEmitter", "onlineUserActionReport.openFrom = " + AppLifecycleTracker.getInstance().onlineOpenFrom);
        final AdAttribution.DefaultsHolder defaultsHolder = new AdAttribution.DefaultsHolder();
        // When loginTimestamp is -1 the report is sent after 2000 ms on the Timer's own thread,
        // which then cancels the timer; otherwise it is sent at once on the calling thread.
        if (DataCacheManager.getInstance().getAccount().loginTimestamp == -1) {
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    AppLifecycleReporter.dispatchOpenAppReport(AppLifecycleReporter.this, onlineUserActionReport, defaultsHolder);
                    timer.cancel();
                }
            }, 2000L);
        } else {
            reportOpenAppDetails(onlineUserActionReport, defaultsHolder);
        }
    }

    @Override
    public void onAppBackground() {
        this.backgroundTime = System.currentTimeMillis();
        // Length of this foreground session in ms; it is added to the running total stored under
        // ad_floating_foreground_time.
        long foregroundDuration = this.backgroundTime - this.foregroundTime;
        long storedForegroundTime = this.prefs.getLong("ad_floating_foreground_time", 0);
        this.prefs.edit().putLong("ad_floating_foreground_time", storedForegroundTime + foregroundDuration).apply();
        // The online duration entity is logged only for a positive duration.
        if (foregroundDuration > 0) {
            OnlineEntity onlineEntity = new OnlineEntity();
            onlineEntity.durationMsec = (int) foregroundDuration;
            new OnlineLogBuilders.OnlineLogBuilder(10).addEntity(onlineEntity).setPage(1).commit();
        }
        UserActionReporter.Builder builder = new UserActionReporter.Builder(1601);
        builder.report();
        ActionTracker.logEvent(null, "closeApp");
        OfflineReportLogger.notifyFlush();
        // After this, getOpenFromSource returns "continue" on the next foreground unless the value
        // is changed first.
        AppLifecycleTracker.getInstance().onlineOpenFrom = 4;
        ConnectivityRefresher.getInstance().onNetworkChanged();
        JiLiAdManager.getInstance().flushToasts();
    }

    public final void reportOpenAppDetails(OnlineUserActionReport onlineUserActionReport, AdAttribution.DefaultsHolder defaultsHolder) {
        PushMeta pushMeta = AppLifecycleTracker.getInstance().pushMeta;
        // Without push metadata, every push field and trans-info value is sent as an empty string.
        OnlinePushInfo pushInfo = new OnlineLogBuilders.PushInfoBuilder().setPid(pushMeta == null ? "" : pushMeta.pid).setRstype(pushMeta == null ? "" : pushMeta.rstype).setRtype(pushMeta == null ? "" : pushMeta.rtype).addTransInfo("push_log", pushMeta == null ? "" : pushMeta.pushLog).addTransInfo("log_meta", pushMeta == null ? "" : pushMeta.log_meta).build();
        new OnlineLogBuilders.OnlineLogBuilder(9).setUserActionReport(onlineUserActionReport).setAdCallback(defaultsHolder.adCallback).setAdChannel(defaultsHolder.adChannel).setAdTaskid(defaultsHolder.adTaskId).setPushInfo(pushInfo).setPage(1).commit();
        UserActionReporter.Builder builder = new UserActionReporter.Builder(1602);
        builder.addParam("open_from", getOpenFromSource());
        builder.report();
        ActionTracker.logEvent(null, "openApp");
        ReportGate.enableReport();
    }

    public final String getOpenFromSource() {
        // Maps 1 to click-icon, 2 to push, 3 to deeplink and 4 to "continue"; any other value
        // gives an empty string.
        int openFrom = AppLifecycleTracker.getInstance().onlineOpenFrom;
        if (openFrom == 1) {
            return "from_clickicon";
        }
        if (openFrom == 2) {
            return "from_push";
        }
        if (openFrom == 3) {
            return "from_deeplink";
        }
        if (openFrom != 4) {
            return "";
        }
        return "continue";
    }
}
