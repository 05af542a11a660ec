// Stand-in for the UBiX SSP ad SDK (com.ubix.ssp, not served by any registry): an ad that never fills.
package com.ubix.ssp.open.interstitial;

import android.app.Activity;
import android.content.Context;

import com.ubix.ssp.open.AdError;
import com.ubix.ssp.open.UBiXBaseAdManager;

public class UBiXInterstitialManager extends UBiXBaseAdManager {
    private UBiXInterstitialAdListener listener;

    public void loadInterstitialAd(Context context, String posId, UBiXInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        // Nothing was loaded, so nothing is shown.
    }

    @Override
    protected void onNoAd() {
        if (listener != null) {
            listener.onAdLoadFailed(AdError.noAd());
        }
    }
}
