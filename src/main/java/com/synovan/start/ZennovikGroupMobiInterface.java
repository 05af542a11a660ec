/*
 * Groups the callback contracts passed between the loaders, the bidding servers and the Adx side.
 * Each ad format has a listener and an Adx counterpart with the same two methods: one delivers a
 * loaded ad info object, the other an error string.
 */
package com.synovan.start;

import com.synovan.main.info.InterstitialAdInfo;
import com.synovan.main.info.NativeAdInfo;
import com.synovan.main.info.SplashAdInfo;

public interface ZennovikGroupMobiInterface {
    interface SplashListener {
        void onSplashADLoad(SplashAdInfo ad);

        void onAdError(String error);

    }

    interface SplashAdxAdapter {
        void onSplashADLoad(SplashAdInfo ad);

        void onAdError(String error);
    }

    interface InterstitialListener {
        void onInterstitialADLoad(InterstitialAdInfo interstitialAdInfo);

        void onAdError(String error);
    }

    interface InterstitialAdxAdapter {
        void onInterstitialADLoad(InterstitialAdInfo interstitialAdInfo);

        void onAdError(String error);
    }

    interface NativeListener {
        void onNativeADLoad(NativeAdInfo nativeAdInfo);

        void onAdError(String error);
    }

    interface NativeAdxAdapter {
        void onNativeADLoad(NativeAdInfo nativeAdInfo);

        void onAdError(String error);
    }

    /**
     * Reward video success reuses InterstitialAdInfo rather than a separate info type, and so does
     * its Adx counterpart.
     */
    interface RewardVideoListener {
        void onRewardVideoAdLoad(InterstitialAdInfo interstitialAdInfo);

        void onAdError(String error);
    }

    interface RewardVideoAdxListener {
        void onRewardVideoAdLoad(InterstitialAdInfo gdtAd);

        void onAdError(String error);

    }
    /**
     * This callback reports only a name on success and has no error path.
     */
    interface ZennovikGroupToAdxInitCallBack {
        void onSuccess(String name);
    }
    /**
     * This callback signals only that initialization finished, with no success or error value.
     */
    interface ZennovikGroupMobiInitCallBack {
        void onFinish();
    }
}
