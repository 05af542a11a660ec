// Stand-in for the UBiX SSP ad SDK (com.ubix.ssp, not served by any registry): an ad that never fills.
package com.ubix.ssp.open.nativee.express;

import android.view.View;

import com.ubix.ssp.open.UBiXAdLossInfo;

/** A loaded express ad. The stand-in never loads one, so no caller receives an instance. */
public interface NativeExpressAd {
    void renderExpressNativeAd(UBiXNativeExpressInteractionListener listener);

    View getNativeExpressView();

    long getPrice();

    boolean isValid();

    void winNotice(long price);

    void lossNotice(UBiXAdLossInfo info);

    void destroy();
}
