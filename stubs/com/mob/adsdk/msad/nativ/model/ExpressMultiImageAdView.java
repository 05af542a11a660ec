// Stand-in for the Mob ad SDK (com.mob.adsdk), which no registry serves:
// an express ad with a title and a row of three (or two) images.
package com.mob.adsdk.msad.nativ.model;

import android.app.Activity;

import com.mob.adsdk.msad.nativ.ExpressAdListener;
import com.mob.adsdk.msad.nativ.NativeAdModel;
import com.mob.adsdk.nativ.express.ExpressAdPadding;
import com.mob.adsdk.nativ.express.MobADSize;

public class ExpressMultiImageAdView extends ExpressAdView {

    public ExpressMultiImageAdView(Activity activity, NativeAdModel adModel, MobADSize size, ExpressAdPadding padding,
                                   ExpressAdListener listener, boolean threeImages) {
        super(activity, adModel, size, padding, listener, 0, true, threeImages ? 3 : 2);
    }
}
