/*
 * Base for splash ad adapters: it keeps one bid's prices and identifiers and exposes them through
 * the ad object. A subclass calls startBiddingRequest and then onC2SBiddingResult. That method may
 * replace the price with slotConfig.bidPrice, keeps it as oldPrice, applies
 * slotConfig.priceDiscount to get maxPrice and fires biddingResultReturnedCallback once. The
 * caller must call winNotice or failNotice on ad before show reaches the subclass; the first of
 * these sets biddingResultNotified and reports to BillingReporter. The splash listener wrapper
 * reports clicks and views using oldPrice and finalPrice.
 */
package com.synovan.core.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.synovan.billing.BillingReporter;
import com.synovan.config.SlotConfig;
import com.synovan.interfaces.IhttpCallBack;
import com.synovan.interfaces.ZennovikGroupBiddingNotice;
import com.synovan.main.info.SplashAdInfo;
import com.synovan.main.info.ZennovikGroupAdSplashInteractionListener;
import com.synovan.start.ZennovikGroupMobiInterface;
import com.synovan.start.ZennovikGroupMobiLogUtil;

/**
 * 开屏基础对接类 负责竞价结果处理
 */
public abstract class ZennovikGroupSplashBaseServer extends ZennovikGroupBaseCommend implements IhttpCallBack {

    private static final String TAG = "ZennovikGroupS";

    /**
     * Price before the discount, after any bidPrice substitution; the view report sends it as the
     * raw price.
     */
    public int oldPrice = 0;
    /**
     * Discounted price; getEcpm returns it, and show uses it when finalPrice is still 0.
     */
    public int maxPrice = 0;
    /**
     * Set to the win price by winNotice, otherwise filled from maxPrice in show; sent in view
     * reports.
     */
    public int finalPrice = 0;
    /**
     * Stored by onC2SBiddingResult and told of a loss by failNotice.
     */
    public ZennovikGroupBiddingNotice zennovikGroupBiddingNotice;
    public String adSource;
    public String appId;
    public String requestId;
    public String networkRequestId;
    public String slotId;
    public SlotConfig slotConfig;

    /**
     * 防止竞价结果发送两次的变量
     */
    public boolean biddingResultNotified = false;
    /**
     * 防止带竞价服务重复回调
     */
    public boolean hasNotifiedBiddingResult = false;
    public ZennovikGroupMobiInterface.SplashAdxAdapter splashAdxListener;
    /**
     * Null until setSplashInteractionListener is called on ad, which replaces it with a reporting
     * wrapper.
     */
    public ZennovikGroupAdSplashInteractionListener splashInteractionListener;

    /**
     * 竞价结果回调接口
     */
    public interface OnBiddingResultReturnedCallback {
        /**
         * BiddingServer等待竞价结果的方法，通知Server竞价结果已返回
         */
        void onBiddingResultReturned();
    }

    /**
     * Invoked by onC2SBiddingResult at most once, when non-null.
     */
    public OnBiddingResultReturnedCallback biddingResultReturnedCallback;

    /**
     * 子类实现方法 检查广告是否准备好
     */
    public abstract boolean isReady();

    /**
     * 子类实现方法 显示广告
     */
    public abstract void show(Activity activity, ViewGroup viewGroup);

    /**
     * 子类实现方法 发起竞价请求
     */
    public abstract void startBiddingRequest(Context activity, String slotid, int timeout);

