// Stand-in for the Mob ad SDK (com.mob.adsdk), which no registry serves:
// one native ad handed to the app, which draws it from the model (delivered on the main thread).
package com.mob.adsdk.msad.nativ;

import android.app.Activity;

public class NativeAdView {
    private final Activity activity;
    private final NativeAdModel adModel;

    public NativeAdView(Activity activity, NativeAdModel adModel, final AdListener listener) {
        this.activity = activity;
        this.adModel = adModel;
        if (listener != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    listener.onLoaded(NativeAdView.this);
                }
            });
        }
    }

    public Activity getActivity() {
        return activity;
    }

    public NativeAdModel getAdModel() {
        return adModel;
    }
}
