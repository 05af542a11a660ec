/*
 * Polls on the main thread whether the host app has moved to the background after a deep link was
 * opened, and reports the outcome. Each run fetches the application Context by reflection. If the
 * app is in the background, it reports deeplink_open_success and dispatches every macro-replaced
 * deep-link URL to NewUploadStatusServer. Otherwise it reschedules a fresh copy of itself with the
 * next index after delayMillis, until maxChecks runs have passed, and then reports
 * deeplink_open_failed.
 */
package com.zennovik;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.zennovik.main.ZennoVikMobiDispatcher;
import com.zennovik.main.info.ZennoVikMobiAD;

import java.util.List;

public final class DeepLinkCheckTask implements Runnable {

    public final List deepLinks;
    public final ZennoVikMobiAD mobiAd;
    public final long delayMillis;
    public final int maxChecks;
    public final String scheme;
    public final int index;
    public final UploadServer resolver;

    @Override
    public void run() {
        // 通过反射获取应用上下文
        Context appContext = null;
        // Reflection on ActivityThread supplies a Context without one being passed in. On failure
        // appContext stays null, which is handled the same way as the app still being in the
        // foreground.
        try {
            Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
            Object activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(null);
            appContext = ((Application) activityThreadClass.getMethod("getApplication").invoke(activityThread)).getApplicationContext();
        } catch (Exception e) {
            Log.e("ZennoVikUpLoadServer", "getApplicationContext error: " + e.getMessage());
        }
        // index is zero-based. With maxChecks 3, runs use index 0, 1 and 2; on the third run
        // currentIndex is 3, which is not below 3, so the failure event is sent. This gives at
        // most maxChecks checks spaced delayMillis apart.
        int currentIndex = index + 1;
        Log.d("ZennoVikUpLoadServer", "checkBackgroundAndReport: 第 " + currentIndex + "/" + maxChecks + " 次检测");

        // 1. 检测应用是否在后台（转化成功判断）
        if (appContext != null && UploadServer.isAppInBackground(appContext)) {

            // 应用在后台，上报转化成功
            Log.d("ZennoVikUpLoadServer", "checkBackgroundAndReport: 应用已在后台，开始上报");
            Object[] paramsDeepLink = new Object[3];
            paramsDeepLink[0] = appContext;
            paramsDeepLink[1] = "deeplink_open_success";
            paramsDeepLink[2] = mobiAd;
            ZennoVikMobiDispatcher.dispatcher(new BuryingPointUploader(), paramsDeepLink);

            // 逐个调用deeplink上报接口
            for (String deepLink : (List<String>) deepLinks) {
                // Each link's macros are replaced using scheme before upload. The raw list is cast
                // to List<String>, so a non-String element throws out of run.
                String replacedDeepLink = resolver.replaceMacros(deepLink,scheme);
                Log.d("ZennoVikUpLoadServer","uploadDeepLink: " + replacedDeepLink);
                Object[] params = new Object[1];
                params[0] = replacedDeepLink;
                ZennoVikMobiDispatcher.dispatcher(new NewUploadStatusServer(),params);
            }
        } else {
            // 应用仍在前台或未获取到上下文，继续下一次检测
            if (currentIndex < maxChecks) {
                Log.d("ZennoVikUpLoadServer", "checkBackgroundAndReport: 应用仍在前台，继续检测");
                // The new task carries currentIndex and otherwise the same values, and the
                // main-looper Handler runs it after delayMillis.
                new Handler(Looper.getMainLooper()).postDelayed(
                        new DeepLinkCheckTask(currentIndex, maxChecks, delayMillis, mobiAd, resolver, scheme, deepLinks),
                        delayMillis);
            } else {
                // 已达到最大检测次数，结束检测
                Log.d("ZennoVikUpLoadServer", "checkBackgroundAndReport: 已检测 " + maxChecks + " 次，应用仍在前台，取消上报");
                Object[] params = new Object[3];
                // When the Context could not be obtained, the failure event carries a null
                // Context.
                params[0] = appContext;
                params[1] = "deeplink_open_failed";
                params[2] = mobiAd;
                ZennoVikMobiDispatcher.dispatcher(new BuryingPointUploader(), params);
            }
        }
    }

    /**
     * Arguments come in the order index, maxChecks, delay, ad, resolver, scheme, links, which
     * differs from the field order.
     */
    public DeepLinkCheckTask(int idx, int max, long delay, ZennoVikMobiAD adu, UploadServer res, String sch, List links) {
        resolver = res;
        index = idx;
        maxChecks = max;
        mobiAd = adu;
        deepLinks = links;
        scheme = sch;
        delayMillis = delay;
    }
}
