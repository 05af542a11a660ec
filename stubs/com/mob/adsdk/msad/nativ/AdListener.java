// Stand-in for the Mob ad SDK (com.mob.adsdk), which no registry serves:
// receives each native ad (the app draws it itself).
package com.mob.adsdk.msad.nativ;

public interface AdListener {
    void onAdError(int code, String message);

    void onLoaded(NativeAdView adView);
}
