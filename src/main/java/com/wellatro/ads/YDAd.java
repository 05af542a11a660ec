package com.wellatro.ads;

import java.util.List;

/**
 * Loads the ads of one position; each kind of ad has its listener.
 */
public interface YDAd {

    void loadSplashAd(AdParams adParams, SplashAdLoadListener listener);

    void loadNativeExpressAd(AdParams adParams, NativeExpressAdLoadListener listener);

    void loadRewardVideoAd(AdParams adParams, RewardVideoAdLoadListener listener);

    void loadBannerAd(AdParams adParams, BannerAdLoadListener listener);

    interface SplashAdLoadListener extends BaseAdListener {
        void onSplashAdLoad(YDSplashAd ad);
    }

    interface NativeExpressAdLoadListener extends BaseAdListener {
        void onNativeExpressAdLoad(List<YDNativeExpressAd> ads);
    }

    /** Hears the ads of every SDK of the position, collected by SDK. */
    interface NativeExpressAdLoadListener2 extends BaseAdListener {
        void onNativeExpressAdLoad(AllNativeExpressAds ads);
    }

    interface RewardVideoAdLoadListener extends BaseAdListener {
        void onRewardVideoAdLoad(YDRewardVideoAd ad);
    }

    interface BannerAdLoadListener extends BaseAdListener {
        void onBannerAdLoad(YDBannerAd ad);
    }
}