    /**
     * Wrapper returned to callers; each method reads or writes the outer instance's bid state.
     */
    public SplashAdInfo ad = new SplashAdInfo() {
        @Override
        public void show(Activity activity, ViewGroup viewGroup) {
            // 检查竞价通知是否已发送
            if (!biddingResultNotified) {
                ZennovikGroupMobiLogUtil.d(TAG, "show: 必须先调用 winNotice() 或 failNotice() 确认竞价结果");
                return;
            }

            ZennovikGroupSplashBaseServer.this.show(activity, viewGroup);
            // Runs after the subclass show: after failNotice, finalPrice is 0, so a maxPrice of 90
            // becomes the finalPrice used by later view reports.
            if (ZennovikGroupSplashBaseServer.this.finalPrice == 0) {
                ZennovikGroupSplashBaseServer.this.finalPrice = ZennovikGroupSplashBaseServer.this.maxPrice;
            }
            return;
        }

        @Override
        public void winNotice(int winEcpm, int secondPrice) {
            // 防止重复发送竞价结果
            if (biddingResultNotified) {
                return;
            }
            biddingResultNotified = true;
            ZennovikGroupMobiLogUtil.d(TAG, "收到媒体竞胜结果通知winNotice: " + winEcpm + ":secondPrice:" + secondPrice);

            // The reported price equals winEcpm; secondPrice only appears in the log.
            ZennovikGroupSplashBaseServer.this.finalPrice = winEcpm;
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
        public void failNotice(int decideEcpm, String decideReason) {
            // 防止重复发送竞价结果
            if (biddingResultNotified) {
                return;
            }
            // The loss is reported with status 2 and then passed to the stored bidding notice
            // together with adSource.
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
                    decideReason
            );
            if (ZennovikGroupSplashBaseServer.this.zennovikGroupBiddingNotice != null) {
                ZennovikGroupSplashBaseServer.this.zennovikGroupBiddingNotice.failNotice(decideEcpm, ZennovikGroupSplashBaseServer.this.adSource);
            }
        }

        @Override
        public void onDestroy() {
            // Destroy goes to the outer instance's onDestroy.
            ZennovikGroupSplashBaseServer.this.onDestroy();
        }

        @Override
        public boolean isExpired() {
            // An ad counts as expired exactly when the subclass reports it is not ready.
            return !isReady();
        }

        @Override
        public String getAdNetWork() {
            return ZennovikGroupSplashBaseServer.this.adSource;
        }

        @Override
        public double getEcpm() {
            // Returns the discounted bid, not the settled finalPrice.
            return ZennovikGroupSplashBaseServer.this.maxPrice;
        }

        @Override
        public boolean isReady() {
            return ZennovikGroupSplashBaseServer.this.isReady();
        }

        @Override
        public void setSplashInteractionListener(ZennovikGroupAdSplashInteractionListener listener) {
            // Each event goes to listener; click and show also send billing reports.
            ZennovikGroupSplashBaseServer.this.splashInteractionListener = new ZennovikGroupAdSplashInteractionListener() {
                @Override
                public void onAdClicked() {
                    // Reported before forwarding; a null appId or adSource becomes "", and a
                    // missing slotConfig gives 0 and "".
                    BillingReporter.reportClick(
                            requestId,
                            networkRequestId,
                            appId == null ? "" : appId,
                            slotId,
                            slotConfig != null ? slotConfig.adSourceId : 0,
                            adSource == null ? "" : adSource,
                            slotConfig != null ? slotConfig.tagId : ""
                    );
                    listener.onAdClicked();
                }

                @Override
                public void onAdClosed() {
                    listener.onAdClosed();
                }

                @Override
                public void onAdShow() {
                    listener.onAdShow();
                    // Sent after the listener is told, with oldPrice and finalPrice as they are at
                    // that moment.
                    BillingReporter.reportView(
                            requestId,
                            networkRequestId,
                            appId == null ? "" : appId,
                            slotId,
                            slotConfig != null ? slotConfig.adSourceId : 0,
                            adSource == null ? "" : adSource,
                            slotConfig != null ? slotConfig.tagId : "",
                            ZennovikGroupSplashBaseServer.this.oldPrice,
                            ZennovikGroupSplashBaseServer.this.finalPrice
                    );
                }

                @Override
                public void onAdError(String msg) {
                    listener.onAdError(msg);
                }

                @Override
                public void onAdSkip() {
                    listener.onAdSkip();
                }

                @Override
                public void onAdTimeOver() {
                    listener.onAdTimeOver();
                }

            };
        }

    };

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
            // Prevents a second result from changing prices after the bidding server was notified.
            ZennovikGroupMobiLogUtil.d(TAG, "onC2SBiddingResult: 已处理过，忽略重复回调");
            return;
        }

        // 优先使用服务端返回的 bid_price
        if (slotConfig != null && slotConfig.bidPrice > 0 && price > 0) {
            // Takes effect only when both values are positive; for example, price 60 with bidPrice
            // 99.9 becomes 99.
            price = (int) slotConfig.bidPrice;
            ZennovikGroupMobiLogUtil.d(TAG, "onC2SBiddingResult: 使用服务端bid_price=" + price);
        }

        this.oldPrice = price;
        double priceDiscount = 1.0;
        if (slotConfig != null && slotConfig.priceDiscount > 0) {
            // A non-positive discount or a missing slotConfig leaves the factor at 1.0.
            priceDiscount = slotConfig.priceDiscount;
        }
        ZennovikGroupMobiLogUtil.d(TAG, "onC2SBiddingResult: discount:" + priceDiscount);

        // Example: price 99 times 0.9 gives 89.1, which becomes 89; a negative price gives 0.
        this.maxPrice = (int) Math.max(price * priceDiscount, 0);
        this.zennovikGroupBiddingNotice = zennovikGroupBiddingNotice;

        ZennovikGroupMobiLogUtil.d(TAG, "onC2SBiddingResult: rawPrice=" + price
                + " discount=" + priceDiscount + " maxPrice=" + maxPrice);

        // 通知biddingServer有结果了
        if (biddingResultReturnedCallback != null && !hasNotifiedBiddingResult) {
            // 设置防重复标志
            hasNotifiedBiddingResult = true;
            // The flag is set only if a callback is present; with none, a repeat call is processed
            // again.
            ZennovikGroupMobiLogUtil.d(TAG, "onC2SBiddingResult: 通知BiddingServer，adSource=" + adSource);
            biddingResultReturnedCallback.onBiddingResultReturned();
        }
    }

}
