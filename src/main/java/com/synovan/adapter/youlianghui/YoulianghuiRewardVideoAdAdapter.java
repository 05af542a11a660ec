/*
 * Wraps a reward video ad from the ad SDK as a bidding source. startBiddingRequest creates and
 * loads rewardVideoAD, and its listener prices the load for the auction through onC2SBiddingResult
 * and passes playback events to rewardAdInteractionListener. The adLoaded flag, set when onADLoad
 * fires, splits the flow: errors before it become a zero bid, errors after it go to the
 * interaction listener, and both isReady and show require it. MyBiddingNotice passes the auction
 * outcome to the rewardVideoAD held at that moment.
 */
package com.synovan.adapter.youlianghui;

import android.app.Activity;
import android.content.Context;

import com.synovan.core.adapter.ZennovikGroupRewardVideoBaseServer;
import com.synovan.interfaces.ZennovikGroupBiddingNotice;
import com.synovan.start.ZennovikGroupMobiLogUtil;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

/**
 * 优量汇激励视频适配器
 */
public final class YoulianghuiRewardVideoAdAdapter extends ZennovikGroupRewardVideoBaseServer {

    /**
     * Replaced on each startBiddingRequest. The listener callbacks and bidding notices read this
     * field, not a captured instance.
     */
    public RewardVideoAD rewardVideoAD;
    public boolean adLoaded = false;

