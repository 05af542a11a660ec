/*
 * Base for reward-video ad adapters: it stores the price and identifiers of one bid and exposes
 * them to the caller through the ad object. A subclass starts the request with startBiddingRequest
 * and then calls onC2SBiddingResult with its raw price. That method may swap in
 * slotConfig.bidPrice, keeps the undiscounted price, computes the discounted maxPrice and fires
 * biddingResultReturnedCallback once. The caller must then call winNotice or failNotice on ad
 * before show does anything; the first of these two sets biddingResultNotified and reports through
 * BillingReporter. The wrapped interaction listener reports clicks and views with oldPrice and
 * finalPrice, and readiness, display and destruction go to the subclass.
 */
package com.synovan.core.adapter;

import android.app.Activity;
import android.content.Context;

import com.synovan.billing.BillingReporter;
import com.synovan.config.SlotConfig;
import com.synovan.interfaces.IhttpCallBack;
import com.synovan.interfaces.ZennovikGroupBiddingNotice;
import com.synovan.main.info.InterstitialAdInfo;
import com.synovan.main.info.ZennovikGroupAdInteractionListener;
import com.synovan.main.info.ZennovikGroupAdRewardInteractionListener;
import com.synovan.start.ZennovikGroupMobiInterface;
import com.synovan.start.ZennovikGroupMobiLogUtil;

import java.util.Map;

/**
 * 激励视频基础对接类 负责竞价结果处理
 */
public abstract class ZennovikGroupRewardVideoBaseServer extends ZennovikGroupBaseCommend implements IhttpCallBack {

    private static final String TAG = "ZennovikRewardVideoBase";

    /**
     * Discounted price computed in onC2SBiddingResult; getEcpm returns it, and show copies it into
     * finalPrice when no win price was stored.
     */
    public int maxPrice = 0;
    /**
     * Price before the discount, after the optional bidPrice substitution; the view report sends
     * it next to finalPrice.
     */
    public int oldPrice = 0;
    /**
     * Price sent in view reports: winNotice sets it to the win price, and show falls back to
     * maxPrice while it is still 0.
     */
    public int finalPrice = 0;
    public String adSource;
    public String appId;
    public String requestId;
    public String networkRequestId;
    public String slotId;
    /**
     * Set by onC2SBiddingResult; failNotice forwards the loss to it with adSource when it is
     * non-null.
     */
    public ZennovikGroupBiddingNotice zennovikGroupBiddingNotice;
    public SlotConfig slotConfig;

    /**
     * 防止竞价结果发送两次的变量
     */
    public boolean biddingResultNotified = false;
    /**
     * 防止带竞价服务重复回调
     */
    public boolean hasNotifiedBiddingResult = false;
    public ZennovikGroupMobiInterface.RewardVideoAdxListener rewardVideoAdxListener;

    /**
     * Hands the won ad to rewardVideoAdxListener; only the auction winner is loaded.
     */
    public final void loadAd() {
        // Passes the ad wrapper, not the subclass, so the listener sees the notice gating and
        // price reporting in ad.
        if (rewardVideoAdxListener != null) {
            rewardVideoAdxListener.onRewardVideoAdLoad(ad);
        }
    }
    /**
     * Null until setRewardAdInteractionListener is called on ad; that call replaces it with a
     * wrapper around the given listener.
     */
    public ZennovikGroupAdRewardInteractionListener rewardAdInteractionListener;

    /**
     * 竞价结果回调回接口
     */
    public interface OnBiddingResultReturnedCallback {
        /**
         * BiddingServer等待竞价结果的方法，通知Server竞价结果已返回
         */
        void onBiddingResultReturned();
    }

    /**
     * Set from outside; onC2SBiddingResult invokes it at most once, guarded by
     * hasNotifiedBiddingResult.
     */
    public OnBiddingResultReturnedCallback biddingResultReturnedCallback;

