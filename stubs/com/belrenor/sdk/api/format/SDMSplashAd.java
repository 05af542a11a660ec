// Stand-in for the SDM ad SDK (com.belrenor.sdk, not served by any registry): an ad that never fills.
package com.belrenor.sdk.api.format;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.belrenor.sdk.api.AdError;
import com.belrenor.sdk.api.SDMAdRequest;

public class SDMSplashAd extends SDMBaseAd {
    private final int appIcon;
    private SDMSplashListener listener;

    public SDMSplashAd(Context context, String unitId, int appIcon) {
        super(unitId);
        this.appIcon = appIcon;
    }

    public void setListener(SDMSplashListener listener) {
        this.listener = listener;
    }

    public void load(SDMAdRequest request) {
        load();
    }

    public void show(ViewGroup container) {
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
