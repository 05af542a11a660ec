/*
 * A started service that other code launches through startService or launchService, handling each
 * start by its "type" extra. onCreate marks the instance fresh, goes foreground below Android 7.0
 * and schedules a repeating alarm broadcast, which WakeReceiver turns into another start.
 * onStartCommand may send a throttled push-wake report and a one-time source report, and runs the
 * lock screen flow. That flow fetches, filters and stores data in GlobalConfig and launches
 * LockScreenActivity. onStartCommand then always calls BgJobManager.startJob, while onDestroy and
 * onTaskRemoved send the same broadcast again.
 */
package com.wellatro.news.util.fetchnews;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.wellatro.network.listener.ApiListenerWrapper;
import com.wellatro.news.HipuApplication;
import com.wellatro.news.experiment.ExperimentManager;
import com.wellatro.news.experiment.LockScreenYouhuaExperiment;
import com.wellatro.news.lockscreen.LockScreenActivity;
import com.wellatro.news.lockscreen.base.LockScreenManager;
import com.wellatro.news.lockscreen.response.LockScreenBean;
import com.wellatro.news.lockscreen.response.LockScreenLocalBean;
import com.wellatro.news.lockscreen.response.LockScreenOperator;
import com.wellatro.news.lockscreen.response.LockScreenResponse;
import com.wellatro.news.preference.GlobalConfig;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.Log;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.RomUtil;
import com.wellatro.report.OnlineReport;
import com.wellatro.report.Report;

import java.util.ArrayList;
import java.util.List;

import wellatro.data.rawlog.online.nano.OnlineUserActionReport;

public class NewsFetchService extends Service {

    /**
     * Type value that, when the lock screen experiment allows it, runs the lock screen flow.
     */
    public static final String LOCKSCREEN_SERVICE = "open_lockScreen";
    /**
     * Type value for the report branch, which also reads JPUSH_PROCESS_TIME and HAS_ACCOUNT from
     * the same intent.
     */
    public static final String JPUSH_WAKE = "JPUSH_WAKE";
    public static final String JPUSH_PROCESS_TIME = "jpush_process_time";
    public static final String HAS_ACCOUNT = "has_account";
    /**
     * Set by onCreate and cleared by the first onStartCommand, so the source check runs once per
     * service instance.
     */
    public boolean aliveUp;
    /**
     * Time of the last push-wake report for this instance; starting at 0 lets the first report
     * through.
     */
    public long lastReportJWakeTime = 0;
    public static final String ALIVE_SRC = "a_src";

    /**
     * Uses hasAccount false and a process time of 0.
     */
    public static void startService(Context context, String type) {
        startService(context, type, false, 0);
    }

    public static void startService(Context context, String type, boolean hasAccount, long jPushProcessTime) {
        Intent intent = new Intent(context, NewsFetchService.class);
        intent.putExtra("type", type);
        // Always tags the source "inner", so starts made through these helpers never send the
        // source report.
        intent.putExtra(ALIVE_SRC, "inner");
        intent.putExtra(HAS_ACCOUNT, hasAccount);
        intent.putExtra(JPUSH_PROCESS_TIME, jPushProcessTime);
        launchService(context, intent);
    }

