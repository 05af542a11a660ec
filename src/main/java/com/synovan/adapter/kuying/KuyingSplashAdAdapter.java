/*
 * Wraps one ad SDK's splash ad so it can bid in the app's client-side auction and then be shown.
 * startBiddingRequest builds the SDK ad, attaches a listener and starts loading. When loading
 * ends, the listener reports a price to onC2SBiddingResult, along with a KuyingBiddingNotice that
 * passes the auction's win or loss back to the SDK. Click, show and close events go to
 * splashInteractionListener, and load errors go to splashAdxListener. show, isReady and onDestroy
 * all act on the ad held in mSdmSplashAd.
 */
package com.synovan.adapter.kuying;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.synovan.core.adapter.ZennovikGroupSplashBaseServer;
import com.synovan.interfaces.ZennovikGroupBiddingNotice;
import com.synovan.start.ZennovikGroupMobiLogUtil;

/**
 * 酷影splash适配器
 */
public final class KuyingSplashAdAdapter extends ZennovikGroupSplashBaseServer {
    /**
     * Stays null until the first startBiddingRequest, and each later request replaces it. The
     * bidding notice, isReady, show and onDestroy all read it and do nothing when it is null.
     */
    public com.belrenor.sdk.api.format.SDMSplashAd mSdmSplashAd;

    /**
     * Keeps the adapter rather than the ad, so a notice reaches whatever ad mSdmSplashAd holds at
     * the moment it fires.
     */
    private static class KuyingBiddingNotice implements ZennovikGroupBiddingNotice {

        private final KuyingSplashAdAdapter splashAdapter;

        public KuyingBiddingNotice(KuyingSplashAdAdapter splashAdapter) {
            this.splashAdapter = splashAdapter;
        }

        @Override
        public void winNotice(int winEcpm, int secondPrice) {
            ZennovikGroupMobiLogUtil.d("KuyingSplashAd", "winNotice: 竞胜 :" + winEcpm + ":二价:" + secondPrice);
            if (splashAdapter.mSdmSplashAd != null) {
                // The SDK gets the second price (secondPrice), in RMB cents, not the winning price winEcpm, which
                // is only logged.
                splashAdapter.mSdmSplashAd.notifyWin(new com.belrenor.sdk.api.format.SDMWinInfo(secondPrice, com.belrenor.sdk.api.SDMAdConst.CURRENCY.RMB_CENT));
            }
        }

        @Override
        public void failNotice(int decideEcpm, String decideReason) {
            ZennovikGroupMobiLogUtil.d("KuyingSplashAd", "failNotice: " + decideEcpm);
            if (splashAdapter.mSdmSplashAd != null) {
                // Every loss is reported with the auction-floor reason and decideEcpm as the price in
                // cents. The text decideReason is ignored.
                splashAdapter.mSdmSplashAd.notifyLoss(new com.belrenor.sdk.api.format.SDMLossInfo(com.belrenor.sdk.api.format.SDMLossInfo.LOSS_REASON.LOSS_TO_AUCTION_FLOOR, decideEcpm, com.belrenor.sdk.api.SDMAdConst.CURRENCY.RMB_CENT));
            }
        }

    }

    @Override
    public boolean isReady() {
        // Returns false until a request has created an ad; after that, readiness comes from the
        // SDK.
        if (mSdmSplashAd != null) {
            return mSdmSplashAd.isAdReady();
        }
        return false;
    }

    @Override
    public void startBiddingRequest(Context activity, String codeId, int mAppIcon) {
        // When no slot config is set, the logged bid price falls back to 0.0.
        ZennovikGroupMobiLogUtil.d("KuyingSplashAd", "startBiddingRequest: tagId=" + codeId + " bidPrice=" + (this.slotConfig != null ? this.slotConfig.bidPrice : 0.0));

        // Builds a new ad object on every call and overwrites the field.
        mSdmSplashAd = new com.belrenor.sdk.api.format.SDMSplashAd(activity, codeId, mAppIcon);
        mSdmSplashAd.setListener(new com.belrenor.sdk.api.format.SDMSplashListener() {
            @Override
            public void onAdClick() {
                // The interaction listener may not be set yet, so each forwarded event is guarded
                // by a null check.
                if (splashInteractionListener != null) {
                    splashInteractionListener.onAdClicked();
                }
            }

            @Override
            public void onAdShow() {
                if (splashInteractionListener != null) {
                    splashInteractionListener.onAdShow();
                }
            }

            @Override
            public void onAdShowFail(com.belrenor.sdk.api.AdError adError) {

            }

            @Override
            public void onAdClose(com.belrenor.sdk.api.format.SDMSplashAdExtraInfo sdmSplashAdExtraInfo) {
                if (splashInteractionListener != null) {
                    splashInteractionListener.onAdClosed();
                }
            }

            @Override
            public void onAdLoaded(boolean b) {
                // The eCPM is read in RMB cents and cast to int, which drops the fraction: 1234.7
                // becomes a bid of 1234. The boolean argument is not used.
                com.belrenor.sdk.api.format.SDMAdEcpmInfo sdmAdEcpmInfo = mSdmSplashAd.getSDMAd().getEcpmInfo();
                int price = (int) sdmAdEcpmInfo.getEcpm(com.belrenor.sdk.api.SDMAdConst.CURRENCY.RMB_CENT);
                ZennovikGroupMobiLogUtil.d("KuyingSplashAd", "onAdLoaded: sdmAdEcpmInfo:" + sdmAdEcpmInfo.getEcpm(com.belrenor.sdk.api.SDMAdConst.CURRENCY.RMB_CENT));
                onC2SBiddingResult(price, new KuyingBiddingNotice(KuyingSplashAdAdapter.this));
            }

            @Override
            public void onAdLoadTimeout() {
                // A timeout bids 0 before the error is reported. splashAdxListener is called
                // without a null check, so it must be set before a load can time out or fail.
                onC2SBiddingResult(0, new KuyingBiddingNotice(KuyingSplashAdAdapter.this));
                splashAdxListener.onAdError("timeout");
            }

            @Override
            public void onAdLoadFail(com.belrenor.sdk.api.AdError adError) {
                // A failure also bids 0, so the auction always gets a result, and then the SDK's
                // error text goes to splashAdxListener.
                onC2SBiddingResult(0, new KuyingBiddingNotice(KuyingSplashAdAdapter.this));
                splashAdxListener.onAdError(adError.getErrorInfo());
            }

            @Override
            public void onDeeplinkCallback(boolean b) {

            }
        });

        // The request is built with builder defaults. The listener is attached before load so that
        // no callback is missed.
        com.belrenor.sdk.api.SDMAdRequest request = new com.belrenor.sdk.api.SDMAdRequest.Builder().build();
        mSdmSplashAd.load(request);
    }

    @Override
    public void show(Activity activity, ViewGroup adContainer) {
        ZennovikGroupMobiLogUtil.d("KuyingSplashAd", "show");

        // Does nothing if no request has created an ad yet.
        if (mSdmSplashAd != null) {
            mSdmSplashAd.show(adContainer);
        }
    }

    @Override
    public void onDestroy() {
        if (mSdmSplashAd != null) {
            mSdmSplashAd.destroy();
        }
    }
}
