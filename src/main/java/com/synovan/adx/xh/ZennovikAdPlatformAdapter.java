/*
 * Starts the Zennovik SDK with the app id and reports completion under the platform id "zennovik".
 * Each create method hands out an adapter for one ad format. The platform id appears both in the
 * success callback and in getPlatformId, so the two match only while both literals agree.
 */
package com.synovan.adx.xh;

import android.content.Context;

import com.synovan.adapter.PlatformInitCallback;
import com.synovan.adapter.ZennovikGroupInitAdapter;
import com.synovan.config.AppConfig;
import com.synovan.core.adapter.ZennovikGroupInterstitialBaseServer;
import com.synovan.core.adapter.ZennovikGroupNativeBaseServer;
import com.synovan.core.adapter.ZennovikGroupRewardVideoBaseServer;
import com.synovan.core.adapter.ZennovikGroupSplashBaseServer;
import com.synovan.start.ZennovikGroupMobiLogUtil;
import com.zennovik.main.ZennoVikMobiNative;
import com.zennovik.main.ZennoVikSdk;
import com.zennovik.main.ZennoVikSdkConfig;

/**
 * 广告平台初始化
 */
public final class ZennovikAdPlatformAdapter extends ZennovikGroupInitAdapter {

    @Override
    public void init(Context context, AppConfig appConfig, PlatformInitCallback callback) {
        ZennovikGroupMobiLogUtil.d("ZennovikAdPlatformAdapter", "init: appId=" + appConfig.appId);
        // Every permission flag in the config is switched on, debug mode is off and logcat output
        // is on. appConfig must be non-null, because its appId is read before the SDK call.
        ZennoVikSdk.init(context, new ZennoVikSdkConfig.Builder()
                .appId(appConfig.appId)
                .debug(false)
                .enableLogcat(true)
                .allowAll(true)
                .allowAndroidId(true)
                .allowAppList(true)
                .allowLocation(true)
                .allowSensor(true)
                .allowPersonalization(true)
                .build(), new ZennoVikMobiNative.ZennoVikInitCallBack() {
            @Override
            public void onFinish() {
                ZennovikGroupMobiLogUtil.d("ZennovikAdPlatformAdapter", "onFinish: zennovikSDK 初始化完成");
                // The callback is reached only from onFinish, and nothing in this method reports a
                // failure through it.
                callback.onSuccess("zennovik");
            }
        });
    }

    @Override
    public String getPlatformId() {
        return "zennovik";
    }

    /**
     * 创建激励视频适配器
     */
    @Override
    public ZennovikGroupRewardVideoBaseServer createRewardAdapter() {
        // Each call returns a new instance rather than a cached one.
        return new ZennovikRewardVideoAdAdapter();
    }

    /**
     * 创建开屏适配器
     */
    @Override
    public ZennovikGroupSplashBaseServer createSplashAdapter() {
        return new ZennovikSplashAdAdapter();
    }

    /**
     * 创建插屏适配器
     */
    @Override
    public ZennovikGroupInterstitialBaseServer createInterstitialAdapter() {
        return new ZennovikInterstitialAdAdapter();
    }

    /**
     * 创建信息流适配器
     */
    @Override
    public ZennovikGroupNativeBaseServer createNativeAdapter() {
        return new ZennovikFeedAdAdapter();
    }
}
