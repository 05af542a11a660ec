/*
 * Wraps a GDT unified interstitial ad as a client-side bidding participant. startBiddingRequest
 * builds a UnifiedInterstitialAD for the given Activity and tag, then calls loadAD. The SDK
 * listener reports a bid through onC2SBiddingResult either on onNoAD, with price 0, or on
 * onRenderSuccess, with a derived price. Each report carries a MyBiddingNotice that sends win or
 * loss data back to the SDK. The interstitialAD and adLoaded fields are shared by all methods, and
 * adLoaded gates isReady and show. Clicks, exposure and close go to rsAdInteractionListener.
 */
package com.synovan.adapter.youlianghui;

import android.app.Activity;
import android.content.Context;

import com.synovan.core.adapter.ZennovikGroupInterstitialBaseServer;
import com.synovan.interfaces.ZennovikGroupBiddingNotice;
import com.synovan.start.ZennovikGroupMobiLogUtil;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

public final class YoulianghuiInterstitialAdAdapter extends ZennovikGroupInterstitialBaseServer {

    public UnifiedInterstitialAD interstitialAD;
    /**
     * Becomes true in onRenderSuccess, so an ad that has only been received does not count as
     * ready until rendering succeeds.
     */
    public boolean adLoaded = false;

    @Override
    public final boolean isReady() {
        return interstitialAD != null && adLoaded && interstitialAD.isValid();
    }

    @Override
    public final void onDestroy() {
        if (interstitialAD != null) {
            interstitialAD.destroy();
        }
    }

    @Override
    public final void show(Activity activity) {
        ZennovikGroupMobiLogUtil.d("YoulianghuiInterAd", "show: adLoaded=" + adLoaded);
        // Applies the same three checks as isReady, and does nothing when any of them fails.
        if (interstitialAD != null && adLoaded && interstitialAD.isValid()) {
            interstitialAD.show(activity);
        }
    }

    @Override
    public final void startBiddingRequest(Context context, String tagId, int timeoutSecond) {
        ZennovikGroupMobiLogUtil.d("YoulianghuiInterAd", "startBiddingRequest: tagId=" + tagId + " bidPrice=" + (this.slotConfig != null ? this.slotConfig.bidPrice : 0));
        // The context must be an Activity, or the cast throws ClassCastException before any ad is
        // created.
        interstitialAD = new UnifiedInterstitialAD(((Activity) context), tagId, new UnifiedInterstitialADListener() {

            @Override
            public void onADClicked() {
                ZennovikGroupMobiLogUtil.d("YoulianghuiInterAd", "onADClicked");
                if (rsAdInteractionListener != null) {
                    rsAdInteractionListener.onADClicked();
                }
            }

            @Override
            public void onADClosed() {
                ZennovikGroupMobiLogUtil.d("YoulianghuiInterAd", "onADClosed");
                if (rsAdInteractionListener != null) {
                    rsAdInteractionListener.onADClosed();
                }
            }

            @Override
            public void onADExposure() {
                ZennovikGroupMobiLogUtil.d("YoulianghuiInterAd", "onADExposure");
                if (rsAdInteractionListener != null) {
                    rsAdInteractionListener.onAdShow();
                }
            }

            @Override
            public void onADLeftApplication() {
                ZennovikGroupMobiLogUtil.d("YoulianghuiInterAd", "onADLeftApplication");
            }

            @Override
            public void onADOpened() {
                ZennovikGroupMobiLogUtil.d("YoulianghuiInterAd", "onADOpened");
            }

            @Override
            public void onADReceive() {
            }

            @Override
            public void onNoAD(AdError adError) {
                ZennovikGroupMobiLogUtil.d("YoulianghuiInterAd", "onNoAD: code=" + adError.getErrorCode() + " msg=" + adError.getErrorMsg());
                // When there is no ad, the adapter still enters the auction with a price of 0.
                onC2SBiddingResult(0, new MyBiddingNotice());
            }

            @Override
            public void onRenderFail() {
                ZennovikGroupMobiLogUtil.d("YoulianghuiInterAd", "onRenderFail");
            }

            @Override
            public void onRenderSuccess() {
                ZennovikGroupMobiLogUtil.d("YoulianghuiInterAd", "onRenderSuccess");
                ZennovikGroupMobiLogUtil.d("YoulianghuiInterAd", "onADReceive");
                adLoaded = true;
                double price = 0.0;

                // 优先使用广告返回的ecpm，取不到时回退到配置的出价
                if (interstitialAD == null) {
                    price = (slotConfig != null) ? slotConfig.bidPrice : 0;
                } else {
                    String ecpmText = String.valueOf(interstitialAD.getECPM());
                    boolean success = false;
                    // Text that is not numeric throws NumberFormatException. The exception is
                    // logged and leaves success false, so the configured price is used.
                    if (ecpmText != null && !ecpmText.isEmpty()) {
                        try {
                            price = Double.parseDouble(ecpmText);
                            success = price >= 0;
                        } catch (NumberFormatException e) {
                            ZennovikGroupMobiLogUtil.d("YoulianghuiInterAd", "parse ecpm error: " + e.getMessage());
                        }
                    }
                    if (!success) {
                        price = (slotConfig != null) ? slotConfig.bidPrice : 0;
                    }
                }
                // The int cast truncates toward zero, so a price of 12.7 is bid as 12.
                onC2SBiddingResult((int) price, new MyBiddingNotice());
            }

            @Override
            public void onVideoCached() {
                ZennovikGroupMobiLogUtil.d("YoulianghuiInterAd", "onVideoCached");
            }
        });
        interstitialAD.loadAD();
    }

    // 监听bidding竞价结果
    public final class MyBiddingNotice implements ZennovikGroupBiddingNotice {

        @Override
        public final void winNotice(int firstPrice, int secondPrice) {
            ZennovikGroupMobiLogUtil.d("YoulianghuiInterAd", "winNotice: 竞胜 :" + firstPrice + ":二价:" + secondPrice);
            // Both the winning price and the highest losing price go to the SDK in one map, which
            // is built fresh for each notice.
            Map<String, Object> ext = new HashMap<>();
            // expectCostPrice 为竞胜出价，highestLossPrice 为竞价失败方的最高出价
            ext.put("expectCostPrice", firstPrice);
            ext.put("highestLossPrice", secondPrice);
            interstitialAD.sendWinNotification(ext);

        }

        @Override
        public final void failNotice(int winPrice, String decideReason) {
            ZennovikGroupMobiLogUtil.d("YoulianghuiInterAd", "failNotice: " + winPrice);
            // Only winPrice comes from the auction, and it goes to the SDK alongside the fixed
            // reason.
            Map<String, Object> ext = new HashMap<>();
            // winPrice 为竞胜方出价
            ext.put("winPrice", winPrice);
            // 竞败原因
            ext.put("lossReason", 1);
            // The loss reason is fixed at 1 whatever decideReason holds, and only the winner's price varies
            // between notices.
            interstitialAD.sendLossNotification(ext);
        }
    }
}