    /**
     * Object handed out by loadAd; each method works on the outer instance's fields, so one
     * adapter instance serves one bid.
     */
    public InterstitialAdInfo ad = new InterstitialAdInfo() {
        @Override
        public void show(Activity activity) {
            // 检查竞价通知是否已发送
            if (!biddingResultNotified) {
                ZennovikGroupMobiLogUtil.d(TAG, "show: 必须先调用 winNotice() 或 failNotice() 确认竞价结果");
                return;
            }
            ZennovikGroupMobiLogUtil.d(TAG, "show: ");
            ZennovikGroupRewardVideoBaseServer.this.show(activity);
            // The fallback runs after the subclass show. After failNotice, or winNotice(0, ...),
            // finalPrice is 0, so a maxPrice of 120 becomes finalPrice 120 for later view reports.
            if (ZennovikGroupRewardVideoBaseServer.this.finalPrice == 0) {
                ZennovikGroupRewardVideoBaseServer.this.finalPrice = ZennovikGroupRewardVideoBaseServer.this.maxPrice;
            }
        }

        @Override
        public void winNotice(int winPrice, int secondPrice) {
            // 防止重复发送竞价结果
            if (biddingResultNotified) {
                return;
            }
            biddingResultNotified = true;
            ZennovikGroupMobiLogUtil.d(TAG, "收到媒体竞胜结果通知winNotice: " + winPrice + ":secondPrice:" + secondPrice);
            // Stored before the report so that the report sends this win price; secondPrice is
            // only logged.
            ZennovikGroupRewardVideoBaseServer.this.finalPrice = winPrice;
            // 触发竞赢上报
            BillingReporter.reportPubBiddingNotice(
                    requestId,
                    networkRequestId,
                    1,
                    appId,
                    slotId,
                    finalPrice,
                    null
            );
        }

        @Override
        public void failNotice(int decideEcpm, String lossReason) {
            // 防止重复发送竞价结果
            if (biddingResultNotified) {
                return;
            }
            // Status 2 marks a loss; decideEcpm and lossReason are sent as given, and finalPrice
            // stays unchanged.
            biddingResultNotified = true;
            ZennovikGroupMobiLogUtil.d(TAG, "failNotice: " + decideEcpm);
            // 触发竞败上报
            BillingReporter.reportPubBiddingNotice(
                    requestId,
                    networkRequestId,
                    2,
                    appId,
                    slotId,
                    decideEcpm,
                    lossReason
            );
            if (ZennovikGroupRewardVideoBaseServer.this.zennovikGroupBiddingNotice != null) {
                ZennovikGroupRewardVideoBaseServer.this.zennovikGroupBiddingNotice.failNotice(decideEcpm, ZennovikGroupRewardVideoBaseServer.this.adSource);
            }
        }

        @Override
        public void onDestory() {
            ZennovikGroupRewardVideoBaseServer.this.onDestroy();
        }

        @Override
        public boolean isExpired() {
            // Expiry is the negation of the subclass isReady.
            return !isReady();
        }

        @Override
        public String getAdNetWork() {
            return ZennovikGroupRewardVideoBaseServer.this.adSource;
        }

        @Override
        public double getEcpm() {
            // Reports the discounted maxPrice, not finalPrice, so the value the caller compares is
            // the bid after slotConfig.priceDiscount.
            return ZennovikGroupRewardVideoBaseServer.this.maxPrice;
        }

        @Override
        public boolean isReady() {
            return ZennovikGroupRewardVideoBaseServer.this.isReady();
        }

        @Override
        public void setAdInteractionListener(ZennovikGroupAdInteractionListener listener) {

        }

        @Override
        public void setRewardAdInteractionListener(ZennovikGroupAdRewardInteractionListener listener) {
            // Replaces any earlier wrapper; every event is forwarded to listener, and clicks and
            // shows also produce a billing report.
            ZennovikGroupRewardVideoBaseServer.this.rewardAdInteractionListener = new ZennovikGroupAdRewardInteractionListener() {
                @Override
                public void onADClicked() {
                    // Click is reported before forwarding. A null appId or adSource is sent as "",
                    // and a null slotConfig gives adSourceId 0 and tagId "".
                    BillingReporter.reportClick(
                            requestId,
                            networkRequestId,
                            appId == null ? "" : appId,
                            slotId,
                            slotConfig != null ? slotConfig.adSourceId : 0,
                            adSource == null ? "" : adSource,
                            slotConfig != null ? slotConfig.tagId : ""
                    );
                    listener.onADClicked();
                }

                @Override
                public void onADClosed() {
                    listener.onADClosed();
                }

                @Override
                public void onAdShow() {
                    listener.onAdShow();
                    // View is reported after forwarding, with oldPrice as the raw price and
                    // finalPrice as the settled price.
                    BillingReporter.reportView(
                            requestId,
                            networkRequestId,
                            appId == null ? "" : appId,
                            slotId,
                            slotConfig != null ? slotConfig.adSourceId : 0,
                            adSource == null ? "" : adSource,
                            slotConfig != null ? slotConfig.tagId : "",
                            ZennovikGroupRewardVideoBaseServer.this.oldPrice,
                            ZennovikGroupRewardVideoBaseServer.this.finalPrice
                    );
                }

                @Override
                public void onAdError(String msg) {
                    listener.onAdError(msg);
                }

                @Override
                public void onAdPlayStart() {
                    listener.onAdPlayStart();
                }

                @Override
                public void onAdPlayEnd() {
                    listener.onAdPlayEnd();
                }

                @Override
                public void onReward(Map rewardInfo) {
                    listener.onReward(rewardInfo);
                }
            };
        }

    };