    public static void launchService(Context context, Intent intent) {
        // Null contexts are ignored. Any exception from startService, such as the
        // IllegalStateException newer Android versions throw for background starts, is swallowed,
        // so the start may silently not happen.
        if (context == null) {
            return;
        }
        try {
            context.startService(intent);
        } catch (Exception e) {
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        Log.i("NewsFetchService", "GrayService->onCreate");
        super.onCreate();
        aliveUp = true;
        startForeground();
        addAlarmWake();
    }

    /**
     * 在Android 7.0以下启动前台服务
     */
    public final void startForeground() {
        try {
            int version = Build.VERSION.SDK_INT;
            // From Android 7.0 on, nothing happens here and the service is never made foreground.
            // Below API 18 it calls startForeground directly. From API 18 it first starts
            // GrayInnerService, and both services use id -1001 with an empty Notification.
            if (version < Build.VERSION_CODES.N/*android 7.0*/) {
                if (version < Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    startForeground(-1001, new Notification());
                } else {
                    startService(new Intent(this, GrayInnerService.class));
                    startForeground(-1001, new Notification());
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * 内部类，用于隐藏前台服务的通知
     */
    public static class GrayInnerService extends Service {
        @Override
        public void onCreate() {
            Log.i("NewsFetchService", "InnerService -> onCreate");
            super.onCreate();
        }

        /**
         * Takes the foreground slot with the same id and empty notification as the outer service,
         * then stops itself at once.
         */
        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
            Log.i("NewsFetchService", "InnerService -> onStartCommand");
            startForeground(-1001, new Notification());
            stopSelf();
            return super.onStartCommand(intent, flags, startId);
        }

        @Override
        public void onDestroy() {
            Log.i("NewsFetchService", "InnerService -> onDestroy");
            super.onDestroy();
        }

        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i("NewsFetchService", "GrayService->onStartCommand");
        // These defaults apply when a sticky restart passes a null intent. A non-null intent
        // without extras yields a null type, which becomes "default" below, and a null source,
        // which is not "inner" and so is reported.
        String type = "default";
        String a_src = "inner";
        if (intent != null) {
            type = intent.getStringExtra("type");
            a_src = intent.getStringExtra(ALIVE_SRC);
        }
        if (TextUtils.isEmpty(type)) {
            type = "default";
        }
        // This type can only come from the intent, so the intent is non-null inside this branch.
        if (JPUSH_WAKE.equals(type)) {
            long mainProcessTime = HipuApplication.getInstance().getMainProcessLaunchTime();
            long jPushProcessTime = intent.getLongExtra(JPUSH_PROCESS_TIME, 0);
            LogUtils.d("NewsFetchService", "mainProcessTime:" + mainProcessTime + "&&jPushProcessTime:" + jPushProcessTime);
            // Reports only when the main process launched no earlier than the given time; the
            // default of 0 passes for any nonnegative launch time.
            if (mainProcessTime >= jPushProcessTime) {
                final boolean fromWake = intent.getBooleanExtra(HAS_ACCOUNT, false);
                long current = System.currentTimeMillis();
                // Throttles reports to one per 5000 ms for each instance. Example: wakes at t and
                // t+3000 report only the first, and a wake at t+5000 reports again.
                if (current - lastReportJWakeTime >= 5000L) {
                    lastReportJWakeTime = current;
                    final OnlineUserActionReport onlineUserActionReport = new OnlineUserActionReport();
                    onlineUserActionReport.action = 19;
                    // "0" when HAS_ACCOUNT was true, "1" otherwise.
                    onlineUserActionReport.status = fromWake ? "0" : "1";
                    onlineUserActionReport.distribution = "jiguang";
                    new OnlineReport.Builder(17).OnlineUserActionReport(onlineUserActionReport).submit();
                    LogUtils.d("NewsFetchService", "fromWake && OnlineReport Success");
                } else {
                    LogUtils.d("NewsFetchService", "fromWake && OnlineReport Failure : Twice must be no less than 5 seconds");
                }
            }
        }
        if (aliveUp) {
            aliveUp = false;//第一次启动报告拉活情况
            if (!"inner".equals(a_src)) {
                new Report.Builder(604).extraParams("app_name", a_src).submit();
            }
            LogUtils.d("NewsFetchService", "aliveUp = " + a_src);
        }
        // 开启锁屏
        if (TextUtils.equals(LOCKSCREEN_SERVICE, type)&&
                ExperimentManager.getInstance()
                        .getExperiment(LockScreenYouhuaExperiment.class)
                        .openLockScreen()) {
            //已有锁屏数据
            if (!TextUtils.isEmpty(GlobalConfig.getInstance().getLockScreenLocal())) {
                LockScreenLocalBean localBean = JSON.parseObject(GlobalConfig.getInstance().getLockScreenLocal(), LockScreenLocalBean.class);
                //最近一小时还可以展示
                if (localBean != null && localBean.getLockScreenHasTimes() <= localBean.getLockScreenTimes() && System.currentTimeMillis() - localBean.getLockScreenHourTime() < 60 * 60 * 1000) {
                    //移除本地未消耗数据
                    RemoveLockData();
                    LockScreenActivity.launchActivity(ContextUtil.getContext());
                } else if (localBean != null && System.currentTimeMillis() - localBean.getLockScreenHourTime() > 60 * 60 * 1000) {
                    //一个小时后重新计算
                    localBean.setLockScreenHasTimes(0);
                    GlobalConfig.getInstance().setLockScreenLocal(JSON.toJSON(localBean).toString());
                    getLockScreenData();
                }
            } else {
                //第一次去拉取数据
                getLockScreenData();
            }
        }
        // start work
        BgJobManager.startJob(this);

        // START_STICKY asks the system to recreate the service after it is killed and call
        // onStartCommand again, possibly with a null intent.
        return START_STICKY;
    }

    /**
     * 获取锁屏数据
     */
    public final void getLockScreenData() {
        // Success passes the response to initLockScreenData, and failures get only
        // ApiListenerWrapper's own handling.
        LockScreenOperator.getInstance().loadLockScreenList().subscribe(new ApiListenerWrapper<LockScreenResponse>() {
            @Override
            public void onSuccess(LockScreenResponse response) {
                initLockScreenData(response);
            }

            @Override
            public void onFail(Throwable e) {
                super.onFail(e);
            }
        });
    }

    /**
     * 初始化本地数据
     *
     * @param response 服务器数据
     */
    public final void initLockScreenData(LockScreenResponse response) {
        // Keeps the first copy of each set of equal beans, and only beans whose date is still
        // ahead of now. Example: [X expired, Y, Y] with Y in the future keeps [Y].
        if (response != null && response.getLockScreenBeanList() != null && response.getLockScreenBeanList().size() > 0) {
            List<LockScreenBean> list = response.getLockScreenBeanList();
            List<LockScreenBean> filterList = new ArrayList<>();
            for (LockScreenBean bean : list) {
                if (!filterList.contains(bean)) {
                    if (System.currentTimeMillis() < bean.getDate()) {
                        filterList.add(bean);
                    }
                }
            }
            //存入过滤后的数据
            response.setLockScreenBeanList(filterList);
            // Saved even when filtering empties the list, replacing the older data; the lock
            // screen launches only for a non-empty result.
            GlobalConfig.getInstance().setLockScreenData(JSON.toJSON(response).toString());
            //弹出锁屏
            if (filterList.size() > 0) {
                LockScreenActivity.launchActivity(ContextUtil.getContext());
            }
        }
    }

    /**
     * 移除上一个展示完成的本地数据
     */
    public void RemoveLockData() {
        // Expects stored lock screen data that parses to a response; this method runs only from
        // the branch where local state exists.
        LockScreenResponse response = JSON.parseObject(GlobalConfig.getInstance().getLockScreenData(), LockScreenResponse.class);
        List<LockScreenBean> list = response.getLockScreenBeanList();
        LockScreenLocalBean localBean;
        if (TextUtils.isEmpty(GlobalConfig.getInstance().getLockScreenLocal())) {
            localBean = new LockScreenLocalBean();
        } else {
            localBean = JSON.parseObject(GlobalConfig.getInstance().getLockScreenLocal(), LockScreenLocalBean.class);
        }
        //当前时间-锁屏展示时间 >= 服务器返回的时间间隔  && 没有消耗 && isShow == true
        if (list != null && list.size() > 0 && (System.currentTimeMillis() - localBean.getLockScreenTime() >= response.getShowInterval() * 60 * 1000) && !localBean.isConsumption() && localBean.isShow()) {
            //移除第一个数据
            if (list.size() > 0) {
                // Reached only when the list has items and at least showInterval minutes have
                // passed since the last show (30 gives 1,800,000 ms). The local state must also be
                // unconsumed and marked to show. At most the head item is dropped per call.
                list.remove(0);
            }
            response.setLockScreenBeanList(list);
            //替换掉全局数据
            GlobalConfig.getInstance().setLockScreenData(JSON.toJSON(response).toString());
            //已经消耗
            localBean.setConsumption(true);
            // With consumption set, a second call on this state removes nothing more.
            GlobalConfig.getInstance().setLockScreenLocal(JSON.toJSON(localBean).toString());
        }
    }

    /**
     * 增加alarm拉活
     */
    public final void addAlarmWake() {
        // No alarm is set when RomUtil.isHuawei() is true.
        if (RomUtil.isHuawei()) {
            return;
        }
        try {
            final AlarmManager alarmManager = (AlarmManager) this.getSystemService(Context.ALARM_SERVICE);
            // RTC_WAKEUP wakes the device; the first alarm fires one interval from now, then about
            // every 600,000 ms, and inexact timing lets the system batch deliveries.
            final long aliveInterval = 10 * 60 * 1000L; // 每10分钟发送一次唤醒广播
            final Intent i = new Intent();
            i.setAction("wellatro.intent.action.GRAY_WAKE");
            // From Android 8 an implicit broadcast reaches a manifest receiver only with a package.
            i.setPackage(getPackageName());
            // The fixed request code with FLAG_UPDATE_CURRENT yields the same PendingIntent on
            // each onCreate, so AlarmManager replaces the earlier alarm instead of adding one.
            // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later.
            final PendingIntent alarmIntent = PendingIntent.getBroadcast(this, 6666, i,
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + aliveInterval, aliveInterval, alarmIntent);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    @Override
    public void onDestroy() {
        Log.i("NewsFetchService", "GrayService->onDestroy");
        // The GRAY_WAKE broadcast, which WakeReceiver turns into a start with type "alarm", goes
        // out before the lock receiver is unregistered.
        Intent i = new Intent();
        i.setAction("wellatro.intent.action.GRAY_WAKE");
        i.setPackage(getPackageName());
        getApplication().sendBroadcast(i);
        LockScreenManager.getInstance().unRegisterLockReceiver(this);
        super.onDestroy();
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        Log.i("NewsFetchService", "GrayService->onTaskRemoved");
        super.onTaskRemoved(rootIntent);
        // Sends the same broadcast when the app's task is removed.
        Intent i = new Intent();
        i.setAction("wellatro.intent.action.GRAY_WAKE");
        i.setPackage(getPackageName());
        sendBroadcast(i);
    }
}
