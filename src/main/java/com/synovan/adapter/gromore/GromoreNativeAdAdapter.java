/*
 * Wraps an express native ad from the ad SDK as a bidding adapter. startBiddingRequest loads one
 * ad sized to the screen width, stores it in mTTAd and reports a price through onC2SBiddingResult.
 * render later attaches an interaction listener to that stored ad on the main thread and swaps the
 * rendered view into the caller's container, forwarding clicks and impressions to
 * nativeInteractionListener. render and onDestroy both act on the ad from the last successful
 * load, so render depends on a load having succeeded first. The text getters return empty strings,
 * so callers get the ad's content only through the rendered view.
 */
package com.synovan.adapter.gromore;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.synovan.config.SlotConfig;
import com.synovan.core.adapter.ZennovikGroupNativeBaseServer;
import com.synovan.interfaces.ZennovikGroupBiddingNotice;
import com.synovan.start.ZennovikGroupMobiLogUtil;

import java.util.List;

public final class GromoreNativeAdAdapter extends ZennovikGroupNativeBaseServer {
    /**
     * Set only in the load callback when the list is non-empty; render and onDestroy read it, so
     * it holds the ad from the latest load that returned at least one item.
     */
    public TTNativeExpressAd mTTAd;
    /**
     * Bound to the main looper, so anything posted here, such as the work in render, runs on the
     * UI thread whichever thread calls render.
     */
    public final MainHandler handler = new MainHandler(Looper.getMainLooper());

    @Override
    public final void onDestroy() {
        // The null check covers destroy before any load, or after loads that only errored or
        // returned an empty list.
        if (mTTAd != null) {
            ZennovikGroupMobiLogUtil.d("GromoreNativeAd", "onDestroy:销毁");
            mTTAd.destroy();
        }
    }

