/*
 * Decides when to show the splash ad again after the app returns to the foreground, or when it is
 * opened from a push. onPause records when an activity disappeared, and onResume compares that
 * time with the experiment's session length in seconds to request a session splash and report why
 * it failed. onCreate opens the push splash for a news push with adCode 2 when an account exists,
 * and sets a flag so the resume that follows is not checked again. Only activities implementing
 * SplashEnable are affected. State lives on the instance from getInstance.
 */
package com.wellatro.ad.util;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.wellatro.ad.ui.splash.SplashActivity;
import com.wellatro.ad.ui.splash.SplashEnable;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.data.message.PushMeta;

import java.util.ArrayList;
import java.util.List;

/**
 * 启屏广告的调控管理
 * 1：长时间未使用过APP再重新进入，需要展示启屏广告
 * 2：push点击后进入APP，需要展示启屏广告
 */
public final class SplashMonitor {
    /**
     * -1 until the first onPause, so the first resume after launch never triggers a session
     * splash.
     */
    public long mActivityLastDisapperTime = -1;
    public static SplashMonitor _monitor;
    public boolean mbShowSplashOnCreated;

    public static SplashMonitor getInstance() {
        if (_monitor == null) {
            synchronized (SplashMonitor.class) {
                if (_monitor == null) {
                    _monitor = new SplashMonitor();
                }
            }
        }
        return _monitor;
    }

    public void onResume(Activity activity) {
        if (!(activity instanceof SplashEnable)) {
            return;
        }
        if (mActivityLastDisapperTime == -1) {
            return;
        }
        if (mbShowSplashOnCreated) {
            //表示该Resume是由于onCreate产生的，这里不需要判断会话周期
            return;
        }
        long nNow = System.currentTimeMillis();
        // Example: paused 90 000 ms ago with a 60 s session gives 90 > 60, so the splash is shown.
        // 60 999 ms gives 60 after integer division, which is not greater, so it is not shown.
        long interval = nNow - mActivityLastDisapperTime;

        //超过一定时间再回来
        int session = AdExperimentConfig.getInstance().getSplashSessionTime();
        // A session time of 0 turns the session splash off.
        if (session == 0) {
            return;
        }
        if(interval/1000>session){
            int showFailReason = SplashScreenDbUtil.showSessionSplashScreen(activity);
            parseFailReason(showFailReason);
        }
    }

    /**
     * Codes 1 to 3 map to a single reason string; 0 and any other value report an empty list. The
     * report is always sent, with "2" as its second argument.
     */
    public static void parseFailReason(int reason) {
        List<String> reasons = new ArrayList<>();
        switch (reason) {
            case 0:

                break;
            case 1:
                reasons.add("invalid");
                break;
            case 2:
                reasons.add("no_ad");
                break;
            case 3:
                reasons.add("other");

                break;
            default:
                break;
        }
        AdvertisementUtil.reportSplashFailEvent(reasons, String.valueOf(2));

    }


    public void onPause(Activity activity) {
        mActivityLastDisapperTime = System.currentTimeMillis();
        // Clears the push flag so only the resume straight after onCreate is skipped.
        mbShowSplashOnCreated = false;
    }

    public void onCreate(Activity activity) {
        Intent intent = activity.getIntent();
        if (!(activity instanceof SplashEnable)) {
            return;
        }
        HipuAccount account = GlobalDataCache.getInstance().getActiveAccount();
        if (hasAccount(account)) {
            PushMeta pushMeta = getPushMeta(activity);
            if (supportPushSplash(pushMeta)) {
                SplashActivity.launchSplashForPush(activity, pushMeta.rid);
                mbShowSplashOnCreated = true;
            }
        }
    }

    public final boolean supportPushSplash(PushMeta pushMeta) {
        boolean ret = false;
        // Only a push whose rtype is "news" and whose adCode is 2 qualifies; a null meta does not.
        if (pushMeta != null && TextUtils.equals(pushMeta.rtype, "news")) {
            if (pushMeta.adCode == 2) {
                ret = true;
            }
        }
        return ret;
    }


    public static boolean hasAccount(HipuAccount account) {
        return GlobalDataCache.getInstance().hasAccount();
    }

    public static PushMeta getPushMeta(Activity activity) {
        PushMeta ret = null;
        Intent intent = activity.getIntent();
        do {
            if (intent == null) {
                break;
            }
            try {
                // A missing extra or one that fails to cast leaves the result null.
                ret = (PushMeta) intent.getSerializableExtra("push_meta");
            } catch (Exception e) {
                ret = null;
            }
        } while (false);
        return ret;
    }
}
