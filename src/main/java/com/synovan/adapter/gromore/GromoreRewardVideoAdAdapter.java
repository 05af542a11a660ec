/*
 * Wraps a rewarded video from the ad SDK as a bidding adapter. startBiddingRequest loads the ad,
 * stores it in rewardVideoAd and reports a price through onC2SBiddingResult, using the ad's ecpm
 * or else the configured bid price. show then attaches an interaction listener that maps the SDK's
 * playback, click, close and reward events onto rewardAdInteractionListener, and starts playback
 * on the given activity. show and onDestroy act on the ad stored by the latest load, so show does
 * nothing until a load has delivered an ad.
 */
package com.synovan.adapter.gromore;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.synovan.config.SlotConfig;
import com.synovan.core.adapter.ZennovikGroupRewardVideoBaseServer;
import com.synovan.interfaces.ZennovikGroupBiddingNotice;
import com.synovan.start.ZennovikGroupMobiLogUtil;

public final class GromoreRewardVideoAdAdapter extends ZennovikGroupRewardVideoBaseServer {
    /**
     * Written by the load callback and read by show and onDestroy.
     */
    public TTRewardVideoAd rewardVideoAd;

    @Override
    public final void onDestroy() {
        TTRewardVideoAd tTRewardVideoAd = this.rewardVideoAd;
        // Release goes through the mediation manager; if the ad or its manager is absent, nothing
        // is released.
        if (tTRewardVideoAd != null && tTRewardVideoAd.getMediationManager() != null) {
            tTRewardVideoAd.getMediationManager().destroy();
        }
    }

