/*
 * Loads a bytedance full-screen video ad as an interstitial bidder and reports a client-side bid
 * price to the base class. startBiddingRequest starts the load. On load, the callback stores the
 * ad in fullScreenVideoAd and bids its eCPM truncated to an int; on error it bids 0. show uses the
 * stored ad and forwards show, click and close events to rsAdInteractionListener, and onDestroy
 * releases the ad's mediation manager. Win and loss notices are only logged.
 */
package com.synovan.adapter.gromore;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.synovan.config.SlotConfig;
import com.synovan.core.adapter.ZennovikGroupInterstitialBaseServer;
import com.synovan.interfaces.ZennovikGroupBiddingNotice;
import com.synovan.start.ZennovikGroupMobiLogUtil;

public final class GromoreInterstitialAdAdapter extends ZennovikGroupInterstitialBaseServer {
    /**
     * Set only by the load callback. It stays null until a load succeeds, and show and onDestroy
     * do nothing while it is null.
     */
    public TTFullScreenVideoAd fullScreenVideoAd;

    // Reads the eCPM reflectively from the shown-eCPM info; falls back to the slot's bid price.
    public double computeBiddingPrice(TTFullScreenVideoAd tTFullScreenVideoAd) {
        String ecpm;
        try {
            // With no ad or no mediation manager, the bid is the configured slot bid price, or 0
            // when there is no slot config.
            if (tTFullScreenVideoAd == null || tTFullScreenVideoAd.getMediationManager() == null) {
                if (this.slotConfig != null) {
                    return this.slotConfig.bidPrice;
                }
                return 0.0d;
            }
            MediationAdEcpmInfo showEcpm = tTFullScreenVideoAd.getMediationManager().getShowEcpm();
            if (showEcpm != null) {
                // getEcpm is called by reflection and its result cast to String. A missing method
                // or a non-string value throws, lands in the catch, and ends in the slot-price
                // fallback.
                ecpm = (String) showEcpm.getClass().getMethod("getEcpm").invoke(showEcpm);
                ZennovikGroupMobiLogUtil.d("GromoreInterAd", "getEcpm: ecpmaaa:" + ecpm);
            } else {
                ecpm = null;
            }
            // A null or empty eCPM falls through to the slot price. A non-numeric string makes
            // parseDouble throw, which also ends in the fallback; "1234.5" gives 1234.5.
            if (ecpm != null && !ecpm.isEmpty()) {
                return Double.parseDouble(ecpm);
            }
        } catch (Exception e) {
            ZennovikGroupMobiLogUtil.d("GromoreInterAd", "getEcpm error: " + e.getMessage());
        }
        if (this.slotConfig != null) {
            return this.slotConfig.bidPrice;
        }
        return 0.0d;
    }

    @Override
    public final void onDestroy() {
        if (this.fullScreenVideoAd != null && this.fullScreenVideoAd.getMediationManager() != null) {
            this.fullScreenVideoAd.getMediationManager().destroy();
        }
    }

    @Override
    public final boolean isReady() {
        // Returns true even before any ad has loaded.
        return true;
    }

