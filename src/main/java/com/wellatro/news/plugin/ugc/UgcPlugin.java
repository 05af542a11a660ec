/*
 * Launches the user-generated-content flow in one of two ways, chosen by the static openNative
 * flag: through in-app activities, or through the ugcplug2 plugin loaded with RePlugin. A Builder
 * first clears the shared static launch state, then its setters record the page to open, the named
 * topic or talk info, and extras for a receiver activity. Its start() opens that receiver, first
 * downloading the plugin when it is missing. startCaptureInner later reads the same static fields
 * to build the capture intent, adds recording limits and a request-metadata map, and starts it for
 * a result. Both receiver launch paths pass through a one-second debounce kept in mLastActionTime.
 */
package com.wellatro.news.plugin.ugc;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.qihoo360.replugin.RePlugin;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.plugin.DownloadDialogMgr;
import com.wellatro.news.plugin.YdPluginManager;
import com.wellatro.news.replugin.RepluginMgr;
import com.wellatro.news.ugcvideo.mediainfo.INamedInfo;
import com.wellatro.news.ugcvideo.mediainfo.ShortVideoTalkInfo;
import com.wellatro.news.ugcvideo.mediainfo.TopicInfo;
import com.wellatro.news.ui.publish.ChooseMediaActivity;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.ReportVersionUtil;
import com.wellatro.news.util.ResourceUtil;

import java.util.HashMap;

public class UgcPlugin {

    /**
     * Set from the download callback; once true, start() no longer begins a new download when the
     * plugin is not yet usable.
     */
    public static boolean isDownloadFinish;
    /**
     * Set as soon as any download attempt reports onFinish, successful or not, after which start()
     * treats the plugin as available.
     */
    public static boolean isFinish;

    /**
     * Time of the most recent isFastClick call, shared by every caller; it starts at 0, so the
     * first call is never treated as a fast click.
     */
    public static volatile long mLastActionTime;
    /**
     * Shared launch state read by startCaptureInner; resetData restores these exact defaults, so
     * the initial values and resetData must change together.
     */
    public static String sOpenPageType = "com.wellatro.news.ugcplug.CaptureActivity";
    public static Class<?> sOpenPageClass = ChooseMediaActivity.class;
    /**
     * Extra values copied into the capture intent only when non-empty; every new Builder clears
     * it.
     */
    public static Bundle bundle = new Bundle();
    /**
     * True by default, so start() and startCaptureInner use in-app classes; the plugin paths run
     * only if this is set to false.
     */
    public static boolean openNative = true;
    public static INamedInfo sNameInfo;

    public static INamedInfo getNameInfo() {
        return sNameInfo;
    }

    /**
     * Every call overwrites the stored time, including calls that are rejected. For example, with
     * interval 1000, calls at t=5000 and t=5600 give timeD=600, so the second is a fast click; a
     * third call at t=6200 is also rejected because it is measured from 5600.
     */
    public static boolean isFastClick(long interval) {
        long time = System.currentTimeMillis();
        long timeD = time - mLastActionTime;
        mLastActionTime = time;
        return 0 < timeD && timeD < interval;
    }

    public static class Builder {
        public final Activity activity;
        public final Class<? extends BaseUgcReceiverActivity> destActivity;
        public Bundle data;

        /**
         * The constructor wipes all static launch state, so setters must be called after it;
         * creating a second Builder erases values set through the first.
         */
        @SuppressWarnings("WeakerAccess")
        public Builder(Activity activity, Class<? extends BaseUgcReceiverActivity> destActivity) {
            this.activity = activity;
            this.destActivity = destActivity;
            resetData();
        }

        public static void resetData() {
            sNameInfo = null;
            sOpenPageType = "com.wellatro.news.ugcplug.CaptureActivity";
            sOpenPageClass = ChooseMediaActivity.class;
            bundle.clear();
        }

        /**
         * These extras go only to the receiver activity, unlike the static bundle that goes to the
         * capture page.
         */
        public Builder extraForReceiverActivity(Bundle bundle) {
            this.data = bundle;
            return this;
        }

        public Builder openPage(String openPageType) {
            sOpenPageType = openPageType;
            return this;
        }

        public Builder openPage(Class<?> openPageClass) {
            sOpenPageClass = openPageClass;
            return this;
        }

        /**
         * Topic and short-video talk info share sNameInfo, so whichever setter runs last wins.
         */
        public Builder topicInfo(TopicInfo info) {
            sNameInfo = info;
            return this;
        }

        public Builder shortVideoTalkInfo(ShortVideoTalkInfo info) {
            sNameInfo = info;
            return this;
        }

        public void startNative() {
            startUgcReceiverActivity(activity, destActivity, data);
        }