    @Override
    public final void show(Activity activity) {
        ZennovikGroupMobiLogUtil.d("GromoreRewardAd", "show: ");
        // With no loaded ad, show returns silently: no listener is set and nothing plays.
        if (this.rewardVideoAd != null) {
            // The listener is set before showRewardVideoAd starts playback, so it is already in
            // place for the first events.
            this.rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                @Override
                public void onAdShow() {
                    ZennovikGroupMobiLogUtil.d("GromoreRewardAd", "onAdShow");
                    // One show event from the SDK produces two listener calls, onAdShow and then
                    // onAdPlayStart, in that order.
                    if (rewardAdInteractionListener != null) {
                        rewardAdInteractionListener.onAdShow();
                        rewardAdInteractionListener.onAdPlayStart();
                    }
                }

                @Override
                public void onAdVideoBarClick() {
                    ZennovikGroupMobiLogUtil.d("GromoreRewardAd", "onAdVideoBarClick");
                    if (rewardAdInteractionListener != null) {
                        rewardAdInteractionListener.onADClicked();
                    }
                }

                @Override
                public void onAdClose() {
                    ZennovikGroupMobiLogUtil.d("GromoreRewardAd", "onAdClose");
                    if (rewardAdInteractionListener != null) {
                        rewardAdInteractionListener.onADClosed();
                    }
                }

                @Override
                public void onVideoError() {
                    ZennovikGroupMobiLogUtil.d("GromoreRewardAd", "onVideoError");
                }

                @Override
                public void onVideoComplete() {
                    ZennovikGroupMobiLogUtil.d("GromoreRewardAd", "onVideoComplete");
                    // Video completion maps to onAdPlayEnd.
                    if (rewardAdInteractionListener != null) {
                        rewardAdInteractionListener.onAdPlayEnd();
                    }
                }

                // Left empty; rewards are forwarded from onRewardArrived instead.
                @Override
                public void onRewardVerify(boolean isRewardValid, int rewardType, String rewardName, int rewardAmount, String errorMsg) {
                }

                @Override
                public void onSkippedVideo() {
                }

                @Override
                public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                    ZennovikGroupMobiLogUtil.d("GromoreRewardAd", "onRewardArrived: isRewardValid=" + isRewardValid);
                    // The reward is forwarded only when isRewardValid is true, always with a null
                    // payload.
                    if (isRewardValid && rewardAdInteractionListener != null) {
                        rewardAdInteractionListener.onReward(null);
                    }
                }
            });
            this.rewardVideoAd.showRewardVideoAd(activity);
        }
    }

    @Override
    public final void startBiddingRequest(Context context, String tagId, int timeout) {
        // The logged price comes from slotConfig; the timeout parameter is never read.
        ZennovikGroupMobiLogUtil.d("GromoreRewardAd", "startBiddingRequest: tagId=" + tagId + " bidPrice=" + (this.slotConfig != null ? this.slotConfig.bidPrice : 0.0));
        // The callback below reads this.slotConfig again when the load returns, so the fallback
        // price uses the config current at that moment.
        final SlotConfig slotConfig = this.slotConfig;
        TTAdNative createAdNative = TTAdSdk.getAdManager().createAdNative(context);
        com.bytedance.sdk.openadsdk.AdSlot build = new com.bytedance.sdk.openadsdk.AdSlot.Builder()
                .setCodeId(tagId)
                .setOrientation(1)
                .build();
        createAdNative.loadRewardVideoAd(build, new TTAdNative.RewardVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                ZennovikGroupMobiLogUtil.d("GromoreRewardAd", "onError: " + message);
                // Load errors report price 0, so each request still gets a result.
                onC2SBiddingResult(0, new MyBiddingNotice());
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd tTRewardVideoAd) {
                ZennovikGroupMobiLogUtil.d("GromoreRewardAd", "onRewardVideoAdLoad: " + tTRewardVideoAd);
                // The ad is stored before pricing, so a later show can play it even if the ecpm
                // lookup fails.
                rewardVideoAd = tTRewardVideoAd;
                double ecpmValue = 0.0;

                boolean ecpmObtained = false;
                // Any exception from the lookup, the reflective invoke, the cast or the parse is
                // logged and leaves ecpmObtained false.
                try {
                    if (tTRewardVideoAd != null && tTRewardVideoAd.getMediationManager() != null) {
                        com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo showEcpm =
                                tTRewardVideoAd.getMediationManager().getShowEcpm();
                        if (showEcpm != null) {
                            // getEcpm is looked up reflectively on the ecpm info object
                            java.lang.reflect.Method getEcpmMethod =
                                    showEcpm.getClass().getMethod("getEcpm");
                            String ecpm = (String) getEcpmMethod.invoke(showEcpm);
                            ZennovikGroupMobiLogUtil.d("GromoreRewardAd", "getEcpm: ecpm:aaaaaaaa:" + ecpm);
                            if (ecpm != null && !ecpm.isEmpty()) {
                                // Example: an ecpm of "35.5" parses to 35.5 and is reported as 35
                                // after the cast below.
                                ecpmValue = Double.parseDouble(ecpm);
                                ecpmObtained = true;
                            }
                        }
                    }
                } catch (Exception e) {
                    ZennovikGroupMobiLogUtil.d("GromoreRewardAd", "getEcpm error: " + e.getMessage());
                }

                // Fall back to the configured bid price when no ecpm is available
                if (!ecpmObtained) {
                    // Without slotConfig the fallback price is 0.
                    ecpmValue = GromoreRewardVideoAdAdapter.this.slotConfig != null ? GromoreRewardVideoAdAdapter.this.slotConfig.bidPrice : 0;
                }

                // The truncating cast drops any fraction, so a bidPrice of 8.99 is reported as 8.
                int finalEcpm = (int) ecpmValue;
                ZennovikGroupMobiLogUtil.d("GromoreRewardAd", "onRewardVideoAdLoad: ecpm:" + finalEcpm);
                onC2SBiddingResult(finalEcpm, new MyBiddingNotice());
            }

            @Override
            public void onRewardVideoCached() {
            }

            // Cache completion is only logged; the price has already been reported from
            // onRewardVideoAdLoad.
            @Override
            public void onRewardVideoCached(TTRewardVideoAd tTRewardVideoAd) {
                ZennovikGroupMobiLogUtil.d("GromoreRewardAd", "onRewardVideoCached: ");
            }
        });
    }

    @Override
    public final boolean isReady() {
        return true;
    }


    /**
     * A new instance goes with every reported result; its win and fail callbacks only log.
     */
    public static final class MyBiddingNotice implements ZennovikGroupBiddingNotice {
        MyBiddingNotice() {
        }


        @Override
        public void winNotice(int winnerPrice, int secondPrice) {
            ZennovikGroupMobiLogUtil.d("GromoreRewardAd", "winNotice: 竞胜 :" + winnerPrice + ":二价:" + secondPrice);
        }

        @Override
        public void failNotice(int decideEcpm, String decideReason) {
            ZennovikGroupMobiLogUtil.d("GromoreRewardAd", "failNotice: " + decideEcpm);
        }
    }
}
