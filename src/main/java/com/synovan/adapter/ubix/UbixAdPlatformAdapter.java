/*
 * Plugs one ad network into the app's platform registry under the id "ubix". init builds privacy
 * settings and SDK settings and launches the SDK with the app id, and any exception raised along
 * the way is sent to the callback's onFail. The create methods are factories that return a fresh
 * adapter for each ad format, whether rewarded video, interstitial, native or splash.
 */
package com.synovan.adapter.ubix;

import android.content.Context;

import com.synovan.adapter.PlatformInitCallback;
import com.synovan.config.AppConfig;
import com.synovan.core.adapter.ZennovikGroupInterstitialBaseServer;
import com.synovan.core.adapter.ZennovikGroupNativeBaseServer;
import com.synovan.core.adapter.ZennovikGroupRewardVideoBaseServer;
import com.synovan.core.adapter.ZennovikGroupSplashBaseServer;
import com.synovan.start.ZennovikGroupMobiLogUtil;
import com.ubix.ssp.open.UBiXAdPrivacyManager;
import com.ubix.ssp.open.UBiXAdSetting;
import com.ubix.ssp.open.UBiXInitManger;

public final class UbixAdPlatformAdapter extends com.synovan.adapter.ZennovikGroupInitAdapter {

    @Override
    public String getPlatformId() {
        // The same id labels failures reported to the init callback.
        return "ubix";
    }

    @Override
    public void init(Context context, AppConfig appConfig, PlatformInitCallback callback) {
        ZennovikGroupMobiLogUtil.d("UbixAdapter", "init: appId=" + appConfig.appId);

        try {
            ZennovikGroupMobiLogUtil.d("UbixAdapter", "loadCustomNetworkAd: appid:" + appConfig.appId);
            // Only whether the app key is present is logged, never its value.
            ZennovikGroupMobiLogUtil.d("UbixAdapter", "loadCustomNetworkAd: appKey:" + (appConfig.appKey != null ? "***" : "null"));

            // Allows every device-data permission the builder offers here. The personalized state
            // is passed as 0.
            final UBiXAdPrivacyManager privacyManager =
                    new UBiXAdPrivacyManager.Builder()
                            .setCanUseLocation(true)
                            .setCanUseWifiState(true)
                            .setCanUseWriteExternal(true)
                            .setCanUseMacAddress(true)
                            .setCanUseOaid(true)
                            .setCanUsePhoneState(true)
                            .setCanGetAppList(true)
                            .setCanUseAndroidId(true)
                            .setPersonalizedState(0)
                            .setProgrammaticRecommendState(true)
                            .build();

            // Texture view rendering is enabled and the privacy manager above is attached. The
            // user id and publisher id are the fixed strings given here.
            final UBiXAdSetting setting =
                    new UBiXAdSetting.Builder()
                            .setUseTextureView(true)
                            .setPrivacyManager(privacyManager)
                            .setUserId("userId")
                            .setPublisherId("channel")
                            .build();
            // The app id from the config is the only credential passed to launch.
            UBiXInitManger.getInstance(context).launchSDK(appConfig.appId, setting);

            ZennovikGroupMobiLogUtil.d("UbixAdapter", "init: 初始化成功");
        } catch (Exception e) {
            ZennovikGroupMobiLogUtil.d("UbixAdapter", "init failed: " + e.getMessage());
            // Exceptions from building the settings or launching the SDK are caught here and
            // reported with the platform id and the exception message.
            callback.onFail(getPlatformId(), e.getMessage());
        }
    }

    @Override
    public ZennovikGroupRewardVideoBaseServer createRewardAdapter() {
        // None of the factories caches anything, so each call gets an independent adapter.
        return new com.synovan.adapter.ubix.UbixRewardVideoAdAdapter();
    }

    @Override
    public ZennovikGroupInterstitialBaseServer createInterstitialAdapter() {
        return new com.synovan.adapter.ubix.UbixInterstitialAdAdapter();
    }

    @Override
    public ZennovikGroupNativeBaseServer createNativeAdapter() {
        return new com.synovan.adapter.ubix.UbixNativeAdAdapter();
    }

    @Override
    public ZennovikGroupSplashBaseServer createSplashAdapter() {
        return new com.synovan.adapter.ubix.UbixSplashAdAdapter();
    }
}