    @Override
    public void startBiddingRequest(final Context context, final String tagId, int timeout) {
        ZennovikGroupMobiLogUtil.d("YoulianghuiRewardAd",
                "startBiddingRequest: tagId=" + tagId + " bidPrice=" + (slotConfig != null ? slotConfig.bidPrice:0.0));

        rewardVideoAD = new RewardVideoAD(context, tagId, new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                ZennovikGroupMobiLogUtil.d("YoulianghuiRewardAd", "onADLoad");
                // Set before pricing, so that an onError after this point reaches the interaction
                // listener instead of producing a second bid.
                adLoaded = true;
                double priceDouble;

                // With no ad object held, the price falls back to bidPrice, or to 0 without a slot
                // config.
                if (rewardVideoAD == null) {
                    priceDouble = slotConfig != null ? slotConfig.bidPrice : 0.0;
                } else {
                    // The eCPM is parsed from its string form, and a negative or unparseable value
                    // falls back to bidPrice. For example, bidPrice 7.5 gives 7.5, which bids 7
                    // after the int cast below.
                    String ecpmStr = String.valueOf(rewardVideoAD.getECPM());
                    try {
                        priceDouble = Double.parseDouble(ecpmStr);
                        if (priceDouble < 0) {
                            priceDouble = slotConfig != null ? slotConfig.bidPrice : 0.0;
                        }
                    } catch (NumberFormatException e) {
                        ZennovikGroupMobiLogUtil.d("YoulianghuiRewardAd",
                                "parse ecpm error: " + e.getMessage());
                        priceDouble = slotConfig != null ? slotConfig.bidPrice : 0.0;
                    }
                }

                int price = (int) priceDouble;
                onC2SBiddingResult(price, new MyBiddingNotice(YoulianghuiRewardVideoAdAdapter.this));
            }

            @Override
            public void onVideoCached() {
                ZennovikGroupMobiLogUtil.d("YoulianghuiRewardAd", "onVideoCached");
            }

            @Override
            public void onADShow() {
                ZennovikGroupMobiLogUtil.d("YoulianghuiRewardAd", "onADShow");
                if (rewardAdInteractionListener != null) {
                    // One SDK show event is reported both as shown and as playback start.
                    // onVideoCached and onADExpose are only logged.
                    rewardAdInteractionListener.onAdShow();
                    rewardAdInteractionListener.onAdPlayStart();
                }
            }

            @Override
            public void onADExpose() {
                ZennovikGroupMobiLogUtil.d("YoulianghuiRewardAd", "onADExpose");
            }

            @Override
            public void onADClick() {
                ZennovikGroupMobiLogUtil.d("YoulianghuiRewardAd", "onADClick");
                if (rewardAdInteractionListener != null) {
                    rewardAdInteractionListener.onADClicked();
                }
            }

            @Override
            public void onReward(Map<String, Object> map) {
                ZennovikGroupMobiLogUtil.d("YoulianghuiRewardAd", "onReward: " + map);
                if (rewardAdInteractionListener != null) {
                    // The SDK's reward map is passed to the listener as received.
                    rewardAdInteractionListener.onReward(map);
                }
            }

            @Override
            public void onVideoComplete() {
                ZennovikGroupMobiLogUtil.d("YoulianghuiRewardAd", "onVideoComplete");
                if (rewardAdInteractionListener != null) {
                    rewardAdInteractionListener.onAdPlayEnd();
                }
            }

            @Override
            public void onADClose() {
                ZennovikGroupMobiLogUtil.d("YoulianghuiRewardAd", "onADClose");
                if (rewardAdInteractionListener != null) {
                    rewardAdInteractionListener.onADClosed();
                }
            }

            @Override
            public void onError(AdError adError) {
                ZennovikGroupMobiLogUtil.d("YoulianghuiRewardAd",
                        "onError: code=" + adError.getErrorCode() + " msg=" + adError.getErrorMsg());
                // Before the load an error answers the auction with a price of 0. After it the
                // auction already has this bid, and the error of the loaded ad goes to the
                // interaction listener.
                if (adLoaded) {
                    if (rewardAdInteractionListener != null) {
                        rewardAdInteractionListener.onAdError(adError.getErrorMsg());
                    }
                    return;
                }
                onC2SBiddingResult(0, new MyBiddingNotice(YoulianghuiRewardVideoAdAdapter.this));
            }
        }, true);

        // Loading is asynchronous, and the bid arrives later through onADLoad or onError.
        rewardVideoAD.loadAD();
    }

    @Override
    public boolean isReady() {
        // Ready only after a load, before the ad has been shown, and while the SDK reports it
        // valid. Once shown, hasShown keeps it not ready.
        return rewardVideoAD != null && adLoaded && !rewardVideoAD.hasShown() && rewardVideoAD.isValid();
    }

    @Override
    public void show(Activity activity) {
        ZennovikGroupMobiLogUtil.d("YoulianghuiRewardAd", "show: ");
        // Uses the same guard as isReady. When the guard fails the call does nothing and no
        // listener is told.
        if (rewardVideoAD != null && adLoaded && !rewardVideoAD.hasShown() && rewardVideoAD.isValid()) {
            rewardVideoAD.showAD();
        }
    }

    @Override
    public void onDestroy() {
    }

    /**
     * 竞价结果通知
     */
    public static final class MyBiddingNotice implements ZennovikGroupBiddingNotice {
        /**
         * The adapter is kept rather than the ad, so notices act on the rewardVideoAD it holds at
         * notice time.
         */
        private final YoulianghuiRewardVideoAdAdapter adapter;
        public MyBiddingNotice(YoulianghuiRewardVideoAdAdapter adapter){
            this.adapter = adapter;
        }

        @Override
        public void winNotice(int expectedPrice, int secondHighPrice) {
            ZennovikGroupMobiLogUtil.d("YoulianghuiRewardAd",
                    "winNotice: " + "竞胜 :" + expectedPrice + ":二价:" + secondHighPrice);

            Map<String, Object> map = new HashMap<>();
            // The expected cost and the second-highest price go to the SDK under the keys it reads
            // for a win.
            map.put("expectCostPrice", expectedPrice);
            map.put("highestLossPrice", secondHighPrice);

            adapter.rewardVideoAD.sendWinNotification(map);
        }

        @Override
        public void failNotice(int winPrice, String highPriceTag) {
            ZennovikGroupMobiLogUtil.d("YoulianghuiRewardAd", "failNotice: " + winPrice);

            Map<String, Object> map = new HashMap<>();
            map.put("winPrice", winPrice);
            // A loss sends the winning price with a fixed lossReason code of 1.
            map.put("lossReason", 1);

            adapter.rewardVideoAD.sendLossNotification(map);
        }
    }
}
