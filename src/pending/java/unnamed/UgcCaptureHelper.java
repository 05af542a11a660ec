/*
 * Launches UGC capture screens, either a host Activity or an Activity inside a plugin loaded
 * through RePlugin, using settings kept in static fields. CaptureLauncher writes the session, the
 * capture Activity name and the target Activity into those statics, and resets them when it is
 * constructed. Its launch() then chooses host mode or plugin mode, and downloads the plugin first
 * when it is neither installed nor ready. startCapture builds its Intent from the same statics,
 * adding duration limits and a reporting map. checkTooFrequent throttles starts across all callers
 * through one shared timestamp.
 */
package unnamed;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.qihoo360.replugin.RePlugin;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.plugin.ugc.BaseUgcReceiverActivity;
import com.wellatro.news.ugcvideo.mediainfo.ShortVideoTalkInfo;
import com.wellatro.news.ugcvideo.mediainfo.TopicInfo;
import com.wellatro.news.ui.publish.ChooseMediaActivity;

import java.util.HashMap;
import com.wellatro.news.util.ResourceUtil;

public class UgcCaptureHelper {

    /**
     * Set true by the download callback whether or not the download succeeded.
     */
    public static boolean pluginReady;
    public static boolean pluginDownloading;

    // 拍照或者录制参数
    public static UgcSession session;
    /**
     * Host-mode capture Activity; it starts as ChooseMediaActivity, and resetConfig restores it to
     * that.
     */
    public static Class<?> acceptActivity;
    public static String captureActivityName = "com.wellatro.news.ugcplug.CaptureActivity";

    /**
     * Selects host mode (true) or plugin mode (false) in both startCapture and
     * CaptureLauncher.launch.
     */
    public static boolean useHostActivity = true;
    /**
     * Shared Bundle copied into startCapture's Intent when it is not empty; resetConfig clears it
     * in place rather than replacing it, so references obtained from getExtras stay current.
     */
    public static Bundle extras;
    public static volatile long lastCallTime;

    static {
        acceptActivity = ChooseMediaActivity.class;
        extras = new Bundle();
    }

    /**
     * 设置Session参数
     */
    public static UgcSession setSession(UgcSession session) {
        UgcCaptureHelper.session = session;
        return session;
    }

    /**
     * 设置 Capture 的 activity 名字
     */
    public static String setCaptureActivity(String name) {
        captureActivityName = name;
        return captureActivityName;
    }

    /**
     * 检查是否太频繁，默认仅假设点击事件过于频繁
     *
     * @param threshold 每次点击间的时间阈值，单位：毫秒
     */
    public static boolean isTooFrequent(long threshold) {
        return checkTooFrequent(threshold);
    }

    /**
     * 设置宿主模式下启动的拍摄 Activity
     */
    public static Class setTargetActivity(Class activity) {
        acceptActivity = activity;
        return activity;
    }

    /**
     * 获取启动拍摄时需要携带的参数
     */
    public static Bundle getExtras() {
        return extras;
    }

    public static boolean isUseHostActivity() {
        return useHostActivity;
    }

    public static boolean isPluginReady() {
        return pluginReady;
    }

    public static boolean setPluginReady(boolean isPluginReady) {
        pluginReady = isPluginReady;
        return pluginReady;
    }

    public static boolean isPluginDownloading() {
        return pluginDownloading;
    }

    public static boolean setPluginDownloading(boolean isDownloading) {
        pluginDownloading = isDownloading;
        return pluginDownloading;
    }

    public static UgcSession getSession() {
        return session;
    }

    /**
     * Every call stores the current time, even a rejected one, so repeated taps keep extending the
     * window. Example with threshold 1000: a call at 10,400 after one at 10,000 gives a gap of
     * 400, which lies in (0, 1000), so the result is true. The first call compares against 0 and
     * gives false, and a zero or negative gap also gives false.
     */
    public static boolean checkTooFrequent(long threshold) {
        long time = System.currentTimeMillis();
        long lastTime = lastCallTime;
        lastCallTime = time;
        return 0 < time - lastTime && time - lastTime < threshold;
    }

