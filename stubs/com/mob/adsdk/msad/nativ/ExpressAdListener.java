// Stand-in for the Mob ad SDK (com.mob.adsdk), which no registry serves:
// receives each drawn express ad, or why it could not be drawn.
package com.mob.adsdk.msad.nativ;

import com.mob.adsdk.msad.nativ.model.ExpressAdView;

public interface ExpressAdListener {
    void onAdError(int code, String message);

    void onRenderSuccess(ExpressAdView adView);
}
