/*
 * Gates app startup on the user's privacy consent. needsPrivacyAgreement checks the stored consent
 * flag. onPrivacyAllowed saves consent and then runs the held-back initialization in order: push
 * channels, analytics, network and config refresh, the download manager, skin image preloads and
 * two jobs passed to ThreadUtils, ending with a user info refresh. exitIfNeeded ends the process
 * when AudioPlaybackState's ad flag is on.
 */
package unnamed;

import com.wellatro.news.thread.ThreadUtils;

import android.app.Activity;
import android.text.TextUtils;

import com.hihonor.push.sdk.HonorPushClient;
import com.huawei.hms.push.HmsMessaging;
import com.vivo.push.PushClient;
import com.vivo.push.util.VivoPushException;
import com.wellatro.news.HipuApplication;
import com.wellatro.news.push.vivo.VivoPushMessageReceiver;
import com.wellatro.news.ui.StaticUiResourceManager;
import com.wellatro.news.ui.newslist.newstructure.channel.common.refreshcomponent.header.FestivalRefreshHeaderConfig;
import com.wellatro.yddownload.download.YDDownloadManager;

public class PrivacyAgreementHelper {
    public static boolean needsPrivacyAgreement() {
        return !GlobalPrefs.getInstance().isAllowGxbPermission();
    }

    public static void onPrivacyAllowed(final Activity activity) {
        // Consent is stored before anything else, so needsPrivacyAgreement returns false
        // afterwards even if a later step throws.
        GlobalPrefs.getInstance().setAllowGxbPermission(true);

        AppInitializer.initWithActivity(activity);

        // Exactly one of Honor push init or Huawei HMS auto-init runs, chosen by whether the
        // application supports Honor push.
        if (HonorPushClient.getInstance().checkSupportHonorPush(activity.getApplication())) {
            LogUtils.d("allpush", "onAllowAction init honor push");
            HonorPushClient.getInstance().init(activity.getApplication(), true);
        } else {
            LogUtils.d("allpush", "onAllowAction init huawei push");
            HmsMessaging.getInstance(activity.getApplication()).setAutoInitEnabled(true);
        }

        try {
            PushClient.getInstance(activity.getApplication()).initialize();
            // Only state 0 is acted on; the reg id is saved and reported only when it differs from
            // the stored one, so a repeated callback with the same id does nothing.
            PushClient.getInstance(activity.getApplication()).turnOnPush(state -> {
                if (state == 0) {
                    final String regId = PushClient.getInstance(activity.getApplication()).getRegId();
                    if (!TextUtils.equals(regId, AppKeyProvider.getInstance().getRegId())) {
                        AppKeyProvider.getInstance().setRegId(regId);
                        VivoPushMessageReceiver.reportRegId(regId);
                    }
                }
            });
        } catch (VivoPushException e) {
            e.printStackTrace();
        }
        PushSdkInitializer.init(activity.getApplication(), true);

        AnalyticsInitializer.init();

        PushDelegate.getInstance(activity.getApplication()).setDebugEnabled(true);
        ConnectivityRefresher.getInstance().onNetworkChanged();
        StartupTaskManager.getInstance().start();
        NewsApi.reloadChannelsIfNeeded(true);

        ConfigLoader.load();
        CommonModule.getInstance().refreshNetworkName();

        MqttInitializer.init(activity.getApplication());

        YDDownloadManager.Companion downloader = YDDownloadManager.Companion;
        // The privacy grant is set on the downloader before its init runs.
        downloader.getInstance().setPrivacyGranted(true);
        downloader.getInstance().init();

        AppConfigManager.getInstance().preloadSkinImage(AppConfigManager.getInstance().getScreenShotImage());
        AppConfigManager.getInstance().preloadSkinImage(AppConfigManager.getInstance().getSearchBgImage());
        // These refreshes are handed to ThreadUtils.exec instead of running inline on the caller's
        // thread.
        ThreadUtils.exec(new Runnable() {
            @Override
            public void run() {
                StaticUiResourceManager.getInstance().downloadIfAllowed();
                BottomTabManager.getInstance().refreshTabs();
                FestivalRefreshHeaderConfig.getInstance().downloadImages();
            }
        });
        ThreadUtils.exec(new Runnable() {
            @Override
            public void run() {
                PluginUpdateChecker.getInstance().checkUpdate();
            }
        });
        HipuApplication.getInstance().refreshUserInfo();
    }

    public static boolean exitIfNeeded(Activity activity) {
        // While the flag is on, the process always exits; the flag is cleared and the activity is
        // finished with a custom transition only when the activity is non-null and not already
        // finishing.
        if (AudioPlaybackState.isAdEnabled()) {
            if (activity != null && !activity.isFinishing()) {
                AudioPlaybackState.setAdEnabled(false);
                activity.overridePendingTransition(2130772083, 2130772089);
                activity.finish();
            }
            System.exit(0);
            // System.exit does not return normally, so this value is never seen by a caller.
            return true;
        }
        return false;
    }
}
