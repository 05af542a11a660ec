/*
 * Keeps one shared manager that starts the ad SDK once and hands out its TTAdManager. init checks
 * the app id, the enable flag and privacy consent, then calls TTAdSdk.init and TTAdSdk.start,
 * whose callback sets the init flag. buildConfig supplies a controller that refuses location,
 * phone state, external write and Wi-Fi state access. getAdManger and setThemeStatus read that
 * flag, so until init has succeeded they start init and return null or do nothing.
 */
package com.wellatro.ad.thirdad.chuanshanjia.config;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.LocationProvider;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.wellatro.ad.util.AdExperimentConfig;
import com.wellatro.news.preference.GlobalConfig;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.LogUtils;

public class TouTiaoAdManager {

    public static TouTiaoAdManager sTouTiaoAdManager;

    /**
     * Set from the result of TTAdSdk.init, then overwritten by the start callback: true on
     * success, false on failure or on an exception.
     */
    public boolean init = false;

    public static TouTiaoAdManager getInstance() {
        if (sTouTiaoAdManager == null) {
            synchronized (TouTiaoAdManager.class) {
                if (sTouTiaoAdManager == null) {
                    sTouTiaoAdManager = new TouTiaoAdManager();
                }
            }
        }
        return sTouTiaoAdManager;
    }

    public TTAdManager getAdManger() {
        // When the SDK is not ready, this call only starts init with the app context and returns
        // null, so callers must null-check; a later call gets the manager once init has succeeded.
        if (!init) {
            init(ContextUtil.getContext());
            return null;
        } else {
            return TTAdSdk.getAdManager();
        }
    }

    public void init(Context context) {

        // Returns early when already started, when no app id is configured or when the SDK is
        // switched off, so init can be called repeatedly.
        if (init || TextUtils.isEmpty(AdExperimentConfig.getInstance().getTtAppId()) || !AdExperimentConfig.getInstance().isTtEnable()) {
            return;
        }
        try {
            // Privacy users who have not granted the permission skip SDK startup entirely, and
            // init stays false.
            if (GlobalConfig.getInstance().isPrivacyUser() && !GlobalConfig.getInstance().getAllowGxbPermission()) {
                return;
            }
            // start runs only after init, and its callback may later set init back to false if
            // startup fails.
            init = TTAdSdk.init(context, buildConfig(context));

            TTAdSdk.start(new TTAdSdk.Callback() {
                @Override
                public void success() {
                    LogUtils.d("CSJUnitTest", "初始化SDK成功");
                    init = true;
                }

                @Override
                public void fail(int code, String msg) {
                    LogUtils.d("CSJUnitTest", "初始化SDK失败");
                    init = false;
                }
            });
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
            init = false;
        }

    }

    public final TTAdConfig buildConfig(Context context) {
        return new TTAdConfig.Builder()
                .appId(AdExperimentConfig.getInstance().getTtAppId())
                .appName(context.getPackageName())
                .titleBarTheme(0)
                .allowShowNotify(false) //是否允许sdk展示通知栏提示
                .debug(false)
                .directDownloadNetworkType(4, 5)
                .supportMultiProcess(false) //是否支持多进程，true支持
                .customController(new TTCustomController() {

                    // Each can-use check returns false, which denies the SDK that access; the id
                    // getters fall back to the default implementation.
                    @Override
                    public boolean alist() {
                        return false;
                    }

                    @Override
                    public boolean isCanUseLocation() {
                        return false;
                    }

                    @Override
                    public LocationProvider getTTLocation() {
                        return super.getTTLocation();
                    }

                    @Override
                    public boolean isCanUsePhoneState() {
                        return false;
                    }

                    @Override
                    public String getDevImei() {
                        return super.getDevImei();
                    }

                    @Override
                    public String getMacAddress() {
                        return super.getMacAddress();
                    }

                    @Override
                    public boolean isCanUseWriteExternal() {
                        return false;
                    }

                    @Override
                    public String getDevOaid() {
                        return super.getDevOaid();
                    }

                    @Override
                    public boolean isCanUseWifiState() {
                        return false;
                    }
                }).build();
    }

    public void setThemeStatus(int themeStatus) {
        // While the SDK is not initialized, this starts init and drops the theme instead of
        // queuing it.
        TTAdManager adManager = getAdManger();
        if (adManager != null) {
            adManager.setThemeStatus(themeStatus);
        }
    }
}
