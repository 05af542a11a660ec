/*
 * Initializes the GDT SDK in two steps and acts as the factory for this platform's splash, reward
 * video, interstitial and native adapters. init first calls initWithoutStart with the configured
 * appId, then calls start. The start listener reports the outcome to the PlatformInitCallback
 * asynchronously, using the same id that getPlatformId returns. Each create method returns a new
 * adapter on every call.
 */
package com.synovan.adapter.youlianghui;

import android.content.Context;

import com.synovan.adapter.PlatformInitCallback;
import com.synovan.adapter.ZennovikGroupInitAdapter;
import com.synovan.config.AppConfig;
import com.synovan.core.adapter.ZennovikGroupInterstitialBaseServer;
import com.synovan.core.adapter.ZennovikGroupNativeBaseServer;
import com.synovan.core.adapter.ZennovikGroupRewardVideoBaseServer;
import com.synovan.core.adapter.ZennovikGroupSplashBaseServer;
import com.synovan.start.ZennovikGroupMobiLogUtil;
import com.qq.e.comm.managers.GDTAdSdk;

public final class YoulianghuiAdPlatformAdapter extends ZennovikGroupInitAdapter {

    @Override
    public final String getPlatformId() {
        return "youlianghui";
    }

    @Override
    public final void init(Context context, AppConfig appConfig, final PlatformInitCallback callback) {
        ZennovikGroupMobiLogUtil.d("YoulianghuiAdapter", "init: appId=" + appConfig.appId);
        // appConfig must be non-null, since its appId is read for the log line above before the
        // SDK is touched.
        GDTAdSdk.initWithoutStart(context,appConfig.appId);
        GDTAdSdk.start(new GDTAdSdk.OnStartListener() {
            @Override
            public void onStartFailed(Exception e) {
                ZennovikGroupMobiLogUtil.d("YoulianghuiAdapter", "onStartFailed: " + e.toString());
                // Failure passes the exception text as the reason. callback is used without a null
                // check, so it must be non-null.
                callback.onFail("youlianghui", e.toString());
            }

            @Override
            public void onStartSuccess() {
                ZennovikGroupMobiLogUtil.d("YoulianghuiAdapter", "onStartSuccess");
                callback.onSuccess("youlianghui");
            }
        });
    }

    @Override
    public final ZennovikGroupSplashBaseServer createSplashAdapter() {
        return new YoulianghuiSplashAdAdapter();
    }

    @Override
    public final ZennovikGroupRewardVideoBaseServer createRewardAdapter() {
        return new YoulianghuiRewardVideoAdAdapter();
    }

    @Override
    public final ZennovikGroupInterstitialBaseServer createInterstitialAdapter() {
        return new YoulianghuiInterstitialAdAdapter();
    }

    @Override
    public final ZennovikGroupNativeBaseServer createNativeAdapter() {
        return new YoulianghuiNativeAdAdapter();
    }
}
