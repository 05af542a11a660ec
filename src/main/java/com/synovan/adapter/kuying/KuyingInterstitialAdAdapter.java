/*
 * Wraps one SDK interstitial per request for client-side bidding. startBiddingRequest creates the
 * ad, attaches a listener and loads it. On load the eCPM in RMB cents goes to onC2SBiddingResult;
 * on load failure a bid of 0 is sent and the error text goes to interstitialAdxListener. Show,
 * click and close events go to rsAdInteractionListener. The inner bidding notice reports the
 * auction outcome to the SDK through the interstitialAd field, so a later request replaces the ad
 * it notifies.
 */
package com.synovan.adapter.kuying;

import android.app.Activity;
import android.content.Context;

import com.synovan.core.adapter.ZennovikGroupInterstitialBaseServer;
import com.synovan.interfaces.ZennovikGroupBiddingNotice;
import com.synovan.start.ZennovikGroupMobiLogUtil;
import com.belrenor.sdk.api.AdError;
import com.belrenor.sdk.api.SDMAdConst;
import com.belrenor.sdk.api.format.SDMAdEcpmInfo;
import com.belrenor.sdk.api.format.SDMInterstitialAd;
import com.belrenor.sdk.api.format.SDMInterstitialListener;
import com.belrenor.sdk.api.format.SDMLossInfo;
import com.belrenor.sdk.api.format.SDMWinInfo;

/**
 * 酷应SDK 插屏广告适配器。
 * <p>
 * 生命周期管理 + C2S 竞价（加载成功后以 ecpm 参与竞价）
 * 展示插屏广告并管理其生命周期（isReady、show、onDestroy）。
 */
public final class KuyingInterstitialAdAdapter extends ZennovikGroupInterstitialBaseServer {

    private static final String TAG = "KuyingInterstitialAd";

    /**
     * Replaced by every startBiddingRequest; isReady and onDestroy check for null, while show
     * dereferences it directly, so a request must come first.
     */
    public SDMInterstitialAd interstitialAd;

    @Override
    public void startBiddingRequest(Context context,String tagId, int timeoutMs) {
        ZennovikGroupMobiLogUtil.d(TAG, "startBiddingRequest: tagId=" + tagId + " bidPrice=" + (slotConfig != null ? slotConfig.bidPrice : 0));
        interstitialAd = new SDMInterstitialAd(context, tagId);
        interstitialAd.setListener(new SDMInterstitialListener() {
            @Override
            public void onAdLoaded() {
                // The eCPM is read in cents and cast to int: a value of 123.6 becomes a bid of
                // 123.
                SDMAdEcpmInfo sdmAdEcpmInfo = interstitialAd.getSDMAd().getEcpmInfo();
                int ecpm = (int) sdmAdEcpmInfo.getEcpm(SDMAdConst.CURRENCY.RMB_CENT);
                ZennovikGroupMobiLogUtil.d(TAG, "onAdLoaded: sdmAdEcpmInfo:" + sdmAdEcpmInfo.getEcpm(SDMAdConst.CURRENCY.RMB_CENT));
                onC2SBiddingResult(ecpm, new KuyingBiddingNotice());
            }

            @Override
            public void onAdShow() {
                if (rsAdInteractionListener != null) {
                    rsAdInteractionListener.onAdShow();
                }
            }

            // Deeplink, show-failure and video start and end events are ignored; none reaches the
            // host listeners.
            @Override
            public void onDeeplinkCallback(boolean b) {

            }

            @Override
            public void onAdClick() {
                if (rsAdInteractionListener != null) {
                    rsAdInteractionListener.onADClicked();
                }
            }

            @Override
            public void onAdLoadFail(AdError adError) {
                // The zero bid is sent first, then the error message is forwarded.
                onC2SBiddingResult(0, new KuyingBiddingNotice());
                interstitialAdxListener.onAdError(adError.getMessage());
            }

            @Override
            public void onAdShowFail(AdError adError) {

            }

            @Override
            public void onAdVideoStart() {

            }

            @Override
            public void onAdVideoEnd() {

            }

            @Override
            public void onAdClose() {
                if (rsAdInteractionListener != null) {
                    rsAdInteractionListener.onADClosed();
                }
            }
        });
        interstitialAd.load();

    }

    @Override
    public boolean isReady() {
        // False until a request has created the ad; after that, whatever the SDK reports.
        return interstitialAd == null ? false : interstitialAd.isAdReady();

    }

    @Override
    public void show(Activity activity) {
        ZennovikGroupMobiLogUtil.d(TAG, "show");
        interstitialAd.show(activity);
    }

    @Override
    public void onDestroy() {
        if (interstitialAd != null) {
            interstitialAd.onDestroy();
        }
    }

    /**
     * Kept non-static so both notices can reach the enclosing adapter's current interstitialAd.
     */
    public final class KuyingBiddingNotice implements ZennovikGroupBiddingNotice {
        @Override
        public void winNotice(int win, int fail) {
            StringBuilder sb = new StringBuilder();
            sb.append("winNotice: ").append("竞胜 :").append(win).append(":二价:").append(fail);
            ZennovikGroupMobiLogUtil.d(TAG, sb.toString());
            if (interstitialAd != null) {
                // The win is reported with the second price (fail) in cents, not the winning
                // price: win 300 and fail 250 notifies 250.
                SDMWinInfo sdmWinInfo = new SDMWinInfo(fail, SDMAdConst.CURRENCY.RMB_CENT);
                interstitialAd.notifyWin(sdmWinInfo);
            }
        }

        @Override
        public void failNotice(int code, String message) {
            ZennovikGroupMobiLogUtil.d(TAG, "failNotice: " + code);
            if (interstitialAd != null) {
                // Every loss is reported as a loss to the auction floor, with the notice's code as
                // the second argument and cents as the currency.
                SDMLossInfo sdmLossInfo = new SDMLossInfo(SDMLossInfo.LOSS_REASON.LOSS_TO_AUCTION_FLOOR, code, SDMAdConst.CURRENCY.RMB_CENT);
                interstitialAd.notifyLoss(sdmLossInfo);
            }
        }
    }
}
