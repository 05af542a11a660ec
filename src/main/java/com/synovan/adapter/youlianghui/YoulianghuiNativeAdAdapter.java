/*
 * Wraps an express native ad from the ad SDK as a bidding source: startBiddingRequest loads one
 * ad, and its listener keeps the first returned view in nativeExpressAdView and reports a price to
 * the auction through onC2SBiddingResult. That stored view is the state the other methods share.
 * The text getters read fields from its bound data, isReady checks it, render attaches it to the
 * caller's container on the main thread, and onDestroy releases it. A MyBiddingNotice goes out
 * with each price and later passes the auction outcome to whichever view the adapter then holds,
 * so win and loss notices reach the SDK only while a view is held.
 */
package com.synovan.adapter.youlianghui;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.ViewGroup;

import com.synovan.core.adapter.ZennovikGroupNativeBaseServer;
import com.synovan.interfaces.ZennovikGroupBiddingNotice;
import com.synovan.start.ZennovikGroupMobiLogUtil;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 优量汇原生广告适配器
 */
public final class YoulianghuiNativeAdAdapter extends ZennovikGroupNativeBaseServer {

    public NativeExpressADView nativeExpressAdView;
    /**
     * Bound to the main looper so that the work render posts runs on the UI thread, whatever
     * thread calls render. The override adds nothing to the default message handling.
     */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    @Override
    public void startBiddingRequest(final Context context, final String tagId, int timeout) {
        ZennovikGroupMobiLogUtil.d("YoulianghuiNativeAd",
                "startBiddingRequest: tagId=" + tagId + " bidPrice=" + (slotConfig != null ? slotConfig.bidPrice:0.0));

        // The ad is requested 360 units wide. Both the loaded callback and the no-fill callback
        // answer the auction through onC2SBiddingResult, and the other callbacks only log or relay
        // user events.
        NativeExpressAD nativeAd = new NativeExpressAD(context, new ADSize(360, -2), tagId,
                new NativeExpressAD.NativeExpressADListener() {
                    @Override
                    public void onADLoaded(List<NativeExpressADView> list) {
                        ZennovikGroupMobiLogUtil.d("YoulianghuiNativeAd",
                                "onADLoaded: size=" + (list != null ? list.size():0));

                        if (list != null && !list.isEmpty()) {
                            // Only the first view is kept, matching the single ad asked for by
                            // loadAD(1). A different view held from an earlier load is destroyed
                            // before the field is overwritten, because onDestroy only reaches the
                            // current view.
                            if (nativeExpressAdView != null && nativeExpressAdView != list.get(0)) {
                                nativeExpressAdView.destroy();
                            }
                            nativeExpressAdView = list.get(0);
                            double priceDouble = 0.0d;

                            // Covers a null first entry: the configured bidPrice, or 0 without a
                            // slot config, is used as the price.
                            if (nativeExpressAdView == null) {
                                if (slotConfig != null) {
                                    priceDouble = slotConfig.bidPrice;
                                }
                            } else {
                                // The eCPM is turned into a string and parsed back to a double. A
                                // negative value falls back to bidPrice, so eCPM -1 with bidPrice
                                // 15.8 gives 15.8, which becomes 15 after the cast below.
                                String ecpmStr = String.valueOf(nativeExpressAdView.getECPM());
                                try {
                                    priceDouble = Double.parseDouble(ecpmStr);
                                    if (priceDouble < 0) {
                                        priceDouble = slotConfig != null ? slotConfig.bidPrice : 0.0d;
                                    }
                                } catch (Exception e) {
                                    ZennovikGroupMobiLogUtil.d("YoulianghuiNativeAd",
                                            "getEcpm error: " + e.getMessage());
                                    if (slotConfig != null) {
                                        priceDouble = slotConfig.bidPrice;
                                    }
                                }
                            }
                            // The int cast truncates toward zero, so 99.9 bids 99.
                            int price = (int) priceDouble;
                            onC2SBiddingResult(price, new MyBiddingNotice(YoulianghuiNativeAdAdapter.this));
                        } else {
                            // An empty or null list still answers the auction, with a price of 0,
                            // and leaves any previously held view in place.
                            onC2SBiddingResult(0, new MyBiddingNotice(YoulianghuiNativeAdAdapter.this));
                        }
                    }

                    @Override
                    public void onRenderFail(NativeExpressADView nativeExpressADView) {
                        ZennovikGroupMobiLogUtil.d("YoulianghuiNativeAd",
                                "onRenderFail");
                    }

                    @Override
                    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                        ZennovikGroupMobiLogUtil.d("YoulianghuiNativeAd",
                                "onRenderSuccess");
                    }

                    @Override
                    public void onADExposure(NativeExpressADView nativeExpressADView) {
                        ZennovikGroupMobiLogUtil.d("YoulianghuiNativeAd",
                                "onADExposure");
                        // With no interaction listener set, user events are only logged.
                        if (nativeInteractionListener != null) {
                            nativeInteractionListener.onAdShow();
                        }
                    }

                    @Override
                    public void onADClicked(NativeExpressADView nativeExpressADView) {
                        ZennovikGroupMobiLogUtil.d("YoulianghuiNativeAd",
                                "onADClicked");
                        if (nativeInteractionListener != null) {
                            nativeInteractionListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onADClosed(NativeExpressADView nativeExpressADView) {
                        ZennovikGroupMobiLogUtil.d("YoulianghuiNativeAd",
                                "onADClosed");
                        if (nativeInteractionListener != null) {
                            nativeInteractionListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
                        ZennovikGroupMobiLogUtil.d("YoulianghuiNativeAd",
                                "onADLeftApplication");
                    }

                    @Override
                    public void onNoAD(AdError adError) {
                        ZennovikGroupMobiLogUtil.d("YoulianghuiNativeAd",
                                "onNoAD: code=" + adError.getErrorCode() + " msg=" + adError.getErrorMsg());
                        // No fill also answers the auction with price 0, and a view kept from an
                        // earlier load stays held.
                        onC2SBiddingResult(0, new MyBiddingNotice(YoulianghuiNativeAdAdapter.this));
                    }
                });

        // Results arrive asynchronously through the listener above, so nativeExpressAdView is
        // still unset, or still the previous view, when this method returns.
        nativeAd.loadAD(1);
    }

    @Override
    public String getTitle() {
        if (nativeExpressAdView != null) {
            try {
                // 通过反射读取标题
                AdData adData = nativeExpressAdView.getBoundData();
                if (adData != null) {
                    // getTitle is looked up on the runtime class of the bound data and invoked.
                    // Any failure, such as no such method or a non-String result, is logged, and
                    // the method then returns an empty string.
                    java.lang.reflect.Method getTitleMethod = adData.getClass().getMethod("getTitle");
                    return (String) getTitleMethod.invoke(adData);
                }
            } catch (Exception e) {
                ZennovikGroupMobiLogUtil.d("YoulianghuiNativeAd",
                        "getTitle error: " + e.getMessage());
            }
        }
        return "";
    }

    @Override
    public String getDescription() {
        if (nativeExpressAdView != null) {
            try {
                AdData adData = nativeExpressAdView.getBoundData();
                if (adData != null) {
                    // Uses the same reflective lookup as getTitle, but calls getDesc. Failures
                    // likewise end in an empty string.
                    java.lang.reflect.Method getDescMethod = adData.getClass().getMethod("getDesc");
                    return (String) getDescMethod.invoke(adData);
                }
            } catch (Exception e) {
                ZennovikGroupMobiLogUtil.d("YoulianghuiNativeAd",
                        "getDescription error: " + e.getMessage());
            }
        }
        return "";
    }

    @Override
    public String getImageUrl() {
        // This adapter exposes no image URL, so callers always get an empty string.
        return "";
    }

    @Override
    public String getAdLabel() {
        return "优量汇";
    }

    @Override
    public boolean isReady() {
        // Ready only while a view is held and the SDK still reports it valid, so this is false
        // after onDestroy.
        return nativeExpressAdView != null && nativeExpressAdView.isValid();
    }

    @Override
    public void render(Activity activity, ViewGroup viewGroup) {
        ZennovikGroupMobiLogUtil.d("YoulianghuiNativeAd", "render: ");

        // Posted to the main thread rather than run in place. The field is read when the runnable
        // runs, so an onDestroy in between turns the call into a no-op.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (nativeExpressAdView != null && viewGroup != null) {
                    try {
                        // The view is rendered, then the container is cleared so it holds only
                        // this ad. Any exception, for example from adding a view that already has
                        // a parent, is logged and swallowed.
                        nativeExpressAdView.render();
                        viewGroup.removeAllViews();
                        viewGroup.addView(nativeExpressAdView);
                    } catch (Exception e) {
                        ZennovikGroupMobiLogUtil.d("YoulianghuiNativeAd",
                                "render error: " + e.getMessage());
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Clearing the field makes isReady false, and any later win or loss notice returns early.
        if (nativeExpressAdView != null) {
            nativeExpressAdView.destroy();
            nativeExpressAdView = null;
        }
    }

    /**
     * 竞价结果通知
     */
    public static final class MyBiddingNotice implements ZennovikGroupBiddingNotice {
        /**
         * The adapter is kept rather than the view, so each notice acts on whatever view the
         * adapter holds when the outcome arrives.
         */
        private final YoulianghuiNativeAdAdapter adapter;
        public MyBiddingNotice(YoulianghuiNativeAdAdapter adapter){
            this.adapter = adapter;
        }

        @Override
        public void winNotice(int expectedPrice, int secondHighPrice) {
            ZennovikGroupMobiLogUtil.d("YoulianghuiNativeAd",
                    "winNotice: " + "竞胜 :" + expectedPrice + ":二价:" + secondHighPrice);

            if (adapter.nativeExpressAdView == null) {
                return;
            }

            Map<String, Object> map = new HashMap<>();
            // The expected cost and the second-highest price go to the SDK under the keys it reads
            // for a win.
            map.put("expectCostPrice", expectedPrice);
            map.put("highestLossPrice", secondHighPrice);

            adapter.nativeExpressAdView.sendWinNotification (map);
        }

        @Override
        public void failNotice(int winPrice, String highPriceTag) {
            ZennovikGroupMobiLogUtil.d("YoulianghuiNativeAd",
                    "failNotice: " + winPrice);

            if (adapter.nativeExpressAdView == null) {
                return;
            }

            Map<String, Object> map = new HashMap<>();
            map.put("winPrice", winPrice);
            // Only the winning price and a fixed lossReason code of 1 are sent on a loss.
            map.put("lossReason", 1);

            adapter.nativeExpressAdView.sendLossNotification(map);
        }
    }
}