    /**
     * 子类实现方法 检查广告是否准备好
     */
    public abstract boolean isReady();

    /**
     * 子类实现方法 显示广告
     */
    public abstract void show(Activity activity);

    /**
     * 子类实现方法 发起竞价请求
     */
    public abstract void startBiddingRequest(Context activity, String slotid, int timeout);

    @Override
    public final void onSuccess(String s) {

    }

    @Override
    public final void onError(String s) {

    }

    /**
     * 设置竞价结果，并通知最终竞价Server
     *
     * @param price                   竞价价格
     * @param zennovikGroupBiddingNotice 竞价结果回调
     */
    public final void onC2SBiddingResult(int price, ZennovikGroupBiddingNotice zennovikGroupBiddingNotice) {
        // 防止重复回调
        if (hasNotifiedBiddingResult) {
            // Once the bidding server has been notified, later results cannot overwrite oldPrice
            // or maxPrice.
            ZennovikGroupMobiLogUtil.d(TAG, "onC2SBiddingResult: 已处理过，忽略重复回调");
            return;
        }

        // 优先使用服务端返回的 bid_price
        if (slotConfig != null && slotConfig.bidPrice > 0 && price > 0) {
            // Only when both the server bidPrice and the network price are positive: price 80 with
            // bidPrice 150.7 becomes 150, but price 0 stays 0.
            price = (int) slotConfig.bidPrice;
            ZennovikGroupMobiLogUtil.d(TAG, "onC2SBiddingResult: 使用服务端bid_price=" + price);
        }

        this.oldPrice = price;
        double priceDiscount = 1.0;
        if (slotConfig != null && slotConfig.priceDiscount > 0) {
            // A missing slotConfig or a non-positive discount leaves the factor at 1.0, so the
            // price passes unchanged.
            priceDiscount = slotConfig.priceDiscount;
        }
        // Example: price 150 with discount 0.8 gives 120.0, truncated to 120; a negative price is
        // clamped to 0.
        this.maxPrice = (int) Math.max(price * priceDiscount, 0);
        this.zennovikGroupBiddingNotice = zennovikGroupBiddingNotice;

        ZennovikGroupMobiLogUtil.d(TAG, "onC2SBiddingResult: rawPrice=" + price
                + " discount=" + priceDiscount + " maxPrice=" + maxPrice);

        // 通知biddingServer有结果了
        if (biddingResultReturnedCallback != null && !hasNotifiedBiddingResult) {
            // 设置防重复标志
            hasNotifiedBiddingResult = true;
            // The guard is set only when a callback exists; without one, a later call recomputes
            // the prices and notice again.
            ZennovikGroupMobiLogUtil.d(TAG, "onC2SBiddingResult: 通知BiddingServer，adSource=" + adSource);
            biddingResultReturnedCallback.onBiddingResultReturned();
        }
    }

}
