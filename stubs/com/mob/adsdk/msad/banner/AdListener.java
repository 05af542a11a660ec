// Stand-in for the Mob ad SDK (com.mob.adsdk), which no registry serves:
// events of a banner ad.
package com.mob.adsdk.msad.banner;

public interface AdListener {
    void onAdError(int code, String message);

    void onLoaded(BannerAdView adView);

    void onADExposure();

    void onADClosed();
}
