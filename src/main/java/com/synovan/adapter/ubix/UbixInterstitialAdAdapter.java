/*
 * Lets one ad network's interstitial ad bid in the app's client-side auction and then be shown.
 * startBiddingRequest creates the SDK manager, sets an extra flag and the listener, and issues the
 * request. When loading ends, the listener reports a price to onC2SBiddingResult with a
 * UbixBiddingNotice, which forwards the win or loss to the SDK. Show, expose-failure, close and
 * click events go to rsAdInteractionListener, and load failures go to interstitialAdxListener.
 * show, isReady and onDestroy act on the manager held in ubixInterstitial.
 */
package com.synovan.adapter.ubix;

import android.app.Activity;
import android.content.Context;

import com.synovan.core.adapter.ZennovikGroupInterstitialBaseServer;
import com.synovan.interfaces.ZennovikGroupBiddingNotice;
import com.synovan.start.ZennovikGroupMobiLogUtil;
import com.ubix.ssp.open.UBiXAdLossInfo;
import com.ubix.ssp.open.manager.UBiXAdManager;

import java.util.HashMap;

public final class UbixInterstitialAdAdapter extends ZennovikGroupInterstitialBaseServer {
    /**
     * Stays null until the first request, and each request replaces it.
     */
    public com.ubix.ssp.open.interstitial.UBiXInterstitialManager ubixInterstitial;

    /**
     * Reads the adapter's current manager whenever it is notified, and skips the call if no
     * manager exists.
     */
    public static class UbixBiddingNotice implements ZennovikGroupBiddingNotice {

        private final UbixInterstitialAdAdapter interstitialAdapter;


        public UbixBiddingNotice(UbixInterstitialAdAdapter interstitialAdapter) {
            this.interstitialAdapter = interstitialAdapter;
        }

        @Override
        public void winNotice(int firstPrice, int secondPrice) {
            ZennovikGroupMobiLogUtil.d("UbixInterstitialAd", "winNotice: firstPrice=" + firstPrice + " secondPrice=" + secondPrice);
            if (interstitialAdapter.ubixInterstitial != null) {
                // The SDK receives the first price; the second price is only logged.
                interstitialAdapter.ubixInterstitial.winNotice(firstPrice);
            }
        }

        @Override
        public void failNotice(int winEcpm, String lossResult) {
            ZennovikGroupMobiLogUtil.d("UbixInterstitialAd", "failNotice: price=" + winEcpm);
            if (interstitialAdapter.ubixInterstitial != null) {
                // Every loss sends the fixed reason code "104", whatever winEcpm or lossResult
                // hold.
                UBiXAdLossInfo bidLossInfo = new UBiXAdLossInfo();
                bidLossInfo.lossReason = "104";
                interstitialAdapter.ubixInterstitial.lossNotice(bidLossInfo);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Releases the SDK manager if one was created.
        if (ubixInterstitial != null) {
            ubixInterstitial.destroy();
        }
    }

    @Override
    public void startBiddingRequest(final Context context, final String adCode, int timeout) {
        ZennovikGroupMobiLogUtil.d("UbixInterstitialAd", "startBiddingRequest: tagId=" + adCode + " bidPrice=" + (this.slotConfig != null ? this.slotConfig.bidPrice : 0.0));
        // Each request builds a new manager through the SDK's factory.
        ubixInterstitial = UBiXAdManager.createInterstitialAd();
        // The extra map is attached before loading so that it applies to this request.
        final HashMap<String, String> extra = new HashMap<>();
        extra.put("sensor_disabled", "1"); // 禁用传感器
        ubixInterstitial.setExtraInfo(extra);
        // The context, ad code and listener are passed first, and loadAd is called after them, so
        // the listener is in place before any result comes back.
        ubixInterstitial.loadInterstitialAd(context, adCode, new com.ubix.ssp.open.interstitial.UBiXInterstitialAdListener() {
            @Override
            public void onAdExposed() {
                ZennovikGroupMobiLogUtil.d("UbixInterstitialAd", "onAdExposed");
                if (rsAdInteractionListener != null) {
                    rsAdInteractionListener.onAdShow();
                }
            }

            @Override
            public void onAdExposeFailed(com.ubix.ssp.open.AdError adError) {
                ZennovikGroupMobiLogUtil.d("UbixInterstitialAd", "onAdExposeFailed: " + adError.getErrorMessage());
                if (rsAdInteractionListener != null) {
                    rsAdInteractionListener.onAdError(adError.getErrorMessage());
                }
            }

            @Override
            public void onAdClosed() {
                ZennovikGroupMobiLogUtil.d("UbixInterstitialAd", "onAdClosed");
                if (rsAdInteractionListener != null) {
                    rsAdInteractionListener.onADClosed();
                }
            }

            @Override
            public void onAdClicked() {
                ZennovikGroupMobiLogUtil.d("UbixInterstitialAd", "onAdClicked");
                if (rsAdInteractionListener != null) {
                    rsAdInteractionListener.onADClicked();
                }
            }

            @Override
            public void onAdLoadSucceed() {
                ZennovikGroupMobiLogUtil.d("UbixInterstitialAd", "onAdLoadSucceed");
                // The SDK price is cast to int, which truncates: 850.9 becomes a bid of 850.
                final int price = (int) ubixInterstitial.getPrice();
                onC2SBiddingResult(price, new UbixBiddingNotice(UbixInterstitialAdAdapter.this));
            }

            @Override
            public void onAdLoadFailed(com.ubix.ssp.open.AdError adError) {
                ZennovikGroupMobiLogUtil.d("UbixInterstitialAd", "onAdLoadFailed: " + adError.getErrorMessage());
                // A load failure bids 0 so the auction still gets an answer, and then notifies
                // interstitialAdxListener if one is set.
                onC2SBiddingResult(0, new UbixBiddingNotice(UbixInterstitialAdAdapter.this));
                if (interstitialAdxListener != null) {
                    interstitialAdxListener.onAdError(adError.getErrorMessage());
                }

            }
        });
        //发起请求
        ubixInterstitial.loadAd();
    }

    @Override
    public void show(Activity activity) {
        ZennovikGroupMobiLogUtil.d("UbixInterstitialAd", "show");
        // Does nothing if no request has created a manager.
        if (ubixInterstitial != null) {
            ubixInterstitial.showAd(activity);
        }
    }

    @Override
    public boolean isReady() {
        if (ubixInterstitial != null) {
            // Returns false before any request; after that, the SDK's validity check decides.
            return ubixInterstitial.isValid();
        }
        return false;
    }
}