    @Override
    public final void render(Activity activity, ViewGroup viewGroup) {
        ZennovikGroupMobiLogUtil.d("GromoreNativeAd", "render: ");
        // The work is posted rather than run inline, so view work happens on the main thread and
        // render returns before the ad is drawn.
        handler.post(new Runnable() {


            @Override
            public void run() {
                // The listener is attached before mTTAd.render() so it is already in place when
                // the render callbacks arrive.
                mTTAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        ZennovikGroupMobiLogUtil.d("GromoreNativeAd", "onAdClicked: ");
                        // Forwarding is skipped when no listener is registered; the view and type
                        // arguments are not passed on.
                        if(nativeInteractionListener != null)
                            nativeInteractionListener.onAdClicked();
                    }
                    @Override
                    public void onAdShow(View view, int type) {
                        ZennovikGroupMobiLogUtil.d("GromoreNativeAd", "onAdShow: ");
                        if(nativeInteractionListener != null)
                            nativeInteractionListener.onAdShow();
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        ZennovikGroupMobiLogUtil.d("GromoreNativeAd", "onRenderFail: ");
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        ZennovikGroupMobiLogUtil.d("GromoreNativeAd", "onRenderSuccess: ");
                        // Clearing the container first means it holds only the ad view, and a
                        // repeated render replaces the view rather than stacking another one.
                        viewGroup.removeAllViews();
                        viewGroup.addView(view);
                    }

                });

                mTTAd.render();
            }
        });
    }


    @Override
    public final void startBiddingRequest(Context context, String tagId, int timeoutSecond) {
                ZennovikGroupMobiLogUtil.d("GromoreNativeAd", "startBiddingRequest: tagId=" + tagId + " bidPrice=" + (slotConfig != null ? slotConfig.bidPrice : 0.0));
                // This copy feeds only the log line below; the fallback price in the callback
                // reads the field again when the load returns.
                final SlotConfig slotConfig = this.slotConfig;
                ZennovikGroupMobiLogUtil.d("GromoreNativeAd", "startBiddingRequest: bidPrice:" + (slotConfig != null ? slotConfig.bidPrice : 0.0));

                TTAdNative createAdNative = TTAdSdk.getAdManager().createAdNative(context);

                // The 1080 default survives only if reading the display metrics throws.
                int widthPixels = 1080;
                try {
                    widthPixels = context.getResources().getDisplayMetrics().widthPixels;
                } catch (Exception e) {
                    ZennovikGroupMobiLogUtil.d("GromoreNativeAd", "get screen size error: " + e.getMessage());
                }

                // This is 30 dp converted to pixels and rounded: at density 3.0, 30*3.0+0.5 = 90.5
                // truncates to 90, so on a 1080 px wide screen layoutWidth is 990.
                int k = (int) (30 * context.getResources().getDisplayMetrics().density + 0.5f);
        int layoutWidth = widthPixels - k;

                // Exactly one ad is requested; the callback then either reports 0 through onError
                // or prices the first item of the list.
                createAdNative.loadNativeExpressAd(new AdSlot.Builder()
                        .setCodeId(tagId)
                        .setAdCount(1)
                        .setImageAcceptedSize(layoutWidth, 0)
                        .build(), new TTAdNative.NativeExpressAdListener() {

                    @Override
                    public void onError(int code, String message) {
                        ZennovikGroupMobiLogUtil.d("GromoreNativeAd", "onError: " +message);
                        // A failed load still reports a result, with price 0, so the bidding flow
                        // gets an answer for this request.
                        onC2SBiddingResult(0, new MyBiddingNotice());
                    }

                    @Override
                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                        ZennovikGroupMobiLogUtil.d("GromoreNativeAd", "onFeedAdLoad: size=" + list.size());
                        if (!list.isEmpty()) {
                            // Only the first item is used, and it is stored so that render and
                            // onDestroy can reach it.
                            mTTAd = list.get(0);
                            double ecpmValue = 0.0;

                            boolean ecpmObtained = false;
                            // Any failure in the lookup, invoke, cast or parse is caught and
                            // logged, leaving ecpmObtained false so the configured price is used
                            // instead.
                            try {
                                if (mTTAd != null && mTTAd.getMediationManager() != null) {
                                    com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo showEcpm =
                                            mTTAd.getMediationManager().getShowEcpm();
                                    if (showEcpm != null) {
                                        // getEcpm is looked up reflectively on the ecpm info object
                                        java.lang.reflect.Method getEcpmMethod =
                                                showEcpm.getClass().getMethod("getEcpm");
                                        String ecpm = (String) getEcpmMethod.invoke(showEcpm);
                                        if (ecpm != null && !ecpm.isEmpty()) {
                                            // A non-numeric string throws NumberFormatException
                                            // here and ends up in the catch below.
                                            ecpmValue = Double.parseDouble(ecpm);
                                            ecpmObtained = true;
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                ZennovikGroupMobiLogUtil.d("GromoreNativeAd", "getEcpm error: " + e.getMessage());
                            }

                            // Fall back to the configured bid price when no ecpm is available
                            if (!ecpmObtained) {
                                // With no slotConfig the reported price becomes 0.
                                ecpmValue = GromoreNativeAdAdapter.this.slotConfig != null ? GromoreNativeAdAdapter.this.slotConfig.bidPrice : 0;
                            }

                            // The cast truncates toward zero: an ecpm of "12.7" is reported as 12,
                            // and a bidPrice of 0.9 as 0.
                            int finalEcpm = (int) ecpmValue;
                            ZennovikGroupMobiLogUtil.d("GromoreNativeAd", "onFeedAdLoad: ecpm");
                            onC2SBiddingResult(finalEcpm, new MyBiddingNotice());
                        } else {
                            // An empty list leaves mTTAd unchanged and reports 0.
                            onC2SBiddingResult(0, new MyBiddingNotice());
                        }
                    }
                });
    }

    @Override
    public final String getTitle() {
        // Empty text, like the other getters below; the ad's content appears only in the view that
        // render inserts.
        return "";
    }

    @Override
    public final String getDescription() {
        return "";
    }

    @Override
    public final String getImageUrl() {
        return "";
    }

    @Override
    public final String getAdLabel() {
        return "";
    }

    @Override
    public final boolean isReady() {
        return true;
    }

    /**
     * A new instance goes with every reported result; its win and fail callbacks only log the
     * prices they receive.
     */
    public static final class MyBiddingNotice implements ZennovikGroupBiddingNotice {
        MyBiddingNotice() {
        }


        @Override
        public void winNotice(int firstPrice, int secondPrice) {
            ZennovikGroupMobiLogUtil.d("GromoreNativeAd", "winNotice: 竞胜 :" + firstPrice + ":二价:" + secondPrice);
        }

        @Override
        public void failNotice(int decideEcpm, String decideReason) {
            ZennovikGroupMobiLogUtil.d("GromoreNativeAd", "failNotice: " + decideEcpm);
        }
    }
}
