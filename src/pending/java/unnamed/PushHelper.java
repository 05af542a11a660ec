/*
 * Holds push-notification state as a singleton and drives the vendor push SDKs from it. Vendor
 * choices depend on the type string from PushManager2.getPushType. initSystemPush picks an init
 * route for that type, bindPushToken dispatches the matching binding task when that vendor's flag
 * is on, and updatePushTasks dispatches bindings for it. initPush starts system push, a keep-alive
 * alarm and a status report on a background thread. setPushSwitch turns the service on or off and
 * reports the change. The flags keep their defaults until loadPushSettings replaces them from
 * stored settings.
 */
package unnamed;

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
import com.wellatro.news.push.YdPushUtil;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.util.RefreshControlUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import com.wellatro.report.ReportProxy;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.SettingsUtil;

public final class PushHelper {

    public static final PushHelper instance = new PushHelper();

    /**
     * Read in this class only by bindPushToken, where true dispatches a HuaweiPushTask before the
     * per-vendor binding.
     */
    public boolean startupSyncNeeded;
    /**
     * Each vendor flag decides whether bindPushToken dispatches that vendor's binding task when
     * getPushType returns the matching type.
     */
    public boolean xiaomiEnabled;
    public boolean huaweiEnabled;
    public boolean honorEnabled;
    public boolean oppoEnabled;
    public boolean vivoEnabled;
    public final Context context = ContextUtil.getContext();
    /**
     * Also one of the three conditions in isPushAvailable; loadPushSettings and resetPushSettings
     * overwrite it.
     */
    public boolean pushEnabled = true;  // 是否允许接收推送
    public boolean backgroundPushEnabled = true;
    /**
     * Starts as true, while resetPushSettings sets it to false and loadPushSettings falls back to
     * false when nothing is stored.
     */
    public boolean muteSound = true;  // 是否静音 sp key:mute_push_sound

    public static void subscribeTopics(String[] topics) {
        setTopics(topics);
    }

    public static Context getContext(PushHelper helper) {
        return helper.context;
    }

    public static PushHelper getInstance() {
        return instance;
    }

    /**
     * A null or empty array makes no call to setTags, so existing tags stay in place.
     */
    public static void setTopics(String[] topicArray) {
        if (topicArray != null && topicArray.length >= 1) {
            PushManager2.getInstance().setTags(topicArray);
        }
    }

