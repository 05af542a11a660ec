// Stand-in for the SDM ad SDK (com.belrenor.sdk, not served by any registry): an ad that never fills.
package com.belrenor.sdk.api.format;

import com.belrenor.sdk.api.AdError;

public interface SDMRewardVideoListener {
    void onAdLoaded();

    void onAdLoadFail(AdError error);

    void onAdPlayStart();

    void onAdPlayFailed(AdError error);

    void onDeeplinkCallback(boolean success);

    void onAdReward();

    void onAdClick();

    void onAdPlayEnd();

    void onAdClose();
}
