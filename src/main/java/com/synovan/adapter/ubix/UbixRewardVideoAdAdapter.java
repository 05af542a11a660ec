/*
 * Adapts the UBiX reward video SDK to the reward-video base class for client-side bidding.
 * startBiddingRequest creates a new ubixRewardVideo manager, which loads the ad and later also
 * shows it. A successful load reports its price, and any onError reports 0, through
 * onC2SBiddingResult with a UbixBiddingNotice. The same load listener passes playback, click,
 * close and reward events on to rewardAdInteractionListener. show has an effect only after
 * startBiddingRequest has set the manager.
 */
package com.synovan.adapter.ubix;

import android.app.Activity;
import android.content.Context;

import com.synovan.core.adapter.ZennovikGroupRewardVideoBaseServer;
import com.synovan.interfaces.ZennovikGroupBiddingNotice;
import com.synovan.start.ZennovikGroupMobiLogUtil;
import com.ubix.ssp.open.AdError;
import com.ubix.ssp.open.UBiXAdLossInfo;
import com.ubix.ssp.open.manager.UBiXAdManager;
import com.ubix.ssp.open.video.UBiXRewardInfo;
import com.ubix.ssp.open.video.UBiXRewardVideoAdListener;
import com.ubix.ssp.open.video.UBiXRewardVideoManager;

import java.util.HashMap;

public final class UbixRewardVideoAdAdapter extends ZennovikGroupRewardVideoBaseServer {

    /**
     * Reads ubixRewardVideo at call time, so it notifies whichever manager the adapter holds then,
     * or nothing if there is none.
     */
    public static final class UbixBiddingNotice implements ZennovikGroupBiddingNotice {
        private final UbixRewardVideoAdAdapter adapter;
        public UbixBiddingNotice(UbixRewardVideoAdAdapter adapter) {
            this.adapter = adapter;
        }
        /**
         * Only firstPrice is passed to the SDK; secondPrice is logged and nothing more.
         */
        @Override
        public void winNotice(int firstPrice, int secondPrice) {
            ZennovikGroupMobiLogUtil.d("UbixRewardVideoAd", "winNotice: firstPrice=" + firstPrice + " secondPrice=" + secondPrice);
            if (null != adapter.ubixRewardVideo) {
                adapter.ubixRewardVideo.winNotice(firstPrice);
            }
        }
        /**
         * Apart from logging, the price and reason are ignored; every loss carries the same fixed
         * loss-reason string.
         */
        @Override
        public void failNotice(int price, String reason) {
            ZennovikGroupMobiLogUtil.d("UbixRewardVideoAd", "failNotice: price=" + price);
            if (null != adapter.ubixRewardVideo) {
                UBiXAdLossInfo lossInfo = new UBiXAdLossInfo();
                lossInfo.lossReason = "104";
                adapter.ubixRewardVideo.lossNotice(lossInfo);
            }
        }
    }