    public static void startCapture(Activity activity) {

        Intent intent;
        // Host mode targets the class in acceptActivity; plugin mode asks RePlugin for an Intent
        // naming captureActivityName inside the plugin.
        if (useHostActivity) {
            intent = new Intent(activity, acceptActivity);
        } else {
            intent = RePlugin.createIntent("ugcplug2", captureActivityName);
        }

        if (!extras.isEmpty()) {
            intent.putExtras(extras);
        }

        // min is 60,000 ms and max is 300,000 ms; both fit in an int, so the casts below lose
        // nothing.
        final long MILLISECONDS_PER_MINUTE = 60 * 1000;
        long min = (long) (MILLISECONDS_PER_MINUTE);
        long max = (long) (5 * MILLISECONDS_PER_MINUTE);

        intent.putExtra("ugc_param_max_record_duration", (int) min);
        intent.putExtra("ugc_param_max_cut_duration", (int) max);
        intent.putExtra("lic", "meishe-wellatro.lic");

        // Reporting fields travel to the capture screen as one serializable HashMap extra.
        HashMap<String, String> data = new HashMap<>();
        //数据上报服务器
        data.put("server", "http://a1.newsapp.example/Website/");
        //app id
        data.put("appid", AccountManager.getInstance().getAppId());
        //版本
        data.put("cv", DeviceInfo2.getVersionName());
        //来源
        data.put("platform", String.valueOf(1));
        //请求id，生成规则:userid + "_" + 时间戳 + "_" + 线程id
        StringBuilder builder = new StringBuilder();
        // reqid becomes userId_time_threadId, or time_threadId when there is no account or its
        // userId is empty.
        HipuAccount account = DataCacheManager.getInstance().getAccount();
        if (account != null && !TextUtils.isEmpty(account.userId)) {
            builder.append(account.userId).append('_');
        }
        builder.append(System.currentTimeMillis())
                .append('_')
                .append(Thread.currentThread().getId());
        data.put("reqid", builder.toString());
        //插件版本
        data.put("version", "036600");
        //分发渠道
        String distribution = DeviceInfo2.getDistribution();
        // An empty or null distribution falls back to a fixed default.
        data.put("distribution", TextUtils.isEmpty(distribution) ? "newsapp" : distribution);
        //安卓系统版本号，Build.VERSION.SDK_INT
        data.put("os", String.valueOf(Build.VERSION.SDK_INT));
        //手机品牌，Build.BRAND
        data.put("brand", String.valueOf(Build.BRAND));

        intent.putExtra("data", data);

        // Host mode starts for a result with this request code; plugin mode hands the same code to
        // PluginLauncher.
        if (useHostActivity) {
            activity.startActivityForResult(intent, 57345);
        } else {
            PluginLauncher.launchPlugin(activity, intent,
                    57345, "ugcplug2");
        }
    }

    /**
     * Builder-style launcher. Its setters other than setExtras write the shared static settings,
     * while activity, targetClass and extras are kept per instance and are what launch actually
     * starts.
     */
    public static class CaptureLauncher {

        public final Activity activity;
        public final Class<? extends BaseUgcReceiverActivity> targetClass;
        public Bundle extras;

        public CaptureLauncher(Activity activity, Class<? extends BaseUgcReceiverActivity> targetClass) {
            this.activity = activity;
            this.targetClass = targetClass;
            // Resetting here wipes any static settings made before this launcher was created, so
            // configure through the setters only after construction.
            resetConfig();
        }

        public static void start(Activity activity, Class targetClass, Bundle extras) {
            startGuarded(activity, targetClass, extras);
        }

        public static boolean isPluginInstalled() {
            return RePlugin.isPluginInstalled("ugcplug2");
        }

        /**
         * 重置单例中保存的拍摄参数
         */
        public static void resetConfig() {
            UgcCaptureHelper.setSession(null);
            UgcCaptureHelper.setCaptureActivity("com.wellatro.news.ugcplug.CaptureActivity");
            UgcCaptureHelper.setTargetActivity(ChooseMediaActivity.class);
            // Clears the shared Bundle in place, so anyone holding the result of getExtras sees it
            // empty.
            UgcCaptureHelper.getExtras().clear();
        }

        /**
         * 加上 Guard，避免 1 秒内的频繁调用
         */
        public static void startGuarded(Activity activity, Class<? extends BaseUgcReceiverActivity> targetClass, Bundle extras) {
            // A start within 1000 ms of the previous call is dropped silently, with no callback or
            // result.
            if (UgcCaptureHelper.isTooFrequent(1000)) {
                return;
            }

            Intent intent = new Intent(activity, targetClass);
            if (extras != null) {
                intent.putExtras(extras);
            }

            activity.startActivity(intent);
        }

