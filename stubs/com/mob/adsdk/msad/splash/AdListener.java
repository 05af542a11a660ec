// Stand-in for the Mob ad SDK (com.mob.adsdk), which no registry serves:
// events of a splash ad.
package com.mob.adsdk.msad.splash;

public interface AdListener {
    void onAdError(int code, String message);

    void onADPresent();

    void onADClicked();

    void onADDismissed();
}
