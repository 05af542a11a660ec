/*
 * Adapts the UBiX native express SDK to the native ad base class for client-side bidding.
 * startBiddingRequest builds a fresh manager, loads ads, stores the first one and reports its
 * price, or 0 on any failure, to onC2SBiddingResult with a UbixBiddingNotice. That notice later
 * passes the auction outcome back to the stored ad. render works only once an ad is stored: it
 * sends the SDK's interaction events to nativeInteractionListener and puts the ad's view in the
 * caller's container.
 */
package com.synovan.adapter.ubix;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.synovan.core.adapter.ZennovikGroupNativeBaseServer;
import com.synovan.interfaces.ZennovikGroupBiddingNotice;
import com.synovan.start.ZennovikGroupMobiLogUtil;
import com.ubix.ssp.open.AdError;
import com.ubix.ssp.open.AdSize;
import com.ubix.ssp.open.UBiXAdLossInfo;
import com.ubix.ssp.open.manager.UBiXAdManager;
import com.ubix.ssp.open.nativee.express.NativeExpressAd;
import com.ubix.ssp.open.nativee.express.UBiXNativeExpressAdListener;
import com.ubix.ssp.open.nativee.express.UBiXNativeExpressInteractionListener;
import com.ubix.ssp.open.nativee.express.UBiXNativeExpressManager;

import java.util.HashMap;
import java.util.List;

public final class UbixNativeAdAdapter extends ZennovikGroupNativeBaseServer {

    /**
     * Reads the adapter's nativeExpressAd when called, so it acts on whatever ad is stored at that
     * moment and does nothing if there is none.
     */
    public static final class UbixBiddingNotice implements ZennovikGroupBiddingNotice {
        private final UbixNativeAdAdapter adapter;
        public UbixBiddingNotice(UbixNativeAdAdapter adapter) {
            this.adapter = adapter;
        }
        /**
         * Only firstPrice reaches the SDK; secondPrice is just logged.
         */
        @Override
        public void winNotice(int firstPrice, int secondPrice) {
            ZennovikGroupMobiLogUtil.d("UbixNativeAd", "winNotice: firstPrice=" + firstPrice + " secondPrice=" + secondPrice);
            if (null != adapter.nativeExpressAd) {
                adapter.nativeExpressAd.winNotice(firstPrice);
            }
        }
        /**
         * Price and reason are only logged, and every loss is sent with the same fixed loss-reason
         * string.
         */
        @Override
        public void failNotice(int price, String reason) {
            ZennovikGroupMobiLogUtil.d("UbixNativeAd", "failNotice: price=" + price);
            if (null != adapter.nativeExpressAd) {
                UBiXAdLossInfo lossInfo = new UBiXAdLossInfo();
                lossInfo.lossReason = "104";
                adapter.nativeExpressAd.lossNotice(lossInfo);
            }
        }
    }

