/*
 * Runs the background chores for a service start in a fixed order. It registers the lock receiver,
 * then refreshes the experiment config when RefreshControlUtil says it is due. It schedules a
 * delayed notification retry on the UI thread, sends the app info, and uploads offline logs when
 * due. NewsFetchService calls startJob on every start command.
 */
package com.wellatro.news.util.fetchnews;

import android.content.Context;

import com.wellatro.beehive.api.ApiServiceManager;
import com.wellatro.common_business.api.AppApiService;
import com.wellatro.news.experiment.ExperimentManager;
import com.wellatro.news.lockscreen.base.LockScreenManager;
import com.wellatro.news.push.notification.YdNotificationManager;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.ui.guide.privacy.PrivacyUtil;
import com.wellatro.news.util.RefreshControlUtil;
import com.wellatro.report.LogOfflineFile;

/**
 * 后台job的管理类
 */
public class BgJobManager {
    public static void startJob(Context context) {
        //开启解锁广播
        LockScreenManager.getInstance().startRegisterLockReceiver(context);

        //检查更新实验数据
        if (RefreshControlUtil.checkNeedUpdate(RefreshControlUtil.OPERATION.AB_TEST, false)) {
            ExperimentManager.getInstance().getExperimentConfig();
        }

        //打开通知重试机制
        ThreadUtils.postDelayed2UI(new Runnable() {
            @Override
            public void run() {
                YdNotificationManager.openNotificationRecommend();
            }
        }, 10 * 1000L);

        //隐私政策没有同意，先不传device info
        AppApiService appApiService = ApiServiceManager.get(AppApiService.class);
        appApiService.sendAppInfo(!PrivacyUtil.needShowPrivacy());

        //离线日志
        if (RefreshControlUtil.checkNeedUpdate(RefreshControlUtil.OPERATION.OFFLINE_LOG, true)) {
            LogOfflineFile.sendNow();
        }
    }
}
