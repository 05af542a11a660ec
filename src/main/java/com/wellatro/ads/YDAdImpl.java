/*
 * Public entry point for loading splash, native express, reward video and banner ads. Each load
 * call first checks that the sdk config has been fetched. If it has not, the caller gets an error
 * and a config fetch is started. Otherwise the params are wrapped in AdParamsMapping and handed to
 * the load strategy created for the position id. The strategy receives this object back and can
 * obtain sdk-specific ad loaders through getYdAd, which builds them by reflection and caches them.
 */
package com.wellatro.ads;

import android.content.Context;
import android.text.TextUtils;

import com.wellatro.ads.helper.LogUtils;
import com.wellatro.ads.mapping.AdParamsMapping;
import com.wellatro.ads.network.business.helper.SdkInitHelper;
import com.wellatro.ads.strategy.LoadStrategy;
import com.wellatro.ads.strategy.StrategyManager;
import com.wellatro.ads.utils.ThreadUtils;

import java.util.HashMap;

public class YDAdImpl implements YDAd {

    /**
     * Tags that tell callLoad which strategy method to use and which listener type to cast to.
     */
    private static final int CALL_SPLASH = 1;
    private static final int CALL_NATIVE_EXPRESS = 2;
    private static final int CALL_REWARD = 3;
    private static final int CALL_BANNER = 4;
    private static final int CALL_NATIVE_EXPRESS2 = 5;

    private HashMap<String, String> sdkLoaders;
    /**
     * Cache of loaders that were created, keyed by sdk type; failed lookups are not stored.
     */
    private HashMap<String, YDAd> ydAdMap = new HashMap<>();
    private LoadStrategy loadStrategy;
    private String sdkType;

    YDAdImpl(HashMap<String, String> sdkLoaders) {
        this.sdkLoaders = sdkLoaders;
    }

    public String getSdkType() {
        return sdkType;
    }

    /**
     * Records sdkType as the most recently requested type even when no loader can be found.
     */
    public YDAd getYdAd(Context context, String sdkType) {
        this.sdkType = sdkType;
        YDAd ydAd = ydAdMap.get(sdkType);
        if (ydAd == null) {
            String loader = sdkLoaders.get(sdkType);
            if (!TextUtils.isEmpty(loader)) {
                Class cls = ReflectUtils.classForName(loader);
                if (cls != null) {
                    // The loader class must have a constructor that takes a single Context.
                    ydAd = (YDAd) ReflectUtils.newInstance(cls, new Class[]{Context.class}, context);
                    ydAdMap.put(sdkType, ydAd);
                    return ydAd;
                }
            }
            LogUtils.d("YDAds", sdkType + " sdk does not exist!");
        }
        // Null when the type has no loader name or its class cannot be resolved.
        return ydAd;
    }

    private void fetchConfigIfNeed(AdParams adParams, BaseAdListener listener, int callType) {
        LogUtils.d("fetchConfigIfNeed " + !SdkInitHelper.isInitFinished());
        // The request is dropped rather than queued: the caller is told to fail and must retry
        // once init finishes.
        if (!SdkInitHelper.isInitFinished()) {
            LogUtils.e("sdk not init yet!");
            if (listener != null) {
                // The error is posted to the UI thread so the listener is not called from inside
                // the load call or off the main thread.
                ThreadUtils.post2UI(new Runnable() {
                    @Override
                    public void run() {
                        listener.onError(Errors.ERR_AD_INIT_ERROR.getError(), "failed to fetch sdk config!");
                    }
                });
            }
            SdkInitHelper.fetchConfigAndInitSdks();
            return;
        }

        callLoad(callType, adParams, listener);
    }

    private void callLoad(int callType, AdParams adParams, BaseAdListener listener) {
        // Wraps the caller's params in AdParamsMapping, which is itself an AdParams.
        adParams = new AdParamsMapping(adParams);
        // A new strategy replaces the previous one on each load, so only the strategy of the
        // latest request is kept in this field.
        loadStrategy = StrategyManager.getInstance().createLoadStrategy(adParams.getPosId());
        // If no strategy exists for the position, the listener gets an error on the UI thread.
        if (loadStrategy == null) {
            if (listener != null) {
                ThreadUtils.post2UI(new Runnable() {
                    @Override
                    public void run() {
                        listener.onError(Errors.ERR_AD_INIT_ERROR.getError(), "no load strategy for position!");
                    }
                });
            }
            return;
        }
        // The listener is cast to the type matching callType; a listener of any other type would
        // throw ClassCastException.
        switch (callType) {
            case CALL_SPLASH:
                loadStrategy.loadSplashAd(this, adParams, (SplashAdLoadListener) listener);
                break;
            case CALL_NATIVE_EXPRESS:
                loadStrategy.loadNativeExpressAd(this, adParams, (NativeExpressAdLoadListener) listener);
                break;
            case CALL_NATIVE_EXPRESS2:
                loadStrategy.loadNativeExpressAd2(this, adParams, (NativeExpressAdLoadListener2) listener);
                break;
            case CALL_REWARD:
                loadStrategy.loadRewardVideoAd(this, adParams, (RewardVideoAdLoadListener) listener);
                break;
            case CALL_BANNER:
                loadStrategy.loadBannerAd(this, adParams, (BannerAdLoadListener) listener);
                break;
            default:
                break;
        }
    }

    @Override
    public void loadSplashAd(AdParams adParams, SplashAdLoadListener listener) {
        fetchConfigIfNeed(adParams, listener, CALL_SPLASH);
    }

    @Override
    public void loadNativeExpressAd(AdParams adParams, NativeExpressAdLoadListener listener) {
        fetchConfigIfNeed(adParams, listener, CALL_NATIVE_EXPRESS);
    }

    @Override
    public void loadRewardVideoAd(AdParams adParams, RewardVideoAdLoadListener listener) {
        fetchConfigIfNeed(adParams, listener, CALL_REWARD);
    }

    @Override
    public void loadBannerAd(AdParams adParams, BannerAdLoadListener listener) {
        fetchConfigIfNeed(adParams, listener, CALL_BANNER);
    }
}
