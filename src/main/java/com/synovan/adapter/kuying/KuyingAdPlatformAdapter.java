/*
 * Registers the platform under the id "kuying", starts its SDK from the app id and key in
 * AppConfig, and builds a new adapter for each ad format on every factory call. init reports its
 * outcome through the callback: success or failure comes from the SDK's start callback, and any
 * exception thrown synchronously while building the config, initialising or starting is turned
 * into onFail.
 */
package com.synovan.adapter.kuying;

import android.content.Context;

import com.synovan.adapter.PlatformInitCallback;
import com.synovan.adapter.ZennovikGroupInitAdapter;
import com.synovan.config.AppConfig;
import com.synovan.core.adapter.ZennovikGroupInterstitialBaseServer;
import com.synovan.core.adapter.ZennovikGroupNativeBaseServer;
import com.synovan.core.adapter.ZennovikGroupRewardVideoBaseServer;
import com.synovan.core.adapter.ZennovikGroupSplashBaseServer;
import com.synovan.start.ZennovikGroupMobiLogUtil;
import com.belrenor.sdk.api.SDMInitConfig;
import com.belrenor.sdk.api.SDMSDK;

/**
 * 酷应SDK 聚合平台适配器。
 * <p>
 * 负责酷应SDK 的初始化，管理其子类型广告位适配器
 * {@link KuyingSplashAdAdapter}、{@link KuyingInterstitialAdAdapter}、{@link KuyingRewardVideoAdAdapter}、{@link KuyingNativeAdAdapter} 的创建。
 */
public final class KuyingAdPlatformAdapter extends ZennovikGroupInitAdapter {

    private static final String TAG = "KuyingAdapter";

    @Override
    public String getPlatformId() {
        // The same string is passed to the callback in init, so results report under this platform
        // id.
        return "kuying";
    }

    @Override
    public void init(Context context, AppConfig appConfig, final PlatformInitCallback callback) {
        ZennovikGroupMobiLogUtil.d(TAG, "init: appId=" + appConfig.appId);
        try {
            ZennovikGroupMobiLogUtil.d(TAG, "loadCustomNetworkAd: appid:" + appConfig.appId);
            // The key is masked in the log; only whether it is null is shown.
            ZennovikGroupMobiLogUtil.d(TAG, "loadCustomNetworkAd: appKey:" + (appConfig.appKey == null ? "null" : "***"));
            SDMInitConfig config = new SDMInitConfig.Builder(appConfig.appId, appConfig.appKey).build();
            // init is called with the built config before start, which reports asynchronously
            // through InitCallBack.
            SDMSDK.getInstance().init(context, config);
            SDMSDK.getInstance().start(new SDMSDK.InitCallBack() {
                @Override
                public void success() {
                    callback.onSuccess("kuying");
                }
                @Override
                public void fail(String s) {
                    // 启动失败时回调 onFail
                    callback.onFail("kuying", s);
                }
            });

            // Logged as soon as start returns, before the SDK callback, so it does not mean
            // startup succeeded.
            ZennovikGroupMobiLogUtil.d(TAG, "init: 初始化成功");
        } catch (Exception e) {
            ZennovikGroupMobiLogUtil.d(TAG, "init failed: " + e.getMessage());
            // Exceptions thrown synchronously while building the config, in init or in start
            // also reach onFail.
            callback.onFail("kuying", e.getMessage());
        }
    }

    /**
     * Each call returns a new adapter instance, none of them shared.
     */
    @Override
    public ZennovikGroupSplashBaseServer createSplashAdapter() {
        return new KuyingSplashAdAdapter();
    }

    @Override
    public ZennovikGroupInterstitialBaseServer createInterstitialAdapter() {
        return new KuyingInterstitialAdAdapter();
    }

    @Override
    public ZennovikGroupRewardVideoBaseServer createRewardAdapter() {
        return new KuyingRewardVideoAdAdapter();
    }

    @Override
    public ZennovikGroupNativeBaseServer createNativeAdapter() {
        return new KuyingNativeAdAdapter();
    }
}
