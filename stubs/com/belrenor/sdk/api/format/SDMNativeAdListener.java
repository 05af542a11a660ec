// Stand-in for the SDM ad SDK (com.belrenor.sdk, not served by any registry): an ad that never fills.
package com.belrenor.sdk.api.format;

import com.belrenor.sdk.api.AdError;

public interface SDMNativeAdListener {
    void onAdShow();

    void onAdClick();

    void onAdClosed();

    void onDeeplinkCallback(boolean success);

    void onShowFailed(AdError error);
}
