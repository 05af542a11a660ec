// Stand-in for the UBiX SSP ad SDK (com.ubix.ssp, not served by any registry): an ad that never fills.
package com.ubix.ssp.open.video;

import android.app.Activity;
import android.content.Context;

import com.ubix.ssp.open.AdError;
import com.ubix.ssp.open.UBiXBaseAdManager;

public class UBiXRewardVideoManager extends UBiXBaseAdManager {
    private UBiXRewardVideoAdListener listener;

    public void loadRewardVideoAd(Context context, String posId, UBiXRewardVideoAdListener listener) {
        this.listener = listener;
    }

    public void showRewardVideo(Activity activity) {
        // Nothing was loaded, so nothing is shown.
    }

    @Override
    protected void onNoAd() {
        if (listener != null) {
            listener.onError(AdError.noAd());
        }
    }
}
