// Stand-in for the UBiX SSP ad SDK (com.ubix.ssp, not served by any registry): an ad that never fills.
package com.ubix.ssp.open.manager;

import com.ubix.ssp.open.interstitial.UBiXInterstitialManager;
import com.ubix.ssp.open.nativee.express.UBiXNativeExpressManager;
import com.ubix.ssp.open.splash.UBiXSplashManager;
import com.ubix.ssp.open.video.UBiXRewardVideoManager;

public final class UBiXAdManager {
    private UBiXAdManager() {
    }

    public static UBiXSplashManager createSpreadAd() {
        return new UBiXSplashManager();
    }

    public static UBiXInterstitialManager createInterstitialAd() {
        return new UBiXInterstitialManager();
    }

    public static UBiXRewardVideoManager createRewardVideoAd() {
        return new UBiXRewardVideoManager();
    }

    public static UBiXNativeExpressManager createNativeExpressAd() {
        return new UBiXNativeExpressManager();
    }
}