    /**
     * Calls init first even when nothing is stored. A stored object such as {"topics":["a","b"]}
     * sets tags ["a","b"]. An object without a topics array changes nothing, and a parse error is
     * printed and swallowed.
     */
    public static void restoreTopicsFromCache() {
        PushManager2.getInstance().init();

        // call setTopics to join local push topic groups
        String topics = SettingsUtil.readString("push_topic_list");
        if (topics != null) {
            try {
                JSONObject topicsJson = new JSONObject(topics);
                JSONArray tControl = topicsJson.optJSONArray("topics");
                if (tControl != null) {
                    String[] topicsList = new String[tControl.length()];
                    for (int i = 0; i < tControl.length(); i++) {
                        // optString returns an empty string instead of throwing for an entry it
                        // can't read, so the array keeps one slot per JSON element.
                        topicsList[i] = tControl.optString(i);
                    }
                    setTopics(topicsList);
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    public void setXiaomiEnabled(boolean enabled) {
        xiaomiEnabled = enabled;
    }

    public void setOppoEnabled(boolean enabled) {
        oppoEnabled = enabled;
    }

    public void setBackgroundPushEnabled(boolean enabled) {
        backgroundPushEnabled = enabled;
    }

    public void setPushEnabled(boolean ok) {
        pushEnabled = ok;
    }

    /**
     * switchEnabled is passed as updatePushTasks' isLogin argument, so turning push off also
     * dispatches the extra tasks in its false branch. The service is then resumed or paused, and
     * the new state is reported as the text "true" or "false" to both event loggers.
     */
    public void setPushSwitch(boolean switchEnabled) {
        PushHelper.getInstance().updatePushTasks(switchEnabled);
        if (switchEnabled) {
            PushHelper.getInstance().resumePushService();
        } else {
            PushHelper.getInstance().pausePushService();
        }
        ContentValues contentValues = new ContentValues();
        contentValues.put("", switchEnabled ? "true" : "false");
        EventLogger.reportEventWithLog(3094, contentValues);
        ReportProxy.logEventWithKeyValue(context, "enablePush", "", switchEnabled ? "true" : "false");
    }

    public void setMuteSound(boolean enabled) {
        muteSound = enabled;
    }

    public void setTopicSubscription(String topic, boolean enabled) {
        GlobalPrefs.getInstance().setPushSupport(topic, enabled);
    }

    public void setVivoEnabled(boolean enabled) {
        vivoEnabled = enabled;
    }

    /**
     * Does nothing unless isPushAvailable holds and an AlarmManager is returned.
     */
    public void scheduleKeepAlive() {
        // check push support before set service.
        if (isPushAvailable()) {
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            if (alarmManager == null) {
                return;
            }
            Intent intent = new Intent(context, HipuService.class);
            intent.putExtra("service_type", 80);

            // The fixed request code 0 and an equal intent give the same PendingIntent on every
            // call, so AlarmManager replaces the earlier repeating alarm instead of adding
            // another.
            PendingIntent pendingIntent = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
            // The period is 5 × 3,600,000 ms = 18,000,000 ms, and the first firing comes that long
            // after now; any exception from setRepeating is ignored.
            try {
                // start after 5 hours, and every 5 hours later
                alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + (AlarmManager.INTERVAL_HOUR * 5), AlarmManager.INTERVAL_HOUR * 5, pendingIntent);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Continues only when getPushType returns an empty string. The refresh mark is set right after
     * dispatch, not when the task finishes. Topics are subscribed only in the callback, and only
     * after both the request and the API code report success.
     */
    public void bindXiaomiToken() {
        if (!TextUtils.equals("", PushManager2.getInstance().getPushType())) {
            return;
        }

        XiaomiPushBindingTask xiaomiPushBindingTask = new XiaomiPushBindingTask(new TaskFinishListener() {
            @Override
            public void onAllFinish(BaseTask task) {
                if (!(task instanceof XiaomiPushBindingTask)) {
                    return;
                }

                XiaomiPushBindingTask task1 = (XiaomiPushBindingTask) task;
                if (task1.getRequestResult().isSuccess() && task1.getApiResponse().isCodeOk()) {
                    subscribeTopics(task1.getTopics());
                }
            }
        });
        xiaomiPushBindingTask.dispatch();
        RefreshControlUtil.markRefreshed(RefreshControlUtil.OPERATION.BIND_XIAOMI_PUSH_TOKEN);
    }

    /**
     * True only when the local switch is on, the account feature is present and no privacy
     * agreement is pending.
     */
    public final boolean isPushAvailable() {
        return pushEnabled && AccountManager2.getInstance().hasAccountFeature() && !PrivacyAgreementHelper.needsPrivacyAgreement();
    }

    /**
     * Sets a 60-second IP interval on the GeTui client, registers its keep-alive and records
     * "getuiPush" as the push type.
     */
    public final void initGeTuiPush() {
        PushManager.getInstance().setIpInterval(getInstance().context, 60L);
        LogUtils.i("allpush", "initGeTuiPush:init");
        GeTuiPushHelper.getInstance(context).registerKeepAlive();
        YdPushUtil.setPushType("getuiPush");
    }

    /**
     * GeTui starts on the calling thread, and only when the permission flag allows it. System
     * push, the alarm and the status report run on a pool thread, so markSysPushInit below can run
     * before that work ends.
     */
    public void initPush() {
        if (GlobalPrefs.getInstance().isAllowGxbPermission()) {
            initGeTuiPush();
        }

        ThreadUtils.exec(new Runnable() {
            @Override
            public void run() {
                LogUtils.d("allpush", "pushHelper initPush");
                initSystemPush();
                scheduleKeepAlive();

                // The global status counts as on only when both system notifications and the local
                // switch are enabled.
                boolean isPushEnabled = false;
                if (YdPushUtil.isPushEnabled() && getInstance().isPushEnabled()) {
                    isPushEnabled = true;
                }

                ContentValues values = new ContentValues();
                String notificationStatus = YdPushUtil.isPushEnabled() ? "" : "OFF";
                values.put("notification_status", notificationStatus);

                String phoneInfo;
                // Uses the channel id when one exists, otherwise the channel name followed by the
                // channel code.
                if (ChannelInfo.getInstance().hasChannel()) {
                    phoneInfo = ChannelInfo.getInstance().getChannelId() + "";
                } else {
                    phoneInfo = ChannelInfo.getInstance().getChannelName() +
                            ChannelInfo.getInstance().getChannelCode();
                }

                // Each status is sent as "OFF" when off and as an empty string otherwise.
                new UserActionReporter.Builder(88).put("notification_status", notificationStatus)
                        .put("global_push_status", isPushEnabled ? "" : "OFF")
                        .put("ThirdOsVersion", phoneInfo)
                        .put("system_lockscreen_status", !PermissionUtils2.canDrawOverlays(getContext(PushHelper.this)) ? "OFF" : "")
                        .send();
            }
        });

        GlobalPrefs.getInstance().markSysPushInit();
    }

    /**
     * Synchronized, so overlapping callers run the type switch one at a time. It returns without
     * marking init when no type is set or the privacy agreement is pending. Types outside the four
     * cases, such as honorPush, get no init call but are still recorded and marked.
     */
    @WorkerThread
    public synchronized void initSystemPush() {
        String pushType;
        LogUtils.i("allpush", "initSystemPush");
        pushType = PushManager2.getInstance().getPushType();
        if (TextUtils.isEmpty(pushType)) {
            return;
        }

        if (PrivacyAgreementHelper.needsPrivacyAgreement()) {
            return;
        }

        LogUtils.i("allpush", "initSystemPush:type = " + pushType);
        YdPushUtil.setPushType(pushType);

        switch (pushType) {
            case "xiaomiPush":
                // restoreTopicsFromCache calls init itself before reapplying the cached topics.
                restoreTopicsFromCache();
                break;
            case "oppoPush":
                PushManager2.getInstance().init();
                break;
            case "huaweiPush":
                // load the plugin context if its dex is not extracted yet
                if (RePlugin.isPluginInstalled("huaweiplug") && !RePlugin.isPluginDexExtracted("huaweiplug")) {
                    RePlugin.fetchContext("huaweiplug");
                }
                PushManager2.getInstance().init();
                break;
            case "vivoPush":
                PushManager2.getInstance().init();
                break;
        }
        GlobalPrefs.getInstance().markSysPushInit();
    }

    public boolean isHonorPushSupported() {
        return HonorPushClient.getInstance().checkSupportHonorPush(context);
    }

    public boolean isBackgroundPushEnabled() {
        return backgroundPushEnabled;
    }

    public boolean isPushEnabled() {
        return pushEnabled;
    }

    public boolean isMuteSound() {
        return muteSound;
    }

    public boolean isTopicSubscribed(String topic) {
        return GlobalPrefs.getInstance().isPushSupported(topic);
    }

    public void pausePushService() {
        // A failure in disconnect is printed and swallowed, so the two earlier steps still stand.
        PushDelegate.getInstance(context).register();
        GeTuiPushHelper.getInstance(context).turnOffPush2();
        try {
            LogUtils.i("allpush", "pausePushService:disconnectPush");
            PushManager2.getInstance().disconnect();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadPushSettings() {
        pushEnabled = FastSession.getInstance().isPushEnabled();
        backgroundPushEnabled = FastSession.getInstance().isPopupEnabled();
        // The stored mute flag falls back to false when absent.
        muteSound = SettingsUtil.readBoolean("mute_push_sound", Boolean.FALSE);
    }

    /**
     * For example, type "oppoPush" with oppoEnabled false dispatches nothing. An empty type, or
     * one not listed, returns after the optional HuaweiPushTask.
     */
    public void bindPushToken() {
        if (startupSyncNeeded) {
            HuaweiPushTask task = new HuaweiPushTask(null);
            task.dispatch();
        }
        String type = PushManager2.getInstance().getPushType();
        if (TextUtils.isEmpty(type)) {
            return;
        }
        ApiRequestTask task = null;
        switch (type) {
            case "xiaomiPush":
                if (xiaomiEnabled) {
                    task = new XiaomiPushBindingTask(null);
                }
                break;
            case "oppoPush":
                if (oppoEnabled) {
                    task = new OppoPushBinder(null);
                }
                break;
            case "huaweiPush":
                if (huaweiEnabled) {
                    task = new HuaweiPushBinding(null);
                }
                break;
            case "vivoPush":
                if (vivoEnabled) {
                    task = new VivoPushChannel(null);
                }
                break;
            case "honorPush":
                if (honorEnabled) {
                    task = new HonorPushBindRequest(null);
                }
                break;
        }
        if (task != null) {
            task.dispatch();
        }
    }

    public void release() {
    }

    /**
     * Only pushEnabled and muteSound are reset; the background and vendor flags keep their values.
     */
    public void resetPushSettings() {
        pushEnabled = true;
        muteSound = false;
    }

    public void stopSystemPush() {
        PushManager2.getInstance().resetPushType();
    }

    /**
     * Undoes pausePushService step for step, but connect is not wrapped, so its exceptions reach
     * callers such as setPushSwitch.
     */
    public void resumePushService() {
        PushDelegate.getInstance(context).unregister();
        GeTuiPushHelper.getInstance(context).turnOnPush2();
        LogUtils.i("allpush", "resumePushService:connectPush");
        PushManager2.getInstance().connect();
    }

    public void restartPush() {
        stopSystemPush();
        initPush();
    }

    /**
     * With isLogin false, dispatches HuaweiPushTask, PushInitTask and the brand-matched Huawei or
     * Honor binding. In every case it then dispatches the Xiaomi, OPPO or Vivo binding that
     * matches the current type, reading getPushType again for each check.
     */
    public void updatePushTasks(boolean isLogin) {
        if (!isLogin) {
            HuaweiPushTask task = new HuaweiPushTask(null);
            task.dispatch();
            PushInitTask pushInitTask = new PushInitTask(null);
            pushInitTask.dispatch();

            if (TextUtils.equals("", PushManager2.getInstance().getPushType())) {
                String brand = Build.BRAND;
                // The brand test ignores case, so a brand of "HONOR" matches "honor".
                if ("".equalsIgnoreCase(brand) || "honor".equalsIgnoreCase(brand)) {
                    HuaweiPushBinding task1 = new HuaweiPushBinding(null);
                    task1.dispatch();
                }
            }

            if (TextUtils.equals("honorPush", PushManager2.getInstance().getPushType())) {
                if ("honor".equalsIgnoreCase(Build.BRAND)) {
                    HonorPushBindRequest honorPushBindRequest = new HonorPushBindRequest(null);
                    honorPushBindRequest.dispatch();
                }
            }
        }

        if (TextUtils.equals("", PushManager2.getInstance().getPushType())) {
            XiaomiPushBindingTask xiaomiPushBindingTask = new XiaomiPushBindingTask(null);
            xiaomiPushBindingTask.dispatch();
        }

        if (TextUtils.equals("oppoPush", PushManager2.getInstance().getPushType())) {
            OppoPushBinder oppoPushBinder = new OppoPushBinder(null);
            oppoPushBinder.dispatch();
        }

        if (TextUtils.equals("vivoPush", PushManager2.getInstance().getPushType())) {
            VivoPushChannel vivoPushChannel = new VivoPushChannel(null);
            vivoPushChannel.dispatch();
        }
    }

    public void setPushType(String type) {
        PushManager2.getInstance().setAlias(type);
    }

    public void setHonorEnabled(boolean disabled) {
        honorEnabled = disabled;
    }

    public void setHuaweiEnabled(boolean enable) {
        huaweiEnabled = enable;
    }
}
