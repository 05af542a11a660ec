// Stand-in for the Mob ad SDK (com.mob.adsdk), which no registry serves:
// an express ad in a template layout: text (title only).
package com.mob.adsdk.msad.nativ.model;

import android.app.Activity;

import com.mob.adsdk.msad.nativ.ExpressAdListener;
import com.mob.adsdk.msad.nativ.NativeAdModel;
import com.mob.adsdk.nativ.express.ExpressAdPadding;
import com.mob.adsdk.nativ.express.MobADSize;

public class ExpressTextAdView extends ExpressAdView {

    public ExpressTextAdView(Activity activity, NativeAdModel adModel, MobADSize size, ExpressAdPadding padding,
              ExpressAdListener listener, int layoutId) {
        super(activity, adModel, size, padding, listener, layoutId, true, 0);
    }
}
