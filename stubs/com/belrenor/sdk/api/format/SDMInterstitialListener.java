// Stand-in for the SDM ad SDK (com.belrenor.sdk, not served by any registry): an ad that never fills.
package com.belrenor.sdk.api.format;

import com.belrenor.sdk.api.AdError;

public interface SDMInterstitialListener {
    void onAdLoaded();

    void onAdLoadFail(AdError error);

    void onAdShow();

    void onAdShowFail(AdError error);

    void onAdClick();

    void onDeeplinkCallback(boolean success);

    void onAdVideoStart();

    void onAdVideoEnd();

    void onAdClose();
}
