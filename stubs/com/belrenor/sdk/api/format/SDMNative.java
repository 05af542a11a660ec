// Stand-in for the SDM ad SDK (com.belrenor.sdk, not served by any registry): an ad that never fills.
package com.belrenor.sdk.api.format;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.belrenor.sdk.api.AdError;
import com.belrenor.sdk.api.SDMAdRequest;

public class SDMNative {
    private final String unitId;
    private SDMNativeLoadListener listener;

    public SDMNative(Context context, String unitId) {
        this.unitId = unitId;
    }

    public void setListener(SDMNativeLoadListener listener) {
        this.listener = listener;
    }

    public void load(SDMAdRequest request) {
        final SDMNativeLoadListener l = listener;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(() -> l.onAdLoadFail(AdError.noAd()));
        }
    }

    public void onDestroy() {
        listener = null;
    }
}
