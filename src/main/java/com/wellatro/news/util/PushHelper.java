/*
 * Coordinates the app's push channels. A process-wide singleton holds the user's push settings and
 * a registration flag per vendor. It starts GeTui and the vendor channel that IPushDelegate
 * reports, and it sends requests to bind push tokens to the server. initPush is the entry point:
 * it may start GeTui, then on the logic thread runs initSystemPush, schedules a repeating query
 * alarm through startPushQuery and submits a status report. readSettings feeds enablePush, which
 * gates that alarm, and setPushNotification links the user's toggle to token binding, pausing or
 * resuming the services, and reporting.
 */
package com.wellatro.news.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.hihonor.push.sdk.HonorPushClient;
import com.igexin.sdk.PushManager;
import com.qihoo360.replugin.RePlugin;
import com.wellatro.news.HipuService;
import com.wellatro.news.api.BaseAPITask;
import com.wellatro.news.api.push.PushBindGeTuiTokenApi;
import com.wellatro.news.api.push.PushBindHonorTokenApi;
import com.wellatro.news.api.push.PushBindHuaweiTokenApi;
import com.wellatro.news.api.push.PushBindOppoTokenApi;
import com.wellatro.news.api.push.PushBindUmengTokenApi;
import com.wellatro.news.api.push.PushBindVivoTokenApi;
import com.wellatro.news.api.push.PushBindXiaomiTokenApi;
import com.wellatro.news.common.util.PermissionUtil;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.preference.GlobalConfig;
import com.wellatro.news.preference.UserConfig;
import com.wellatro.news.push.IPushDelegate;
import com.wellatro.news.push.YdPushUtil;
import com.wellatro.news.push.getui.GeTuiPushDelegate;
import com.wellatro.news.push.umeng.UmengPushDelegate;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.ui.guide.privacy.PrivacyUtil;
import com.wellatro.report.Report;
import com.wellatro.report.ReportProxy;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PushHelper {
    /**
     * Created eagerly when the class loads, so ContextUtil.getContext() must already return a
     * usable context the first time PushHelper is touched.
     */
    public static final PushHelper INSTANCE = new PushHelper();
    public final Context context;
    /**
     * Registration flags start false and change only through the setters or direct field writes;
     * rebindPushToken reads them to decide which vendor token, if any, to bind again.
     */
    public boolean isHonorPushRegistered;
    public boolean isHuaweiPushRegistered;
    public boolean isMiPushRegistered;
    public boolean isOppoPushRegistered;
    public boolean isPopupEnabled;
    public boolean isPushEnabled;
    public boolean isPushSoundMuted;
    public boolean isUmengPushRegistered;
    public boolean isVivoPushRegistered;

    /**
     * Defaults before readSettings runs: push and popup on, and sound muted.
     */
    public PushHelper() {
        this.isPushEnabled = true;
        this.isPopupEnabled = true;
        this.isPushSoundMuted = true;
        this.context = ContextUtil.getContext();
    }

    public static PushHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Initializes the vendor delegate, then subscribes to topics stored as JSON under
     * "push_topic_list". For example, {"topics":["a","b"]} leads to registerTopic(["a","b"]). A
     * missing setting or a missing "topics" array subscribes to nothing, and a parse error is
     * printed and dropped.
     */
    public static void registXiaomiPushService() {
        IPushDelegate.getInstance().init();
        String xiaomi_string = SettingsUtil.readString("push_topic_list");
        if (xiaomi_string != null) {
            try {
                JSONArray topicList = new JSONObject(xiaomi_string).optJSONArray("topics");
                if (topicList != null) {
                    String[] topics = new String[topicList.length()];
                    for (int i = 0; i < topicList.length(); i++) {
                        topics[i] = topicList.optString(i);
                    }
                    registPushTopics(topics);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Null or empty arrays are ignored, so the delegate is never asked to register zero topics.
     */
    public static void registPushTopics(String[] topics) {
        if (topics != null && topics.length >= 1) {
            IPushDelegate.getInstance().registerTopic(topics);
        }
    }

    public void umengPreInit() {
    }

    /**
     * Acts only when the active vendor is Xiaomi. The bind request runs asynchronously and
     * subscribes to the server's topic list only when both the task result and the API result
     * succeed. The operation time is saved right after dispatch, so it is recorded even if the
     * request later fails.
     */
    public void bindMiPushToken() {
        if (TextUtils.equals("xiaomiPush", IPushDelegate.getInstance().getPushType())) {
            new PushBindXiaomiTokenApi(new BaseTaskListener() {

                @Override
                public void onAllFinish(BaseTask task) {
                    if (task instanceof PushBindXiaomiTokenApi) {
                        PushBindXiaomiTokenApi api = (PushBindXiaomiTokenApi) task;
                        if (api.getResult().isSuccessful() && api.getAPIResult().isSuccessful()) {
                            PushHelper.registPushTopics(api.getTopicList());
                        }
                    }
                }
            }).dispatch();
            RefreshControlUtil.saveLastOperationTime(RefreshControlUtil.OPERATION.BIND_XIAOMI_PUSH_TOKEN);
        }
    }

    public boolean isPushEnabled() {
        return this.isPushEnabled;
    }

    public void setPushEnabled(boolean pushEnabled) {
        this.isPushEnabled = pushEnabled;
    }

    public boolean isPopupEnabled() {
        return this.isPopupEnabled;
    }

    public void setPopupEnabled(boolean popupEnabled) {
        this.isPopupEnabled = popupEnabled;
    }

    public void setMiPushRegistered(boolean miPushRegistered) {
        this.isMiPushRegistered = miPushRegistered;
    }

    public void setHuaweiPushRegistered(boolean huaweiPushRegistered) {
        this.isHuaweiPushRegistered = huaweiPushRegistered;
    }

    public void setHonorPushRegistered(boolean honorPushRegistered) {
        this.isHonorPushRegistered = honorPushRegistered;
    }

    public void setOppoPushRegistered(boolean oppoPushRegistered) {
        this.isOppoPushRegistered = oppoPushRegistered;
    }

    public void setVivoPushRegistered(boolean vivoPushRegistered) {
        this.isVivoPushRegistered = vivoPushRegistered;
    }

    public boolean isPushSoundMuted() {
        return this.isPushSoundMuted;
    }

    public void setPushSoundMuted(boolean pushSoundMuted) {
        this.isPushSoundMuted = pushSoundMuted;
    }

    /**
     * The sound setting falls back to false when it has never been saved.
     */
    public void readSettings() {
        this.isPushEnabled = UserConfig.getInstance().getEnablePush();
        this.isPopupEnabled = UserConfig.getInstance().getEnablePopup();
        this.isPushSoundMuted = SettingsUtil.readBoolean("mute_push_sound", Boolean.FALSE);
    }

    /**
     * Leaves isPopupEnabled unchanged. It also unmutes the sound, unlike the constructor's
     * default.
     */
    public void resetSettings() {
        this.isPushEnabled = true;
        this.isPushSoundMuted = false;
    }

    /**
     * Does nothing unless enablePush holds. Request code 0 with the same service intent yields the
     * same PendingIntent, and AlarmManager cancels an existing alarm for that PendingIntent before
     * setting the new one. Repeated calls therefore reschedule one alarm rather than stacking
     * several. The service_type extra tells HipuService which job to run.
     */
    public void startPushQuery() {
        if (enablePush()) {
            AlarmManager am = (AlarmManager) this.context.getSystemService(Context.ALARM_SERVICE);
            if (am != null) {
                PendingIntent pi = PendingIntent.getService(this.context, 0, new Intent(this.context, HipuService.class).putExtra("service_type", 80), PendingIntent.FLAG_IMMUTABLE);
                try {
                    // A wakeup alarm, so it can wake the device.
                    // The first run is 5 hours from now, then every 5 hours. Failures are
                    // swallowed, so no query is scheduled and nothing is reported.
                    am.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + AlarmManager.INTERVAL_HOUR * 5, AlarmManager.INTERVAL_HOUR * 5, pi);
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Pauses Umeng and GeTui first, then disconnects the vendor channel. Only the disconnect is
     * guarded, so its exception is printed and ignored; resumePushService has no such guard.
     */
    public void pausePushService() {
        UmengPushDelegate.getInstance(this.context).pausePushService();
        GeTuiPushDelegate.getInstance(this.context).pausePushService();
        try {
            LogUtils.i("allpush", "pausePushService:disconnectPush");
            IPushDelegate.getInstance().disconnectPush();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void resumePushService() {
        UmengPushDelegate.getInstance(this.context).resumePushService();
        GeTuiPushDelegate.getInstance(this.context).resumePushService();
        LogUtils.i("allpush", "resumePushService:connectPush");
        IPushDelegate.getInstance().connectPush();
    }

    /**
     * GeTui starts on the caller's thread, and only when the permission flag in GlobalConfig
     * allows it. The init time is committed here right after posting, before the posted work runs,
     * and initSystemPush may commit it again.
     */
    public void initPush() {
        if (GlobalConfig.getInstance().getAllowGxbPermission()) {
            initGeTuiPush();
        }
        ThreadUtils.post2Logic(new Runnable() {

            @Override
            public void run() {
                String offOn;
                String offOn2;
                String thirdPartInfo;
                LogUtils.d("allpush", "pushHelper initPush");
                PushHelper.this.initSystemPush();
                PushHelper.this.startPushQuery();
                // The global status is ON only when system notifications are enabled and the user
                // setting is on. notification_status reflects the system setting alone.
                if (!YdPushUtil.isNotificationsEnabled() || !PushHelper.getInstance().isPushEnabled()) {
                    offOn = "OFF";
                } else {
                    offOn = "ON";
                }
                if (YdPushUtil.isNotificationsEnabled()) {
                    offOn2 = "ON";
                } else {
                    offOn2 = "OFF";
                }
                // On MIUI the report carries "MIUI" plus its version. Elsewhere it carries the
                // version name joined to the version code with no separator.
                if (DeviceHelper.getInstance().isMIUI()) {
                    thirdPartInfo = "MIUI" + DeviceHelper.getInstance().getMIUIVer();
                } else {
                    thirdPartInfo = DeviceHelper.getInstance().getVersionName() + DeviceHelper.getInstance().getVersionCode();
                }
                new Report.Builder(88).extraParams("notification_status", offOn2).extraParams("global_push_status", offOn).extraParams("ThirdOsVersion", thirdPartInfo).extraParams("system_lockscreen_status", PermissionUtil.hasWindowPermission(PushHelper.this.context) ? "ON" : "OFF").submit();
            }
        });
        GlobalConfig.getInstance().commitSysPushInitTime();
    }

    /**
     * Synchronized, so overlapping calls from different threads cannot run vendor initialization
     * at the same time. Nothing happens while the vendor type is empty or the privacy prompt still
     * needs showing. The switch maps xiaomi to 0, oppo to 1, huawei to 2 and vivo to 3. Any other
     * type stays at -1: its token request is reported and the init time is committed, but no
     * delegate is initialized.
     */
    @WorkerThread
    public synchronized void initSystemPush() {
        LogUtils.i("allpush", "initSystemPush");
        String type = IPushDelegate.getInstance().getPushType();
        if (!TextUtils.isEmpty(type) && !PrivacyUtil.needShowPrivacy()) {
            LogUtils.i("allpush", "initSystemPush:type = " + type);
            YdPushUtil.reportRequestToken(type);
            int index = -1;
            switch (type) {
                case "oppoPush":
                    index = 1;
                    break;
                case "vivoPush":
                    index = 3;
                    break;
                case "huaweiPush":
                    index = 2;
                    break;
                case "xiaomiPush":
                    index = 0;
                    break;
                default:
                    break;
            }
            // The Xiaomi path goes through registXiaomiPushService, which initializes the delegate
            // and also subscribes to stored topics. The Oppo, Huawei and Vivo paths only
            // initialize it.
            if (index == 0) {
                registXiaomiPushService();
            } else if (index != 1) {
                if (index == 2) {
                    // make sure the Huawei plugin is loaded before initializing its push
                    if (RePlugin.isPluginInstalled("huaweiplug") && !RePlugin.isPluginDexExtracted("huaweiplug")) {
                        RePlugin.fetchContext("huaweiplug");
                    }
                    IPushDelegate.getInstance().init();
                } else if (index == 3) {
                    IPushDelegate.getInstance().init();
                }
            } else {
                IPushDelegate.getInstance().init();
            }
            GlobalConfig.getInstance().commitSysPushInitTime();
        }
    }

    /**
     * Every call reports a token request for getuiPush, so repeated starts report repeatedly.
     */
    public final void initGeTuiPush() {
        PushManager.getInstance().setIpInterval(getInstance().context, 60L);
        LogUtils.i("allpush", "initGeTuiPush:init");
        GeTuiPushDelegate.getInstance(this.context).init();
        YdPushUtil.reportRequestToken("getuiPush");
    }

    /**
     * The Umeng binding depends only on its own flag, not on the vendor type. The local index here
     * orders vendors differently from initSystemPush and adds honor as 4. A vendor request goes
     * out only when its flag is set; for example, "vivoPush" with isVivoPushRegistered false sends
     * nothing for the vendor. Requests have null listeners, so their results are not handled here.
     */
    public void rebindPushToken() {
        BaseAPITask api = null;
        if (this.isUmengPushRegistered) {
            new PushBindUmengTokenApi(null).dispatch();
        }
        String type = IPushDelegate.getInstance().getPushType();
        if (!TextUtils.isEmpty(type)) {
            int index = -1;
            switch (type) {
                case "oppoPush":
                    index = 2;
                    break;
                case "vivoPush":
                    index = 3;
                    break;
                case "huaweiPush":
                    index = 1;
                    break;
                case "xiaomiPush":
                    index = 0;
                    break;
                case "honorPush":
                    index = 4;
                    break;
                default:
                    break;
            }
            if (index == 0) {
                if (this.isMiPushRegistered) {
                    api = new PushBindXiaomiTokenApi(null);
                }
            } else if (index == 1) {
                if (this.isHuaweiPushRegistered) {
                    api = new PushBindHuaweiTokenApi(null);
                }
            } else if (index == 2) {
                if (this.isOppoPushRegistered) {
                    api = new PushBindOppoTokenApi(null);
                }
            } else if (index == 3) {
                if (this.isVivoPushRegistered) {
                    api = new PushBindVivoTokenApi(null);
                }
            } else if (index == 4 && this.isHonorPushRegistered) {
                api = new PushBindHonorTokenApi(null);
            }
            if (api != null) {
                api.dispatch();
            }
        }
    }

    /**
     * True only when the user setting is on, an account exists and no privacy prompt is pending.
     */
    public final boolean enablePush() {
        return this.isPushEnabled && GlobalDataCache.getInstance().hasAccount() && !PrivacyUtil.needShowPrivacy();
    }

    public void setPushSupport(String pushDestination, boolean supported) {
        GlobalConfig.getInstance().setPushSupport(pushDestination, supported);
    }

    public boolean isPushSupport(String pushDestination) {
        return GlobalConfig.getInstance().isPushSupport(pushDestination);
    }

    /**
     * Asks the Honor SDK on every call; the answer is not cached.
     */
    public boolean isHonorPushSupport() {
        return HonorPushClient.getInstance().checkSupportHonorPush(this.context);
    }

    public void resetThirdPush() {
        IPushDelegate.getInstance().reset();
    }

    /**
     * Resets the vendor delegate first, so the following initPush starts from fresh delegate
     * state.
     */
    public void retryInitPush() {
        resetThirdPush();
        initPush();
    }

    public void setAlias(String deviceToken) {
        IPushDelegate.getInstance().setAlias(deviceToken);
    }

    /**
     * Bind requests go out first, reflecting the new state. The services are then resumed or
     * paused, and the change is reported twice as the string "true" or "false". This method does
     * not change the isPushEnabled field.
     */
    public void setPushNotification(boolean on) {
        getInstance().sendBindTokenApis(on);
        if (on) {
            getInstance().resumePushService();
        } else {
            getInstance().pausePushService();
        }
        ContentValues contentValues = new ContentValues();
        contentValues.put("on", on ? "true" : "false");
        YdReportHelper.reportSimpleActionWithContentValues(3094, contentValues);
        ReportProxy.logEventWithParam(this.context, "enablePush", "on", on ? "true" : "false");
    }

    /**
     * Turning off rebinds the Umeng and GeTui tokens. It also rebinds Huawei, but only for a
     * huaweiPush type on a Huawei or Honor brand, and Honor only for a honorPush type on an Honor
     * brand. The Xiaomi, Oppo and Vivo bindings below are sent whether on is true or false, when
     * that vendor is active.
     */
    public void sendBindTokenApis(boolean on) {
        if (!on) {
            new PushBindUmengTokenApi(null).dispatch();
            new PushBindGeTuiTokenApi(null).dispatch();
            if (TextUtils.equals("huaweiPush", IPushDelegate.getInstance().getPushType()) && ("huawei".equalsIgnoreCase(Build.BRAND) || "honor".equalsIgnoreCase(Build.BRAND))) {
                new PushBindHuaweiTokenApi(null).dispatch();
            }
            if (TextUtils.equals("honorPush", IPushDelegate.getInstance().getPushType()) && "honor".equalsIgnoreCase(Build.BRAND)) {
                new PushBindHonorTokenApi(null).dispatch();
            }
        }
        if (TextUtils.equals("xiaomiPush", IPushDelegate.getInstance().getPushType())) {
            new PushBindXiaomiTokenApi(null).dispatch();
        }
        if (TextUtils.equals("oppoPush", IPushDelegate.getInstance().getPushType())) {
            new PushBindOppoTokenApi(null).dispatch();
        }
        if (TextUtils.equals("vivoPush", IPushDelegate.getInstance().getPushType())) {
            new PushBindVivoTokenApi(null).dispatch();
        }
    }
}
