package com.wellatro.news.util;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.wellatro.account.api.AccountApiService;
import com.wellatro.beehive.api.ApiServiceManager;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.event.ui.NewsToHomeEvent;
import com.wellatro.news.experiment.ExperimentManager;
import com.wellatro.news.experiment.MobileLoginCardExperiment;
import com.wellatro.news.preference.UserConfig;
import com.wellatro.news.ui.guide.NormalLoginPosition;
import com.wellatro.report.Report;

import org.greenrobot.eventbus.EventBus;

public class MobileLoginCardManager {
    public static MobileLoginCardManager instance;

    public static MobileLoginCardManager getInstance() {
        if (instance == null) {
            synchronized (MobileLoginCardManager.class) {
                if (instance == null) {
                    instance = new MobileLoginCardManager();
                }
            }
        }
        return instance;
    }

    public void authAndLoginWithJiGuang(Activity activity, String exp) {
        // Uses NormalLoginPosition.UNKNOW when no position is given.
        authAndLoginWithJiGuang(activity, NormalLoginPosition.UNKNOW, exp);
    }

    public void authAndLoginWithJiGuang(Activity activity, @NonNull NormalLoginPosition normalLoginPosition, String exp) {
        // All four conditions must hold. Both flags are cleared before login starts, so later
        // calls do nothing until they are set again.
        if (UserConfig.getInstance().getMobileLoginCardVisible() && isGuestAccount() && ExperimentManager.getInstance().getExperiment(MobileLoginCardExperiment.class).isShowMobileLoginCard(exp) && UserConfig.getInstance().isUpgrade()) {
            UserConfig.getInstance().setMobileLoginCardVisible(false);
            UserConfig.getInstance().setUpgrade(false);
            ApiServiceManager.get(AccountApiService.class).authAndLoginWithJiGuang(activity, normalLoginPosition);
            EventBus.getDefault().post(new NewsToHomeEvent());
            /* 访客登录一键登录 */
            new Report.Builder(81).page(22).loginWay(10).extraParams("startloginfrom", "guidelogin" + "-" + exp).submit();
        }
    }

    /**
     * Assumes getActiveAccount() never returns null.
     */
    public boolean isGuestAccount() {
        // 0: guest account type
        return GlobalDataCache.getInstance().getActiveAccount().accountType == 0;
    }
}
