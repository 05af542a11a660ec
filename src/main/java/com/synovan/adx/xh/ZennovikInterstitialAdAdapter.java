/*
 * Adapts one Zennovik interstitial load to the mediation base class. startBiddingRequest either
 * stops early when the source is marked off, or starts an SDK load whose callbacks drive the rest.
 * The load callback stores the ad in interstitialAd, which isReady, show, onDestroy and every
 * bidding notice read later. Error paths report a 0 bid before the error reaches
 * interstitialAdxListener. Show, click and close events are forwarded only when
 * rsAdInteractionListener is set.
 */
package com.synovan.adx.xh;

import android.app.Activity;
import android.content.Context;

import com.synovan.core.adapter.ZennovikGroupInterstitialBaseServer;
import com.synovan.interfaces.ZennovikGroupBiddingNotice;
import com.synovan.model.ZennovikGroupMobiGlobal;
import com.synovan.start.ZennovikGroupMobiLogUtil;
import com.zennovik.main.ZennoVikMobiNative;
import com.zennovik.main.ZennoVikSdk;
import com.zennovik.main.info.InterstitialAdConfig;
import com.zennovik.main.info.ZennoVikMobiInterstitialAd;

/**
 * Wraps one Zennovik interstitial load for the mediation layer. The load callback stores the SDK ad
 * object. Once the ad is cached, its eCPM is reported as the bid, and win or loss notices go back
 * to that object.
 */
public final class ZennovikInterstitialAdAdapter extends ZennovikGroupInterstitialBaseServer {
    /**
     * Null until onInterstitialAdLoad runs, and read by every method that acts on the SDK ad.
     */
    public ZennoVikMobiInterstitialAd interstitialAd;

    public ZennovikInterstitialAdAdapter() {
    }

    @Override
    public final boolean isReady() {
        // Readiness rests only on the load callback having stored an ad, not on the cached
        // callback or any bid result.
        return interstitialAd != null;
    }

    @Override
    public final void onDestroy() {
        if (interstitialAd != null) {
            interstitialAd.onDestroy();
        }
    }

    @Override
    public final void show(Activity activity) {
        ZennovikGroupMobiLogUtil.d("ZennovikInterstitialAd", "show: ");
        if (interstitialAd != null) {
            interstitialAd.show(activity);
        }
    }

    /**
     * The context must be an Activity, because it is cast for the SDK call; any other Context type
     * throws ClassCastException.
     */
    @Override
    public final void startBiddingRequest(Context context, String tagId, int timeoutSecond) {
        ZennovikGroupMobiLogUtil.d("ZennovikInterstitialAd", "startBiddingRequest: tagId=" + tagId);
        // Only an explicit FALSE stops the request. A missing "zennovik" entry gives null, and
        // loading goes ahead. A stopped request reports a 0 bid first, then the error.
        if (Boolean.FALSE.equals(ZennovikGroupMobiGlobal.getInstance().adSourceStatusMap.get("zennovik"))) {
            ZennovikGroupMobiLogUtil.d("ZennovikInterstitialAd", "startBiddingRequest: zennovik is not init");
            onC2SBiddingResult(0, new MyZennovikBiddingNotice(this));
            interstitialAdxListener.onAdError("zennovik is not init");
            return;
        }
        InterstitialAdConfig interstitialAdConfig = new InterstitialAdConfig(tagId);
        ZennoVikSdk.loadInterstitialAd((Activity) context, interstitialAdConfig, new ZennoVikMobiNative.ZennoVikMobiInterstitialADListener() {
            @Override
            public void onAdError(String msg) {
                ZennovikGroupMobiLogUtil.d("ZennovikInterstitialAd", "onAdError: " + msg);
                // The 0 bid goes out before the error is passed on, as in the not-init path, so
                // the bidding side gets a result for this request as well as the error.
                onC2SBiddingResult(0, new MyZennovikBiddingNotice(ZennovikInterstitialAdAdapter.this));
                interstitialAdxListener.onAdError(msg);
            }

            @Override
            public void onInterstitialAdLoad(ZennoVikMobiInterstitialAd vmInterstitialAd) {
                ZennovikGroupMobiLogUtil.d("ZennovikInterstitialAd", "onInterstitialADLoad: ");

                // From here on isReady returns true, and show, onDestroy and the notices act on
                // this object.
                ZennovikInterstitialAdAdapter.this.interstitialAd = vmInterstitialAd;
            }

            @Override
            public void onAdShow() {
                ZennovikGroupMobiLogUtil.d("ZennovikInterstitialAd", "onAdShow: ");
                if (rsAdInteractionListener != null) {
                    rsAdInteractionListener.onAdShow();
                }

            }

            @Override
            public void onAdClick() {
                ZennovikGroupMobiLogUtil.d("ZennovikInterstitialAd", "onADClick: ");
                if (rsAdInteractionListener != null) {
                    rsAdInteractionListener.onADClicked();
                }

            }

            @Override
            public void onAdClosed() {
                ZennovikGroupMobiLogUtil.d("ZennovikInterstitialAd", "onADClosed: ");
                if (rsAdInteractionListener != null) {
                    rsAdInteractionListener.onADClosed();
                }

                // The listener hears the close before the SDK-wide interstitial teardown runs.
                ZennoVikSdk.destroyInterstitialAd();
            }

            @Override
            public void onInterstitialCached() {
                ZennovikGroupMobiLogUtil.d("ZennovikInterstitialAd", "onInterstitialCached: ");
                // Relies on onInterstitialAdLoad having run first; with interstitialAd still null
                // this line throws NullPointerException. Example: an ad whose getEcpm returns 350
                // is bid as 350.
                int ecpm = interstitialAd.getEcpm();
                onC2SBiddingResult(ecpm, new MyZennovikBiddingNotice(ZennovikInterstitialAdAdapter.this));
            }
        });
    }

    /**
     * Holds the adapter rather than the ad, so the field is read when a notice arrives; a notice
     * made with a 0 bid before any load still forwards once an ad is stored, and is dropped if
     * none is.
     */
    public static final class MyZennovikBiddingNotice implements ZennovikGroupBiddingNotice {
        private final ZennovikInterstitialAdAdapter adapter;

        public MyZennovikBiddingNotice(ZennovikInterstitialAdAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void winNotice(int winPrice, int hightPrice) {
            ZennovikGroupMobiLogUtil.d("ZennovikInterstitialAd", "winNotice: 竞胜 :" + winPrice + ":二价:" + hightPrice);
            if (this.adapter.interstitialAd != null) {
                this.adapter.interstitialAd.winNotice(winPrice, hightPrice);
            }

        }

        @Override
        public void failNotice(int lossWinPrice, String rtype) {
            ZennovikGroupMobiLogUtil.d("ZennovikInterstitialAd", "failNotice: " + lossWinPrice);
            if (this.adapter.interstitialAd != null) {
                this.adapter.interstitialAd.failNotice(lossWinPrice, rtype);
            }

        }
    }
}
