// Stand-in for the UBiX SSP ad SDK (com.ubix.ssp, not served by any registry): an ad that never fills.
package com.ubix.ssp.open.splash;

import android.content.Context;
import android.view.ViewGroup;

import com.ubix.ssp.open.AdError;
import com.ubix.ssp.open.UBiXBaseAdManager;

public class UBiXSplashManager extends UBiXBaseAdManager {
    private UBiXSplashAdListener listener;

    public void loadSplashAd(Context context, String posId, UBiXSplashAdListener listener) {
        this.listener = listener;
    }

    public void showAd(ViewGroup container) {
        // Nothing was loaded, so nothing is shown.
    }

    @Override
    protected void onNoAd() {
        if (listener != null) {
            listener.onAdLoadFailed(AdError.noAd());
        }
    }
}