        /**
         * 设置跳转目标携带的参数
         *
         * @return CaptureLauncher
         */
        public CaptureLauncher setExtras(Bundle extras) {
            this.extras = extras;
            return this;
        }

        /**
         * 设置宿主模式下启动的拍摄 Activity
         *
         * @return CaptureLauncher
         */
        public CaptureLauncher setTargetClass(Class<?> targetClass) {
            UgcCaptureHelper.setTargetActivity(targetClass);
            return this;
        }

        /**
         * 设置拍摄入口
         *
         * @return CaptureLauncher
         */
        public CaptureLauncher setCaptureActivity(String captureActivity) {
            UgcCaptureHelper.setCaptureActivity(captureActivity);
            return this;
        }

        /**
         * 设置视频话题信息
         *
         * @return CaptureLauncher
         */
        public CaptureLauncher setVideoInfo(ShortVideoTalkInfo videoInfo) {
            // ShortVideoTalkInfo and TopicInfo both go to setSession as a UgcSession, so each call
            // replaces whatever the other set.
            UgcCaptureHelper.setSession(videoInfo);
            return this;
        }

        /**
         * 设置话题信息
         *
         * @return CaptureLauncher
         */
        public CaptureLauncher setTopicInfo(TopicInfo topicInfo) {
            UgcCaptureHelper.setSession(topicInfo);
            return this;
        }

        /**
         * 启动拍摄
         * 如果启动的是插件里的 Activity，还需要检查插件是否下载，以及安装，没有下载，或者安装，那么开始下载或安装，然后再执行启动
         */
        public void launch() {
            if (UgcCaptureHelper.isUseHostActivity()) {
                launchDirect();
            } else {
                // A download starts only when the plugin is neither installed nor already marked
                // ready; a download already in progress makes this call a no-op.
                if (!isPluginInstalled() && !UgcCaptureHelper.isPluginReady()) {
                    if (UgcCaptureHelper.isPluginDownloading()) {
                        // 如果插件已经在下载过程中，那么不再重复执行其他动作
                        return;
                    }
                    LoginHelper.startPluginDownload(activity, "ugcplug2",
                            new LoginHelper.InstallCallback() {
                                @Override
                                public void onDownloading(boolean downloading) {
                                    // 插件下载中的标志
                                    UgcCaptureHelper.setPluginDownloading(downloading);
                                }

                                @Override
                                public void onFinish(boolean isSuccess) {
                                    // Marked ready even after a failed download, so a later launch
                                    // skips the download and goes straight to the version check.
                                    UgcCaptureHelper.setPluginReady(true);
                                    // The launcher's own activity, target class and extras are
                                    // read back through the static accessors; nothing starts if
                                    // the download failed or the activity is finishing.
                                    if (isSuccess && !CaptureLauncher.getActivity(CaptureLauncher.this).isFinishing()) {
                                        start(CaptureLauncher.getActivity(CaptureLauncher.this),
                                                CaptureLauncher.getTargetClass(CaptureLauncher.this),
                                                CaptureLauncher.getExtras(CaptureLauncher.this));
                                    }
                                }
                            }
                    );
                } else {
                    // When ConfigUtil.isPluginOutdatedRequired returns true for this plugin and
                    // 136, only a toast is shown and capture does not start.
                    if (ConfigUtil.isPluginOutdatedRequired("ugcplug2", 136)) {
                        ToastUtil.show(ResourceUtil.getString(R.string.ugc_plugin_version_outdated_for_capture), false);
                    } else {
                        startGuarded(activity, targetClass, extras);
                    }
                }
            }
        }

        /**
         * 直接启动
         */
        public void launchDirect() {
            // Starts the instance's target class without any plugin checks, still under the
            // one-second throttle.
            startGuarded(activity, targetClass, extras);
        }

        /**
         * Static accessors used by the anonymous download callback to read this launcher's fields.
         */
        public static Activity getActivity(CaptureLauncher captureLauncher) {
            return captureLauncher.activity;
        }

        public static Class getTargetClass(CaptureLauncher captureLauncher) {
            return captureLauncher.targetClass;
        }

        public static Bundle getExtras(CaptureLauncher captureLauncher) {
            return captureLauncher.extras;
        }
    }

}
