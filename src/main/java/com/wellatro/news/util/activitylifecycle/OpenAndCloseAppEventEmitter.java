/*
 * Reports app start, foreground and background transitions, and keeps timing state used by ad
 * features. onAppForeground records the foreground time and tells JiLiAdManager how long the app
 * was away. It also flags first activation and sends the open-app logs, delaying them two seconds
 * when no user id is known yet. onAppBackground adds the foreground span to a stored total and
 * sends duration and close-app reports. It then flushes the offline log and sets the next open
 * source to continue. The two timestamp fields are shared between these calls, so away time is
 * computed only after a background transition has been seen.
 */
package com.wellatro.news.util.activitylifecycle;

import android.content.Context;
import android.content.SharedPreferences;

import com.wellatro.account.api.AccountApiService;
import com.wellatro.ad.AdvertisementModule;
import com.wellatro.ad.JiLi.JiLiAdManager;
import com.wellatro.beehive.api.ApiServiceManager;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.message.PushMeta;
import com.wellatro.news.deviceInfo.DeviceInfoReportUtils;
import com.wellatro.news.preference.GlobalConfig;
import com.wellatro.news.report.LoginWayTransformer;
import com.wellatro.news.report.OpenAppFirstScrollOnlineReport;
import com.wellatro.news.util.HuaWeiChannelUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.activitylifecycle.activitycounter.ActivityCounter;
import com.wellatro.news.util.activitylifecycle.appstate.IAppStateListener;
import com.wellatro.report.LogOfflineFile;
import com.wellatro.report.OnlineReport;
import com.wellatro.report.Report;
import com.wellatro.report.ReportProxy;
import com.wellatro.report.ThreadPoolUtil;

import java.util.Timer;
import java.util.TimerTask;

import wellatro.data.rawlog.online.nano.OnlineEntity;
import wellatro.data.rawlog.online.nano.OnlinePushInfo;
import wellatro.data.rawlog.online.nano.OnlineUserActionReport;

public final class OpenAndCloseAppEventEmitter implements IAppStateListener {

    /**
     * foregroundPoint and backgroundPoint are wall-clock milliseconds; zero means that transition
     * has not happened since this object was created.
     */
    public long foregroundPoint;
    public long backgroundPoint;

    /**
     * Backed by the "adImpression" preferences file, which holds foreground_point and the
     * accumulated ad_floating_foreground_time.
     */
    public final SharedPreferences mPreference;

    public OpenAndCloseAppEventEmitter() {
        mPreference = AdvertisementModule.getApplicationContext()
                .getSharedPreferences("adImpression", Context.MODE_PRIVATE);
    }

    @Override
    public void onAppStart() {
        // Login way is 1 when there is no account or the active account is a guest; otherwise it
        // comes from the account service. It is computed on the calling thread, and only the
        // submission runs on the pool.
        final int loginWay = GlobalDataCache.getInstance().hasAccount() && !GlobalDataCache.getInstance().getActiveAccount().isGuestAccount() ? ApiServiceManager.get(AccountApiService.class).getLoginWay() : 1;
        ThreadPoolUtil.getInstance().executeTask(() ->
                new Report.Builder(2).loginWay(loginWay).submit()
        );
    }

