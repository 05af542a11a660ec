/*
 * Wraps a UBiX splash ad as a client-side bidding participant. startBiddingRequest creates a fresh
 * UBiXSplashManager and loads it. The load callbacks report a price through onC2SBiddingResult,
 * together with a UbixBiddingNotice that later passes the auction outcome back to the SDK. The
 * ubixSplash field is shared by every method and by both inner classes, so isReady, show and the
 * notices act on whichever manager the latest request created. After show, display events go to
 * splashInteractionListener, while a load failure goes to splashAdxListener.
 */
package com.synovan.adapter.ubix;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import com.synovan.core.adapter.ZennovikGroupSplashBaseServer;
import com.synovan.interfaces.ZennovikGroupBiddingNotice;
import com.synovan.start.ZennovikGroupMobiLogUtil;
import com.ubix.ssp.open.AdError;
import com.ubix.ssp.open.UBiXAdLossInfo;
import com.ubix.ssp.open.manager.UBiXAdManager;
import com.ubix.ssp.open.splash.UBiXSplashAdListener;
import com.ubix.ssp.open.splash.UBiXSplashManager;

import java.util.HashMap;
import java.util.Map;

public final class UbixSplashAdAdapter extends ZennovikGroupSplashBaseServer {

    public UBiXSplashManager ubixSplash;

    @Override
    public final boolean isReady() {
        // True only once a manager exists and the SDK still reports it valid, so it is false
        // before the first startBiddingRequest.
        return ubixSplash != null && ubixSplash.isValid();
    }

    @Override
    public final void onDestroy() {
        if (ubixSplash != null) {
            ubixSplash.destroy();
        }
    }

    @Override
    public final void show(Activity act, ViewGroup container) {
        ZennovikGroupMobiLogUtil.d("UbixSplashAd", "show");
        // A missing or no longer valid ad is skipped without any callback, so callers should check
        // isReady first.
        if (ubixSplash != null && ubixSplash.isValid()) {
            ubixSplash.showAd(container);
        }
    }

    @Override
    public final void startBiddingRequest(Context context, String tagId, int timeout) {
        ZennovikGroupMobiLogUtil.d("UbixSplashAd", "startBiddingRequest: tagId=" + tagId + " bidPrice=" + (slotConfig != null ? slotConfig.bidPrice : 0));
        // Each request replaces the field, so any later show, isReady or notice call uses this new
        // manager.
        ubixSplash = UBiXAdManager.createSpreadAd();
        Map<String, String> extraInfo = new HashMap<>();
        // 禁用sensor
        extraInfo.put("sensor_disabled", "1");
        ubixSplash.setExtraInfo(extraInfo);
        // Each callback checks its listener for null when it fires, so an event with no listener
        // set is only logged.
        UBiXSplashAdListener ubixSplashAdListener = new UBiXSplashAdListener() {

            @Override
            public void onAdClicked() {
                ZennovikGroupMobiLogUtil.d("UbixSplashAd", "onAdClicked");
                if (splashInteractionListener != null) splashInteractionListener.onAdClicked();
            }

            @Override
            public void onAdClosed() {
                ZennovikGroupMobiLogUtil.d("UbixSplashAd", "onAdClosed");
                if (splashInteractionListener != null) splashInteractionListener.onAdClosed();
            }

            @Override
            public void onAdExposeFailed(AdError adError) {
                ZennovikGroupMobiLogUtil.d("UbixSplashAd", "onAdExposeFailed: " + adError.getErrorMessage());
                if (splashInteractionListener != null)
                    splashInteractionListener.onAdError(adError.getErrorMessage());
            }

            @Override
            public void onAdExposed() {
                ZennovikGroupMobiLogUtil.d("UbixSplashAd", "onAdExposed");
                if (splashInteractionListener != null) splashInteractionListener.onAdShow();
            }

            @Override
            public void onAdLoadFailed(AdError adError) {
                ZennovikGroupMobiLogUtil.d("UbixSplashAd", "onAdLoadFailed: " + adError.getErrorMessage());
                // A failed load still enters the auction with a price of 0, and this happens
                // before the error reaches splashAdxListener.
                onC2SBiddingResult(0, new UbixBiddingNotice());
                if (splashAdxListener != null) splashAdxListener.onAdError(adError.getErrorMessage());
            }

            @Override
            public void onAdLoadSucceed() {
                ZennovikGroupMobiLogUtil.d("UbixSplashAd", "onAdLoadSucceed");
                // Math.toIntExact converts the SDK price to int and throws ArithmeticException if
                // it falls outside the int range, rather than truncating it. For example, a price
                // of 350 is bid as 350.
                int ecpm = Math.toIntExact(ubixSplash.getPrice());
                onC2SBiddingResult(ecpm, new UbixBiddingNotice());
            }

            @Override
            public void onAdResponseSucceed() {
                Log.d("UbixSplashAd", "onAdResponseSucceed: ");
            }

            @Override
            public void onAdSkipped() {
                ZennovikGroupMobiLogUtil.d("UbixSplashAd", "onAdSkipped");
                if (splashInteractionListener != null) splashInteractionListener.onAdSkip();
            }
        };

        // The listener is handed over with the context and tagId before loadAd runs, so the
        // callbacks above are what produce the bidding result.
        ubixSplash.loadSplashAd(context, tagId, ubixSplashAdListener);
        ubixSplash.loadAd();
    }

    // 监听竞价结果
    public final class UbixBiddingNotice implements ZennovikGroupBiddingNotice {

        @Override
        public final void winNotice(int ecpm, int zero) {
            ZennovikGroupMobiLogUtil.d("UbixSplashAd", "winNotice: firstPrice=" + ecpm + " secondPrice=" + zero);
            // Only the first price reaches the SDK, and the second price is just logged. Because
            // this is an inner class, it reads ubixSplash when the notice arrives, and with no
            // manager nothing is sent.
            if (ubixSplash != null) ubixSplash.winNotice(ecpm);
        }

        @Override
        public final void failNotice(int ecpm, String decideReason) {
            // The competing price and decideReason are not forwarded. Every loss is reported with the same
            // reason code.
            ZennovikGroupMobiLogUtil.d("UbixSplashAd", "failNotice: price=" + ecpm);
            // With no manager the loss is only logged.
            if (ubixSplash != null) {
                UBiXAdLossInfo info = new UBiXAdLossInfo();
                // 竞败原因码
                info.lossReason = "104";
                ubixSplash.lossNotice(info);
            }
        }
    }
}
