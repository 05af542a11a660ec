// Stand-in for the SDM ad SDK (com.belrenor.sdk, not served by any registry): an ad that never fills.
package com.belrenor.sdk.api.format;

import android.app.Activity;
import android.content.Context;

import com.belrenor.sdk.api.AdError;

public class SDMInterstitialAd extends SDMBaseAd {
    private SDMInterstitialListener listener;

    public SDMInterstitialAd(Context context, String unitId) {
        super(unitId);
    }

    public void setListener(SDMInterstitialListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        if (listener != null) {
            listener.onAdShowFail(AdError.noAd());
        }
    }

    @Override
    protected void onNoAd() {
        if (listener != null) {
            listener.onAdLoadFail(AdError.noAd());
        }
    }
}