    public UBiXNativeExpressManager uBiXNativeExpressManager;
    /**
     * Set only when a load returns a non-empty list, and then holds that list's first ad; isReady,
     * render, onDestroy and the bidding notice all read it.
     */
    public NativeExpressAd nativeExpressAd;
    /**
     * Stays false until a load succeeds, and after that it is true only while the SDK reports the
     * ad as valid.
     */
    @Override
    public boolean isReady() {
        return nativeExpressAd != null && nativeExpressAd.isValid();
    }
    @Override
    public void onDestroy() {
        if (nativeExpressAd != null) nativeExpressAd.destroy();
    }
    /**
     * None of the label, title, description or image URL getters reads the loaded ad; each returns
     * an empty string.
     */
    @Override
    public String getAdLabel() {
        return "";
    }
    @Override
    public String getTitle() {
        return "";
    }
    @Override
    public String getDescription() {
        return "";
    }
    @Override
    public String getImageUrl() {
        return "";
    }
    @Override
    public void render(Activity activity, ViewGroup container) {
        ZennovikGroupMobiLogUtil.d("UbixNativeAd", "render");
        if (nativeExpressAd == null) return;
        // Each callback checks nativeInteractionListener for null, since events can arrive whether
        // or not the caller has set one.
        nativeExpressAd.renderExpressNativeAd(new UBiXNativeExpressInteractionListener() {
            @Override
            public void onAdExposed() {
                ZennovikGroupMobiLogUtil.d("UbixNativeAd", "onAdExposed");
                if (null != nativeInteractionListener) nativeInteractionListener.onAdShow();
            }
            @Override
            public void onAdClicked(View view) {
                ZennovikGroupMobiLogUtil.d("UbixNativeAd", "onAdClicked");
                if (null != nativeInteractionListener) nativeInteractionListener.onAdClicked();
            }
            // Exposure and render failures both reach the caller as onAdError with the SDK's
            // message.
            @Override
            public void onAdExposeFailed(AdError error) {
                ZennovikGroupMobiLogUtil.d("UbixNativeAd", "onAdExposeFailed: " + error.getErrorMessage());
                if (null != nativeInteractionListener) nativeInteractionListener.onAdError(error.getErrorMessage());
            }
            @Override
            public void onAdRenderFailed(AdError error) {
                ZennovikGroupMobiLogUtil.d("UbixNativeAd", "onAdRenderFailed: " + error.getErrorMessage());
                if (null != nativeInteractionListener) nativeInteractionListener.onAdError(error.getErrorMessage());
            }
            // Only logged; the caller learns of the show through onAdExposed.
            @Override
            public void onAdRenderSucceed(View view) {
                ZennovikGroupMobiLogUtil.d("UbixNativeAd", "onAdRenderSucceed");
            }
            @Override
            public void onAdClosed() {
                ZennovikGroupMobiLogUtil.d("UbixNativeAd", "onAdClosed");
                if (null != nativeInteractionListener) nativeInteractionListener.onAdClosed();
            }
        });
        // Added right after rendering starts, whether or not the render later succeeds.
        container.addView(nativeExpressAd.getNativeExpressView());
    }
    @Override
    public void startBiddingRequest(Context context, String mPosId, int timeout) {
        // Logs the slot config's bidPrice, or 0.0 when there is no config; the timeout argument
        // is not read.
        ZennovikGroupMobiLogUtil.d("UbixNativeAd", "startBiddingRequest: tagId=" + mPosId + " bidPrice=" + (slotConfig != null ? slotConfig.bidPrice : 0.0));
        uBiXNativeExpressManager = UBiXAdManager.createNativeExpressAd();
        HashMap<String, String> extraParams = new HashMap<>();
        extraParams.put("sensor_disabled", "1");
        uBiXNativeExpressManager.setExtraInfo(extraParams);
        uBiXNativeExpressManager.loadNativeExpressAd(context, mPosId, new AdSize(-1, -2), new UBiXNativeExpressAdListener() {
            @Override
            public void onAdLoadSucceed(List<NativeExpressAd> list) {
                // An empty or null list counts as a failed load: it bids 0 first, then reports the
                // error, and leaves nativeExpressAd unchanged.
                if (list == null || list.isEmpty()) {
                    onC2SBiddingResult(0, new UbixBiddingNotice(UbixNativeAdAdapter.this));
                    if (nativeAdxListener != null) nativeAdxListener.onAdError("native express ad list empty");
                    return;
                }
                nativeExpressAd = list.get(0);
                // The int cast drops any fraction of the SDK price, so 12.9 would be bid as 12.
                int price = (int) nativeExpressAd.getPrice();
                onC2SBiddingResult(price, new UbixBiddingNotice(UbixNativeAdAdapter.this));
            }
            @Override
            public void onAdLoadFailed(AdError error) {
                // Same order as the empty-list case: bid 0, then the error message.
                onC2SBiddingResult(0, new UbixBiddingNotice(UbixNativeAdAdapter.this));
                if (nativeAdxListener != null) nativeAdxListener.onAdError(error.getErrorMessage());
            }
        });
        uBiXNativeExpressManager.loadAd();
    }
}
