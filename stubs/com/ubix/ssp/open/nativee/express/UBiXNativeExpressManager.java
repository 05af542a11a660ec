// Stand-in for the UBiX SSP ad SDK (com.ubix.ssp, not served by any registry): an ad that never fills.
package com.ubix.ssp.open.nativee.express;

import android.content.Context;

import com.ubix.ssp.open.AdError;
import com.ubix.ssp.open.AdSize;
import com.ubix.ssp.open.UBiXBaseAdManager;

public class UBiXNativeExpressManager extends UBiXBaseAdManager {
    private UBiXNativeExpressAdListener listener;

    public void loadNativeExpressAd(Context context, String posId, AdSize size, UBiXNativeExpressAdListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onNoAd() {
        if (listener != null) {
            listener.onAdLoadFailed(AdError.noAd());
        }
    }
}
