/*
 * Adapts the belrenor SDK's rewarded video ads to the Zennovik group reward video base class.
 * startBiddingRequest creates and loads rewardedVideoAd and reports its eCPM as a client-side bid,
 * with a notice that relays the win or loss to the SDK. It also routes playback events to
 * rewardAdInteractionListener, and show then plays the loaded ad. The single rewardedVideoAd field
 * is shared by loading, showing, readiness, the bidding notices and onDestroy.
 */
package com.synovan.adapter.kuying;

import android.app.Activity;
import android.content.Context;

import com.synovan.core.adapter.ZennovikGroupRewardVideoBaseServer;
import com.synovan.interfaces.ZennovikGroupBiddingNotice;
import com.synovan.start.ZennovikGroupMobiLogUtil;
import com.belrenor.sdk.api.AdError;
import com.belrenor.sdk.api.SDMAdConst;
import com.belrenor.sdk.api.format.SDMAdEcpmInfo;
import com.belrenor.sdk.api.format.SDMLossInfo;
import com.belrenor.sdk.api.format.SDMRewardVideoListener;
import com.belrenor.sdk.api.format.SDMRewardedVideoAd;
import com.belrenor.sdk.api.format.SDMWinInfo;

public final class KuyingRewardVideoAdAdapter extends ZennovikGroupRewardVideoBaseServer {
    public SDMRewardedVideoAd rewardedVideoAd;

    @Override
    public boolean isReady() {
        // Ready only when a request has created the ad and the SDK reports it loaded.
        return rewardedVideoAd != null ? rewardedVideoAd.isAdReady() : false;
    }

    @Override
    public void onDestroy() {
        if (rewardedVideoAd != null) {
            rewardedVideoAd.destroy();
        }
    }

    @Override
    public void show(Activity activity) {
        ZennovikGroupMobiLogUtil.d("KuyingRewardVideoAd", "show");
        // Must follow startBiddingRequest: rewardedVideoAd is null until then and is not checked
        // here.
        rewardedVideoAd.show(activity);
    }

    @Override
    public void startBiddingRequest(Context context, String unitName, int timeout) {
        ZennovikGroupMobiLogUtil.d("KuyingRewardVideoAd", "startBiddingRequest: tagId=" + unitName + " bidPrice=" + (slotConfig != null ? slotConfig.bidPrice : 0.0));
        rewardedVideoAd = new SDMRewardedVideoAd(context, unitName);
        SDMRewardVideoListener listener = new SDMRewardVideoListener() {
            @Override
            public void onAdLoaded() {
                // This callback carries no ad, so the eCPM is read from the field; it is requested
                // in RMB cents and truncated to int as the bid, so 512.8 becomes 512.
                SDMAdEcpmInfo sdmAdEcpmInfo = rewardedVideoAd.getSDMAd().getEcpmInfo();
                int ECPM = (int) (sdmAdEcpmInfo.getEcpm(SDMAdConst.CURRENCY.RMB_CENT));
                ZennovikGroupMobiLogUtil.d("KuyingRewardVideoAd", "onAdLoaded: sdmAdEcpmInfo:" + sdmAdEcpmInfo.getEcpm(SDMAdConst.CURRENCY.RMB_CENT));
                onC2SBiddingResult(ECPM, new KuyingBiddingNotice(KuyingRewardVideoAdAdapter.this));

            }

            @Override
            public void onAdLoadFail(AdError adError) {

                // A failed load still answers the bid with price 0, then passes the error message
                // to rewardVideoAdxListener.
                onC2SBiddingResult(0, new KuyingBiddingNotice(KuyingRewardVideoAdAdapter.this));
                rewardVideoAdxListener.onAdError(adError.getMessage());

            }

            @Override
            public void onAdPlayStart() {
                // The start of play is reported to the listener as two events, show first and then
                // play start.
                if (rewardAdInteractionListener != null) {
                    rewardAdInteractionListener.onAdShow();
                    rewardAdInteractionListener.onAdPlayStart();
                }
            }

            @Override
            public void onAdPlayFailed(AdError adError) {
            }

            @Override
            public void onDeeplinkCallback(boolean success) {
            }

            @Override
            public void onAdReward() {
                if (rewardAdInteractionListener != null) {
                    // The reward is signalled with no reward data.
                    rewardAdInteractionListener.onReward(null);
                }

            }

            @Override
            public void onAdClick() {
                if (rewardAdInteractionListener != null) {
                    rewardAdInteractionListener.onADClicked();
                }
            }

            @Override
            public void onAdPlayEnd() {
                if (rewardAdInteractionListener != null) {
                    rewardAdInteractionListener.onAdPlayEnd();
                }
            }

            @Override
            public void onAdClose() {
                if (rewardAdInteractionListener != null) {
                    rewardAdInteractionListener.onADClosed();
                }
            }
        };

        rewardedVideoAd.setListener(listener);
        rewardedVideoAd.load();
    }

    /**
     * Works like the native notice: a win reports the second price in RMB cents, and a loss always
     * uses the auction-floor reason with the losing price.
     */
    public static final class KuyingBiddingNotice implements ZennovikGroupBiddingNotice {
        private final KuyingRewardVideoAdAdapter adapter;

        public KuyingBiddingNotice(KuyingRewardVideoAdAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void winNotice(int winCPM, int secondCPM) {
            ZennovikGroupMobiLogUtil.d("KuyingRewardVideoAd", "winNotice: 竞胜 :" + winCPM + ":二价:" + secondCPM);
            if (adapter.rewardedVideoAd != null) {
                adapter.rewardedVideoAd.notifyWin(new SDMWinInfo(secondCPM, SDMAdConst.CURRENCY.RMB_CENT));
            }
        }

        @Override
        public void failNotice(int losePrice, String reason) {
            ZennovikGroupMobiLogUtil.d("KuyingRewardVideoAd", "failNotice: " + losePrice);
            if (adapter.rewardedVideoAd != null) {
                adapter.rewardedVideoAd.notifyLoss(new SDMLossInfo(SDMLossInfo.LOSS_REASON.LOSS_TO_AUCTION_FLOOR, losePrice, SDMAdConst.CURRENCY.RMB_CENT));
            }
        }
    }
}
