// Stand-in for the SDM ad SDK (com.belrenor.sdk, not served by any registry): an ad that never fills.
package com.belrenor.sdk.api.format;

import com.belrenor.sdk.api.AdError;

public interface SDMSplashListener {
    void onAdLoaded(boolean isTimeout);

    void onAdLoadTimeout();

    void onAdLoadFail(AdError error);

    void onAdShow();

    void onAdShowFail(AdError error);

    void onAdClick();

    void onAdClose(SDMSplashAdExtraInfo extraInfo);

    void onDeeplinkCallback(boolean success);
}