        /**
         * Without the native path: an installed plugin (or a finished download attempt) is
         * launched only if its version passes the check, a missing plugin starts a download, and
         * if the download already finished without installing, nothing happens.
         */
        public void start() {
            if (openNative) {
                startNative();
                return;
            }
            if (isPluginAvailable() || isFinish) {
                if (!YdPluginManager.isLowVersion("ugcplug2", 136)) {
                    startUgcReceiverActivity(activity, destActivity, data);
                } else {
                    // An installed plugin below the required version shows a prompt instead of
                    // opening.
                    CustomizedToastUtil.showPrompt(ResourceUtil.getString(2131887486), false);
                }
            } else if (!isDownloadFinish) {
                // The receiver is opened from the callback, not here, because the plugin is not
                // usable until the download completes.
                DownloadDialogMgr.startLoadPlugin(activity, "ugcplug2", new DownloadDialogMgr.FinishDownloadCallback() {
                    @Override
                    public void onFinish(boolean b) {
                        isFinish = true;
                        // Launches only on success and only if the calling activity is still
                        // alive, so no activity is started from a finishing screen.
                        if (b && !activity.isFinishing()) {
                            startUgcReceiverActivity(activity, destActivity, data);
                        }
                    }

                    @Override
                    public void onDownloadFinish(boolean isFinish) {
                        isDownloadFinish = isFinish;
                    }
                });
            }
        }

        /**
         * Availability means only that RePlugin reports the plugin as installed; the version is
         * checked separately in start().
         */
        @SuppressWarnings("WeakerAccess")
        public static boolean isPluginAvailable() {
            return RePlugin.isPluginInstalled("ugcplug2");
        }

        @SuppressWarnings("WeakerAccess")
        public static void startUgcReceiverActivity(Activity activity, Class<? extends BaseUgcReceiverActivity> destActivity, Bundle destActivityData) {
            // A second launch within one second of any earlier isFastClick call is dropped
            // silently, which stops double taps from opening two receivers.
            if (UgcPlugin.isFastClick(1000)) {
                return;
            }
            Intent intent = new Intent(activity, destActivity);
            if (destActivityData != null) {
                intent.putExtras(destActivityData);
            }
            activity.startActivity(intent);
        }
    }

    /**
     * Builds the capture intent from the static state set by the Builder, so it must run after the
     * Builder setters and before another Builder resets them.
     */
    public static void startCaptureInner(final Activity activity) {
        final Intent intent;
        if (openNative) {
            intent = new Intent(activity, sOpenPageClass);
        } else {
            intent = RePlugin.createIntent("ugcplug2", sOpenPageType);
        }
        if (!bundle.isEmpty()) {
            intent.putExtras(bundle);
        }
        // Limits are passed in milliseconds: 60 * 1000 = 60000 for recording and 5 * 60 * 1000 =
        // 300000 for cutting.
        intent.putExtra("ugc_param_max_record_duration", (int) (60 * 1000L));
        intent.putExtra("ugc_param_max_cut_duration", (int) (5 * 60 * 1000L));
        intent.putExtra("lic", "meishe-wellatro.lic");
        HashMap map = new HashMap();
        map.put("server", "http://a1.api.example/Website/");
        map.put("appid", CommonBusinessModule.getInstance().getOEMAppId());
        map.put("cv", ReportVersionUtil.getAppVersion());
        map.put("platform", String.valueOf(1));
        StringBuilder sb = new StringBuilder();
        HipuAccount account = GlobalDataCache.getInstance().getActiveAccount();
        // reqid is "<utk>_<millis>_<threadId>", with the token part omitted when there is no
        // account or its token is empty; for example utk "abc", time 1000 and thread 2 give
        // "abc_1000_2".
        if (account != null && !TextUtils.isEmpty(account.utk)) {
            sb.append(account.utk).append('_');
        }
        sb.append(System.currentTimeMillis()).append('_').append(Thread.currentThread().getId());
        map.put("reqid", sb.toString());
        map.put("version", "036700");
        String str = ReportVersionUtil.getChannelName();
        // An empty channel name falls back to a fixed distribution value, so the map never carries
        // an empty one.
        if (TextUtils.isEmpty(str)) {
            str = "wellatro";
        }
        map.put("distribution", str);
        map.put("os", String.valueOf(Build.VERSION.SDK_INT));
        map.put("brand", String.valueOf(Build.BRAND));
        intent.putExtra("data", map);
        // Both paths use the same request code, so the caller's result handling does not depend on
        // which path opened the page.
        if (openNative) {
            activity.startActivityForResult(intent, 57345);
            return;
        }
        RepluginMgr.startActivityForResult(activity, intent, 57345, "ugcplug2");
    }
}
