/*
 * Wraps a SplashAD as a splash slot that takes part in client-side bidding. startBiddingRequest
 * creates the SplashAD and fetches it without showing it. Its listener reports the price through
 * onC2SBiddingResult, passing a MyBiddingNotice that later relays the auction outcome back to that
 * SplashAD. show draws only while isReady holds, so it must come after a load. Exposure, click and
 * dismiss events are forwarded to splashInteractionListener.
 */
package com.synovan.adapter.youlianghui;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.synovan.core.adapter.ZennovikGroupSplashBaseServer;
import com.synovan.interfaces.ZennovikGroupBiddingNotice;
import com.synovan.start.ZennovikGroupMobiLogUtil;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

/**
 * 优量汇开屏适配器
 */
public final class YoulianghuiSplashAdAdapter extends ZennovikGroupSplashBaseServer {
    /**
     * Replaced by every startBiddingRequest call; isReady, show and both bidding notices act on
     * whichever instance is current here.
     */
    public SplashAD splashAD;
    /**
     * Set to true in onADLoaded and never reset in this class, where it is read only by the log
     * line in show.
     */
    public boolean adLoaded = false;

    /**
     * 获取ECPM
     */
    private double getEcpm() {
        // The price comes from the SDK's own eCPM. It falls back to slotConfig.bidPrice when no ad
        // exists, when the value is negative or when it cannot be parsed, and to 0 when slotConfig
        // is also null.
        double ecpm = 0;
        if (splashAD == null) {
            if (slotConfig != null) {
                ecpm = slotConfig.bidPrice;
            }
        } else {
            ZennovikGroupMobiLogUtil.d("YoulianghuiSplashAd", "getEcpm: splashAD.getECPM():" + splashAD.getECPM());
            ZennovikGroupMobiLogUtil.d("YoulianghuiSplashAd", "getEcpm: splashAD.getExtraInfo():" + splashAD.getExtraInfo());
            splashAD.getECPMLevel();
            String s = String.valueOf(splashAD.getECPM());
            try {
                ecpm = Double.parseDouble(s);
                // A negative SDK price is treated as unknown: getECPM returning -1 with a bidPrice
                // of 15 yields 15.
                if (ecpm < 0) {
                    ecpm = slotConfig != null ? slotConfig.bidPrice : 0;
                }
            } catch (NumberFormatException e) {
                ZennovikGroupMobiLogUtil.d("YoulianghuiSplashAd", "parse ecpm error: " + e.getMessage());
                if (slotConfig != null) {
                    ecpm = slotConfig.bidPrice;
                }
            }
        }
        return ecpm;
    }

    /**
     * 广告是否准备好
     */
    @Override
    public boolean isReady() {
        // Both checks are needed, because splashAD is null before the first bidding request and
        // isValid decides whether a fetched ad can still be shown.
        return splashAD != null && splashAD.isValid();
    }

    /**
     * 展示广告
     *
     * @param context   广告所在的activity
     * @param container 广告容器
     */
    @Override
    public void show(Activity context, ViewGroup container) {
        ZennovikGroupMobiLogUtil.d("YoulianghuiSplashAd", "show: adLoaded=" + adLoaded + " isValid=" + (splashAD != null && splashAD.isValid()));
        if (splashAD != null && splashAD.isValid()) {
            if (container != null) splashAD.showAd(container);
        }
    }

