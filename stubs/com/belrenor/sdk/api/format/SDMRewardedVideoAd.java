// Stand-in for the SDM ad SDK (com.belrenor.sdk, not served by any registry): an ad that never fills.
package com.belrenor.sdk.api.format;

import android.app.Activity;
import android.content.Context;

import com.belrenor.sdk.api.AdError;

public class SDMRewardedVideoAd extends SDMBaseAd {
    private SDMRewardVideoListener listener;

    public SDMRewardedVideoAd(Context context, String unitId) {
        super(unitId);
    }

    public void setListener(SDMRewardVideoListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        if (listener != null) {
            listener.onAdPlayFailed(AdError.noAd());
        }
    }

    @Override
    protected void onNoAd() {
        if (listener != null) {
            listener.onAdLoadFail(AdError.noAd());
        }
    }
}
