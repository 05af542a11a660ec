// Stand-in for the Mob ad SDK (com.mob.adsdk), which no registry serves:
// events of a interstitial ad.
package com.mob.adsdk.msad.interstitial;

public interface AdListener {
    void onAdError(int code, String message);

    void onLoaded(InterstitialAdView adView);

    void onADExposure();

    void onADClosed();
}
