/*
 * Gates the app on a stored privacy-consent flag and, once the user allows, starts everything that
 * had to wait for consent. needShowPrivacy reads the flag that onAllowAction sets, so after
 * onAllowAction has run the prompt is no longer needed. onAllowAction runs on the caller's thread
 * and gives the activity's Application to the push clients. It then starts reporting, location
 * sending and downloads, and queues two background tasks. verifyCloseApp is a separate check that
 * ends the process when a force-close flag has been stored.
 */
package com.wellatro.news.ui.guide.privacy;

import android.app.Activity;
import android.text.TextUtils;

import com.hihonor.push.sdk.HonorPushClient;
import com.huawei.hms.push.HmsMessaging;
import com.vivo.push.PushClient;
import com.vivo.push.util.VivoPushException;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.HipuApplication;
import com.wellatro.news.api.account.APIExecutor;
import com.wellatro.news.badger.ShortCutRedBadgeUtil;
import com.wellatro.news.deviceInfo.DeviceInfoReportUtils;
import com.wellatro.news.dynamic.DynamicResourceManager;
import com.wellatro.news.preference.GlobalConfig;
import com.wellatro.news.push.umeng.UmengPushDelegate;
import com.wellatro.news.push.vivo.VivoPushDelegate;
import com.wellatro.news.push.vivo.VivoPushMessageReceiver;
import com.wellatro.news.report.shuwei.BindLocationWaitQuene;
import com.wellatro.news.report.shuwei.SendBindLocationHelper;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.ui.StaticUiResourceManager;
import com.wellatro.news.ui.message.UpdateFlagsUtil;
import com.wellatro.news.ui.navibar.homebottom.BottomTabDataProvider;
import com.wellatro.news.ui.newslist.newstructure.channel.common.refreshcomponent.header.FestivalRefreshHeaderConfig;
import com.wellatro.news.util.CacheUtil;
import com.wellatro.news.util.DeviceInfoUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.UmengCommonHelper;
import com.wellatro.news.util.WebViewCrashUtils;
import com.wellatro.news.util.YdInitService;
import com.wellatro.report.ThreadPoolUtil;
import com.wellatro.yddownload.download.YDDownloadManager;

public class PrivacyUtil {

    public static boolean verifyCloseApp(Activity activity) {
        // When the force-close flag is set, the process exits whether or not there is a live
        // activity. The flag is cleared only when a live activity is there to finish, so with a
        // null or finishing activity it stays set for the next check.
        if (CacheUtil.isForceCloseApp()) {
            if (activity != null && !activity.isFinishing()) {
                CacheUtil.setForceCloseApp(false);
                activity.overridePendingTransition(2130772090, 2130772096);
                activity.finish();
            }
            System.exit(0);
            return true;
        }
        return false;
    }


    public static boolean needShowPrivacy() {
        return !GlobalConfig.getInstance().getAllowGxbPermission();
    }

    public static void onAllowAction(final Activity activity) {
        // Stored first, so needShowPrivacy reports false from here on.
        GlobalConfig.getInstance().setAllowGxbPermission(true);
        DeviceInfoUtil.initOaid(activity);
        ShortCutRedBadgeUtil.hideRedBadge(activity);
        // Only one of the two push clients is enabled: the Honor client when the device supports
        // it, otherwise Huawei messaging auto-init.
        if (HonorPushClient.getInstance().checkSupportHonorPush(activity.getApplication())) {
            LogUtils.d("allpush","onAllowAction init honor push");
            HonorPushClient.getInstance().init(activity.getApplication(), true);
        } else {
            LogUtils.d("allpush","onAllowAction init huawei push");
            HmsMessaging.getInstance(activity.getApplication()).setAutoInitEnabled(true);
        }
        // A VivoPushException from initialize or turnOnPush is only printed, so the remaining
        // initialization below still runs.
        try {
            PushClient.getInstance(activity.getApplication()).initialize();
            PushClient.getInstance(activity.getApplication()).turnOnPush(i -> { //open push sdk

                        // State 0 is the only case handled. The registration id is stored and sent
                        // to the server only when it differs from the cached token, so an
                        // unchanged id causes no upload.
                        if (i == 0) {
                            String regId = PushClient.getInstance(activity.getApplication()).getRegId();
                            if (!TextUtils.equals(regId, VivoPushDelegate.getInstance().getToken())) {
                                VivoPushDelegate.getInstance().setToken(regId);
                                VivoPushMessageReceiver.refreshedTokenToServer(regId);
                            }
                        }
                    }
            );
        } catch (VivoPushException e) {
            e.printStackTrace();
        }
        YdInitService.initJob(activity.getApplication(), true);
        UmengCommonHelper.init();
        UmengPushDelegate.getInstance(activity.getApplication()).init(true);
        HipuApplication.getInstance().initZennoVikSdk();
        // 同步反作弊sdk中的设备信息
        DeviceInfoReportUtils.getInstance().reportAntiDeviceInfo();
        //发送等待发送的定位item
        BindLocationWaitQuene.getInstance().sendWaiteLocationApi();
        APIExecutor.Bind_Location(true);
        SendBindLocationHelper.sendBindWifiLocationApi();
        CommonBusinessModule.getInstance().updateOperatorName();
        WebViewCrashUtils.handleWebViewDir(activity.getApplication());
        // Consent is passed to the download manager before it is asked to run the tasks it queued
        // while waiting.
        YDDownloadManager.Companion.getInstance().setPrivacyAllow(true);
        YDDownloadManager.Companion.getInstance().doWaitingTask();

        //预下载闪屏图片和搜索固定背景图片
        UpdateFlagsUtil.getInstance().downloadImg(UpdateFlagsUtil.getInstance().getScreenShotImage());
        UpdateFlagsUtil.getInstance().downloadImg(UpdateFlagsUtil.getInstance().getSearchBgImageNormal());

        // The resource downloads are handed to the logic thread and the template check to the
        // thread pool rather than run inline, so they may still be running after reportOpenApp
        // below.
        ThreadUtils.post2Logic(new Runnable() {
            @Override
            public void run() {
                StaticUiResourceManager.getInstance().startDownload();
                BottomTabDataProvider.getInstance().downloadUrl();
                FestivalRefreshHeaderConfig.getInstance().downloadImages();
            }
        });
        ThreadPoolUtil.getInstance().executeTask(new Runnable() {
            @Override
            public void run() {
                DynamicResourceManager.getInstance().checkChameleonTemplateUpdate();
            }
        });

        HipuApplication.getInstance().reportOpenApp();

    }

}