    /**
     * 开始bidding请求
     *
     * @param tagId       广告id
     * @param bidTimeout  请求时长
     */
    @Override
    public void startBiddingRequest(Context context, String tagId, int bidTimeout) {
        ZennovikGroupMobiLogUtil.d("YoulianghuiSplashAd", "startBiddingRequest: tagId=" + tagId + " bidPrice=" + (slotConfig != null ? slotConfig.bidPrice : 0));
        // The context is cast to Activity, so a non-Activity context fails here with a
        // ClassCastException before any request starts; bidTimeout is handed to the SDK together
        // with the listener.
        splashAD = new SplashAD((Activity) context, tagId, new SplashADListener() {
            @Override
            public void onADExposure() {
                ZennovikGroupMobiLogUtil.d("YoulianghuiSplashAd", "onADExposure");
                if (splashInteractionListener != null) {
                    splashInteractionListener.onAdShow();
                }
            }

            @Override
            public void onADClicked() {
                ZennovikGroupMobiLogUtil.d("YoulianghuiSplashAd", "onADClicked");
                if (splashInteractionListener != null) {
                    splashInteractionListener.onAdClicked();
                }
            }

            @Override
            public void onADDismissed() {
                ZennovikGroupMobiLogUtil.d("YoulianghuiSplashAd", "onADDismissed");
                if (splashInteractionListener != null) {
                    splashInteractionListener.onAdClosed();
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                ZennovikGroupMobiLogUtil.d("YoulianghuiSplashAd", "onNoAD: code=" + adError.getErrorCode() + " msg=" + adError.getErrorMsg());
                // A failed fetch still reports a bid, with price 0, so onC2SBiddingResult is
                // called on both the no-ad path and the load path.
                onC2SBiddingResult(0, new MyBiddingNotice(YoulianghuiSplashAdAdapter.this));
            }

            @Override
            public void onADPresent() {
                ZennovikGroupMobiLogUtil.d("YoulianghuiSplashAd", "onADPresent");
            }

            @Override
            public void onADTick(long millisUntilFinished) {
                ZennovikGroupMobiLogUtil.d("YoulianghuiSplashAd", "onADTick: " + millisUntilFinished);
            }

            @Override
            public void onADLoaded(long expireTimestamp) {
                ZennovikGroupMobiLogUtil.d("YoulianghuiSplashAd", "onADLoaded: expireTimestamp=" + expireTimestamp);
                adLoaded = true;
                ZennovikGroupMobiLogUtil.d("YoulianghuiSplashAd", "onADLoaded: getEcpm:" + getEcpm());
                // The double price is truncated to int, so 12.9 is reported as 12; getEcpm runs
                // again here rather than reusing the value it logged just above.
                int ecpm = (int) getEcpm();
                ZennovikGroupMobiLogUtil.d("YoulianghuiSplashAd", "onADLoaded: ecpm:" + ecpm);
                onC2SBiddingResult(ecpm, new MyBiddingNotice(YoulianghuiSplashAdAdapter.this));
            }
        }, bidTimeout);
        splashAD.fetchAdOnly();
    }

    /**
     * 销毁广告
     */
    @Override
    public void onDestroy() {
    }

    /**
     * Holds the adapter rather than the ad, so each notice reaches whatever splashAD the adapter
     * holds when the outcome arrives, including one set by a later startBiddingRequest.
     */
    private static final class MyBiddingNotice implements ZennovikGroupBiddingNotice {

        private final YoulianghuiSplashAdAdapter adapter;

        private MyBiddingNotice(YoulianghuiSplashAdAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void winNotice(int expectPrice, int lossPrice) {
            ZennovikGroupMobiLogUtil.d("YoulianghuiSplashAd", "winNotice: 竞胜 :" + expectPrice + ":二价:" + lossPrice);
            Map<String, Object> winInfo = new HashMap<>();
            winInfo.put("expectCostPrice", expectPrice);
            winInfo.put("highestLossPrice", lossPrice);
            adapter.splashAD.sendWinNotification(winInfo);
        }

        @Override
        public void failNotice(int lossPrice, String reason) {
            ZennovikGroupMobiLogUtil.d("YoulianghuiSplashAd", "failNotice: " + lossPrice);
            Map<String, Object> loseInfo = new HashMap<>();
            // The price passed in is sent as winPrice together with a fixed lossReason of 1; the
            // reason argument is not forwarded to the SDK.
            loseInfo.put("winPrice", lossPrice);
            loseInfo.put("lossReason", 1);
            adapter.splashAD.sendLossNotification(loseInfo);
        }
    }
}