    @Override
    public void onAppForeground() {
        foregroundPoint = System.currentTimeMillis();
        mPreference.edit().putLong("foreground_point", foregroundPoint).apply();
        if (backgroundPoint > 0) {
            // Away time is in whole seconds; for example, background at 10000 ms and foreground at
            // 73500 ms gives 63.
            long unreadAppDuration = (foregroundPoint - backgroundPoint) / 1000;
            JiLiAdManager.getInstance().onAppReturn(unreadAppDuration);
        }
        int mark = 0;
        // mark becomes 1 when an online user not yet flagged active comes to the foreground, and
        // configActiveUser is called in that case.
        if (GlobalConfig.getInstance().isOnlineUser() && !GlobalConfig.getInstance().isActiveUser()) {
            GlobalConfig.getInstance().configActiveUser();
            mark = 1;
        }

        OnlineUserActionReport onlineUserActionReport = new OnlineUserActionReport();
        onlineUserActionReport.action = 19;
        onlineUserActionReport.status = mark == 1 ? "1" : "0";
        onlineUserActionReport.loginStatus = LoginWayTransformer.toOnlineReportLoginWay(GlobalDataCache.getInstance().hasAccount() && !GlobalDataCache.getInstance().getActiveAccount().isGuestAccount() ? ApiServiceManager.get(AccountApiService.class).getLoginWay() : 1);
        // onAppBackground sets openFrom to 4, which getOpenFrom maps to "continue".
        onlineUserActionReport.openFrom = ActivityCounter.getInstance().openFrom;
        LogUtils.d("OpenAndCloseAppEventEmitter", "onlineUserActionReport.openFrom = " + ActivityCounter.getInstance().openFrom);

        HuaWeiChannelUtil.HuaWeiEntity entity = new HuaWeiChannelUtil.HuaWeiEntity();
        if (GlobalDataCache.getInstance().getActiveAccount().userid == -1) {
            // user id not available yet, report after a delay
            Timer timer = new Timer();
            // The report object is built before scheduling, so its fields reflect foreground time,
            // while push info and open source are read when the task runs. The task runs on the
            // Timer's own thread and cancels the Timer afterwards so that thread can end.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    reportOpenAppLog(onlineUserActionReport, entity);
                    timer.cancel();
                }
            }, 2000);
        } else reportOpenAppLog(onlineUserActionReport, entity);
    }

    public final void reportOpenAppLog(OnlineUserActionReport onlineUserActionReport, HuaWeiChannelUtil.HuaWeiEntity entity) {
        PushMeta pushMeta = ActivityCounter.getInstance().pushMeta;
        // Each push field falls back to an empty string when ActivityCounter holds no push
        // metadata.
        OnlinePushInfo info = new OnlineReport.OnlinePushInfoBuilder().pID(pushMeta == null ? "" : pushMeta.pid)
                .rstype(pushMeta == null ? "" : pushMeta.rstype)
                .rtype(pushMeta == null ? "" : pushMeta.rtype)
                .transInfo("push_log", pushMeta == null ? "" : pushMeta.pushLog)
                .transInfo("log_meta", pushMeta == null ? "" : pushMeta.log_meta)
                .build();

        new OnlineReport.Builder(9).OnlineUserActionReport(onlineUserActionReport)
                .adCallback(entity.callback)
                .adChannel(entity.channel)
                .adTaskid(entity.taskid)
                .pushInfo(info)
                .page(1)
                .submit();

        new Report.Builder(1602)
                .extraParams("open_from", getOpenFrom())
                .submit();
        ReportProxy.logEvent(null, "openApp");

        OpenAppFirstScrollOnlineReport.setOnOpenApp();
    }

    public final String getOpenFrom() {
        // Codes 1 to 4 map to click icon, push, deeplink and continue; any other value yields an
        // empty string.
        switch (ActivityCounter.getInstance().openFrom) {
            case 1:
                return "from_clickicon";
            case 2:
                return "from_push";
            case 3:
                return "from_deeplink";
            case 4:
                return "continue";
            default:
                return "";
        }
    }

    @Override
    public void onAppBackground() {
        backgroundPoint = System.currentTimeMillis();

        // Milliseconds since the last onAppForeground. This span is added to the stored total
        // whatever its sign, but the duration report below is sent only when it is positive.
        long duration = backgroundPoint - foregroundPoint;

        long totalDuration = mPreference.getLong("ad_floating_foreground_time", 0) +
                duration;
        mPreference.edit().putLong("ad_floating_foreground_time", totalDuration).apply();

        if (duration > 0) {
            OnlineEntity onlineEntity = new OnlineEntity();
            // The millisecond span is cast to int for the report field.
            onlineEntity.durationMsec = (int) duration;
            new OnlineReport.Builder(10).onlineEntity(onlineEntity).page(1).submit();
        }

        new Report.Builder(1601).submit();
        ReportProxy.logEvent(null, "closeApp");

        LogOfflineFile.sendNow();
        ActivityCounter.getInstance().openFrom = 4;
        DeviceInfoReportUtils.getInstance().reportAntiDeviceInfo();

        JiLiAdManager.getInstance().onAppBackground();
    }
}