    @Override
    public final void startBiddingRequest(Context context, String tagId, int timeout) {
        ZennovikGroupMobiLogUtil.d("GromoreInterAd", "startBiddingRequest: tagId=" + tagId + " bidPrice=" + (this.slotConfig != null ? this.slotConfig.bidPrice : 0.0d));
        // Each call creates a new TTAdNative from the context and uses tagId as the code id.
        // Orientation 1 and a muted, 0.7-volume mediation slot with bid notify are fixed for every
        // request, and the result arrives only through the listener.
        TTAdSdk.getAdManager().createAdNative(context).loadFullScreenVideoAd(new AdSlot.Builder().setCodeId(tagId).setOrientation(1).setMediationAdSlot(new MediationAdSlot.Builder().setMuted(true).setVolume(0.7f).setBidNotify(true).build()).build(), new TTAdNative.FullScreenVideoAdListener() {
            public final void onFullScreenVideoCached() {
            }

            @Override
            public final void onError(int code, String message) {
                ZennovikGroupMobiLogUtil.d("GromoreInterAd", "onError: " + message);
                // A load error still bids, at price 0, and fullScreenVideoAd keeps whatever it
                // held before.
                onC2SBiddingResult(0, new MyBiddingNotice());
            }

            @Override
            public final void onFullScreenVideoAdLoad(TTFullScreenVideoAd tTFullScreenVideoAd) {
                ZennovikGroupMobiLogUtil.d("GromoreInterAd", "onFullScreenVideoAdLoad: " + tTFullScreenVideoAd);
                // The ad is stored before the bid is reported, so show can find it.
                GromoreInterstitialAdAdapter.this.fullScreenVideoAd = tTFullScreenVideoAd;
                // The double price is truncated toward zero, so an eCPM of 1234.9 bids 1234.
                int biddingPrice = (int) computeBiddingPrice(tTFullScreenVideoAd);
                ZennovikGroupMobiLogUtil.d("GromoreInterAd", "onFullScreenVideoAdLoad: ecpm:" + biddingPrice);
                onC2SBiddingResult(biddingPrice, new MyBiddingNotice());
            }

            @Override
            public final void onFullScreenVideoCached(TTFullScreenVideoAd tTFullScreenVideoAd) {
                ZennovikGroupMobiLogUtil.d("GromoreInterAd", "onFullScreenVideoCached: ");
            }
        });
    }

    @Override
    public final void show(Activity activity) {
        ZennovikGroupMobiLogUtil.d("GromoreInterAd", "show: ");
        if (this.fullScreenVideoAd != null) {
            // The listener is set on each show call just before display. Each callback reads
            // rsAdInteractionListener when it fires and skips it if null.
            this.fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public final void onAdClose() {
                    ZennovikGroupMobiLogUtil.d("GromoreInterAd", "onAdClose");
                    if (GromoreInterstitialAdAdapter.this.rsAdInteractionListener != null) {
                        GromoreInterstitialAdAdapter.this.rsAdInteractionListener.onADClosed();
                    }
                }

                @Override
                public final void onAdShow() {
                    ZennovikGroupMobiLogUtil.d("GromoreInterAd", "onAdShow");
                    if (GromoreInterstitialAdAdapter.this.rsAdInteractionListener != null) {
                        GromoreInterstitialAdAdapter.this.rsAdInteractionListener.onAdShow();
                    }
                }

                // A click on the video bar is reported as an ad click.
                @Override
                public final void onAdVideoBarClick() {
                    ZennovikGroupMobiLogUtil.d("GromoreInterAd", "onAdVideoBarClick");
                    if (GromoreInterstitialAdAdapter.this.rsAdInteractionListener != null) {
                        GromoreInterstitialAdAdapter.this.rsAdInteractionListener.onADClicked();
                    }
                }

                // Skip and completion are only logged, and no listener event is sent for them.
                @Override
                public final void onSkippedVideo() {
                    ZennovikGroupMobiLogUtil.d("GromoreInterAd", "onSkippedVideo");
                }

                @Override
                public final void onVideoComplete() {
                    ZennovikGroupMobiLogUtil.d("GromoreInterAd", "onVideoComplete");
                }
            });
            this.fullScreenVideoAd.showFullScreenVideoAd(activity);
        }
    }

    /**
     * Win and loss notices only log their prices, and the adapter keeps no state from them.
     */
    public static final class MyBiddingNotice implements ZennovikGroupBiddingNotice {
        @Override
        public final void failNotice(int decideEcpm, String decideReason) {
            ZennovikGroupMobiLogUtil.d("GromoreInterAd", "failNotice: " + decideEcpm);
        }

        @Override
        public final void winNotice(int winnerPrice, int secondPrice) {
            ZennovikGroupMobiLogUtil.d("GromoreInterAd", "winNotice: 竞胜 :" + winnerPrice + ":二价:" + secondPrice);
        }
    }
}
