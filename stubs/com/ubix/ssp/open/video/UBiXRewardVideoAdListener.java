// Stand-in for the UBiX SSP ad SDK (com.ubix.ssp, not served by any registry): an ad that never fills.
package com.ubix.ssp.open.video;

import com.ubix.ssp.open.AdError;

public interface UBiXRewardVideoAdListener {
    void onAdLoadSucceed();

    void onVideoCached();

    void onVideoClicked();

    void onVideoPlayStarted();

    void onVideoPlayCompleted();

    void onVideoSkipped();

    void onVideoRewarded();

    void onVideoRewardVerify(boolean success, UBiXRewardInfo rewardInfo);

    void onAdExposed();

    void onAdClosed();

    void onError(AdError error);
}
