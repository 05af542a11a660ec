/*
 * Connects the bytedance ad SDK under the id "chuanshanjia". init configures the SDK with the app
 * id and then starts it. Each create method returns a new Gromore adapter for one ad format.
 */
package com.synovan.adapter.gromore;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.synovan.adapter.PlatformInitCallback;
import com.synovan.adapter.ZennovikGroupInitAdapter;
import com.synovan.config.AppConfig;
import com.synovan.core.adapter.ZennovikGroupInterstitialBaseServer;
import com.synovan.core.adapter.ZennovikGroupNativeBaseServer;
import com.synovan.core.adapter.ZennovikGroupRewardVideoBaseServer;
import com.synovan.core.adapter.ZennovikGroupSplashBaseServer;
import com.synovan.start.ZennovikGroupMobiLogUtil;

public final class GromoreAdPlatformAdapter extends ZennovikGroupInitAdapter {
    @Override
    public final ZennovikGroupInterstitialBaseServer createInterstitialAdapter() {
        return new GromoreInterstitialAdAdapter();
    }

    @Override
    public final ZennovikGroupNativeBaseServer createNativeAdapter() {
        return new GromoreNativeAdAdapter();
    }

    @Override
    public final ZennovikGroupRewardVideoBaseServer createRewardAdapter() {
        return new GromoreRewardVideoAdAdapter();
    }

    @Override
    public final ZennovikGroupSplashBaseServer createSplashAdapter() {
        return new GromoreSplashAdAdapter();
    }

    @Override
    public final void init(Context context, AppConfig zennovikGroupAppConfig, final PlatformInitCallback platformInitCallback) {
        // Reads appId straight from the config object, so the config passed in must not be null.
        String appId = zennovikGroupAppConfig.appId;
        ZennovikGroupMobiLogUtil.d("GromoreAdapter", "init: appId=" + appId);
        // The SDK is built with mediation turned off and multi-process support on, and init runs
        // before start is called.
        TTAdSdk.init(context, new TTAdConfig.Builder().appId(appId).useMediation(false).supportMultiProcess(true).build());
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public final void fail(int code, String msg) {
                // A start failure is only logged here, and onFail is not called on the callback.
                ZennovikGroupMobiLogUtil.d("GromoreAdapter", "fail:  code = " + code + " msg = " + msg);
            }

            @Override
            public final void success() {
                boolean isSdkReady = TTAdSdk.isSdkReady();
                ZennovikGroupMobiLogUtil.d("GromoreAdapter", "success: " + isSdkReady);
                // Success is reported with the same id that getPlatformId returns, whatever
                // isSdkReady logged just before.
                platformInitCallback.onSuccess("chuanshanjia");
            }
        });
    }

    @Override
    public final String getPlatformId() {
        return "chuanshanjia";
    }
}