    /**
     * The manager also stands for the loaded ad, so price, validity, show, destroy and the win or
     * loss notices all go through it. Each new request replaces it.
     */
    public UBiXRewardVideoManager ubixRewardVideo;
    /**
     * False before any request, and after that true only while the SDK says the ad is valid.
     */
    @Override
    public boolean isReady() {
        return ubixRewardVideo != null && ubixRewardVideo.isValid();
    }
    @Override
    public void onDestroy() {
        if (ubixRewardVideo != null) ubixRewardVideo.destroy();
    }
    @Override
    public void show(Activity activity) {
        ZennovikGroupMobiLogUtil.d("UbixRewardVideoAd", "show");
        if (ubixRewardVideo != null) ubixRewardVideo.showRewardVideo(activity);
    }
    @Override
    public void startBiddingRequest(Context context, String mPosId, int timeout) {
        ZennovikGroupMobiLogUtil.d("UbixRewardVideoAd", "startBiddingRequest: tagId=" + mPosId + " bidPrice=" + (slotConfig != null ? slotConfig.bidPrice : 0.0));
        ubixRewardVideo = UBiXAdManager.createRewardVideoAd();
        HashMap<String, String> extraParams = new HashMap<>();
        extraParams.put("sensor_disabled", "1");
        ubixRewardVideo.setExtraInfo(extraParams);
        // One listener gets both the load result and every later playback event for this request.
        // loadAd runs only after the listener and the extra info are set.
        ubixRewardVideo.loadRewardVideoAd(context, mPosId, new UBiXRewardVideoAdListener() {
            // Each request gets a new listener instance, so the flag starts false for each load.
            // The caller then receives at most one onReward per request.
            private boolean rewardDelivered;
            @Override
            public void onAdLoadSucceed() {
                ZennovikGroupMobiLogUtil.d("UbixRewardVideoAd", "onAdLoadSucceed");
                // The int cast drops any fraction of the SDK price, so 12.9 would be bid as 12.
                int price = (int) ubixRewardVideo.getPrice();
                onC2SBiddingResult(price, new UbixBiddingNotice(UbixRewardVideoAdAdapter.this));
            }
            @Override
            public void onVideoCached() {
                ZennovikGroupMobiLogUtil.d("UbixRewardVideoAd", "onVideoCached");
            }
            @Override
            public void onVideoClicked() {
                ZennovikGroupMobiLogUtil.d("UbixRewardVideoAd", "onVideoClicked");
                if (null != rewardAdInteractionListener) rewardAdInteractionListener.onADClicked();
            }
            @Override
            public void onVideoPlayStarted() {
                ZennovikGroupMobiLogUtil.d("UbixRewardVideoAd", "onVideoPlayStarted");
                if (null != rewardAdInteractionListener) rewardAdInteractionListener.onAdPlayStart();
            }
            @Override
            public void onVideoPlayCompleted() {
                ZennovikGroupMobiLogUtil.d("UbixRewardVideoAd", "onVideoPlayCompleted");
                if (null != rewardAdInteractionListener) rewardAdInteractionListener.onAdPlayEnd();
            }
            // The caller sees a skip as a close, the same as onAdClosed.
            @Override
            public void onVideoSkipped() {
                ZennovikGroupMobiLogUtil.d("UbixRewardVideoAd", "onVideoSkipped");
                if (null != rewardAdInteractionListener) rewardAdInteractionListener.onADClosed();
            }
            @Override
            public void onVideoRewarded() {
                ZennovikGroupMobiLogUtil.d("UbixRewardVideoAd", "onVideoRewarded");
                // Reward is forwarded once, from here or from a successful verification, always
                // with a null payload.
                if (!rewardDelivered && null != rewardAdInteractionListener) {
                    rewardDelivered = true;
                    rewardAdInteractionListener.onReward(null);
                }
            }
            // The rewardInfo argument is not forwarded, and a failed verification sends nothing to
            // the caller.
            @Override
            public void onVideoRewardVerify(boolean success, UBiXRewardInfo rewardInfo) {
                ZennovikGroupMobiLogUtil.d("UbixRewardVideoAd", "onVideoRewardVerify: " + success);
                if (success && !rewardDelivered && null != rewardAdInteractionListener) {
                    rewardDelivered = true;
                    rewardAdInteractionListener.onReward(null);
                }
            }
            @Override
            public void onAdExposed() {
                ZennovikGroupMobiLogUtil.d("UbixRewardVideoAd", "onAdExposed");
                if (null != rewardAdInteractionListener) rewardAdInteractionListener.onAdShow();
            }
            @Override
            public void onAdClosed() {
                ZennovikGroupMobiLogUtil.d("UbixRewardVideoAd", "onAdClosed");
                if (null != rewardAdInteractionListener) rewardAdInteractionListener.onADClosed();
            }
            // Any SDK error, at load or later, bids 0 and then sends the message to
            // rewardVideoAdxListener if one is set.
            @Override
            public void onError(AdError error) {
                ZennovikGroupMobiLogUtil.d("UbixRewardVideoAd", "onError: " + error.getErrorMessage());
                onC2SBiddingResult(0, new UbixBiddingNotice(UbixRewardVideoAdAdapter.this));
                if (rewardVideoAdxListener != null) rewardVideoAdxListener.onAdError(error.getErrorMessage());
            }
        });
        ubixRewardVideo.loadAd();
    }
}
