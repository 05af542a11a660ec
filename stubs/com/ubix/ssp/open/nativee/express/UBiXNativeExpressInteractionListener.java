// Stand-in for the UBiX SSP ad SDK (com.ubix.ssp, not served by any registry): an ad that never fills.
package com.ubix.ssp.open.nativee.express;

import android.view.View;

import com.ubix.ssp.open.AdError;

public interface UBiXNativeExpressInteractionListener {
    void onAdExposed();

    void onAdClicked(View view);

    void onAdExposeFailed(AdError error);

    void onAdRenderFailed(AdError error);

    void onAdRenderSucceed(View view);

    void onAdClosed();
}
