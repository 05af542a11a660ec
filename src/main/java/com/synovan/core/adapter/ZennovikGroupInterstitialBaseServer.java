/*
 * Abstract base for interstitial ad servers that hold one bid's identifiers, prices and outcome
 * flags. A subclass implements startBiddingRequest, show and isReady. Once it has a price, the
 * subclass calls onC2SBiddingResult, which chooses the price, applies the slot discount to get
 * maxPrice and fires biddingResultReturnedCallback. getMInterstitialAd wraps the server in an
 * AdInfo. The consumer uses that AdInfo to record the win or loss, to show the ad and to attach
 * the listener that reports views and clicks from these same fields.
 */
package com.synovan.core.adapter;

import android.app.Activity;
import android.content.Context;

import com.synovan.config.SlotConfig;
import com.synovan.interfaces.IhttpCallBack;
import com.synovan.interfaces.ZennovikGroupBiddingNotice;
import com.synovan.main.info.InterstitialAdInfo;
import com.synovan.start.ZennovikGroupMobiInterface;
import com.synovan.start.ZennovikGroupMobiLogUtil;

public abstract class ZennovikGroupInterstitialBaseServer extends ZennovikGroupBaseCommend implements IhttpCallBack {

    public ZennovikGroupMobiInterface.InterstitialAdxAdapter interstitialAdxListener;

    /**
     * The ad this server won with, handed to interstitialAdxListener.
     */
    public final InterstitialAdInfo getMInterstitialAd() {
        // Builds a new wrapper on every call, and all wrappers share this server's state.
        return new ZennovikGroupInterstitialBaseServer$AdInfo(this);
    }
    public SlotConfig slotConfig;
   /**
    * These callbacks are final and empty, so subclasses cannot react to HTTP results through them.
    */
   @Override
    public final void onSuccess(String result){}

    @Override
    public final void onError(String error){}

    public String requestId;
    public String slotId;
    public String networkRequestId;
    public String appId;

    /**
     * Holds the discounted price set by onC2SBiddingResult. It is reported as eCPM and used as the
     * finalPrice fallback at show.
     */
    public int maxPrice = 0;

    // 广告网盟名称，用于上报
    public String adSource;

    public abstract void show(Activity activity);

    public abstract boolean isReady();

    /**
     * 启动竞价请求
     * @param context 应用上下文
     * @param slotId 广告位ID
     * @param timeoutSecond 超时时间(秒)
     */
    public abstract void startBiddingRequest(Context context, String slotId, int timeoutSecond);

    /**
     * Holds the price after the bidPrice override and before the discount, and it is sent with
     * view reports.
     */
    public int oldPrice = 0;

    // 实际竞价结果（在 winNotice 回调中设置）
    public int finalPrice = 0;

    // 竞价结果通知回调
    public ZennovikGroupBiddingNotice zennovikGroupBiddingNotice;

    // 标记是否已经处理过竞价结果，防止重复处理
    public boolean biddingResultNotified = false;

    // 标记是否已经通知过BiddingServer，防止重复通知
    public boolean hasNotifiedBiddingResult = false;

    // 广告交互监听器，上报 view/click 并转发事件
    public ZennovikGroupInterstitialBaseServer$AdInfo$InteractionListener rsAdInteractionListener;

    // 竞价结果返回后通知 BiddingServer 的回调
    public ZennovikGroupInterstitialBaseServer$OnBiddingResultReturnedCallback biddingResultReturnedCallback;

    /**
     * 子类在获取竞价结果后调用此方法，计算 maxPrice 并通知 BiddingServer
     * <ul>
     *   <li>已处理过则忽略，防止重复回调</li>
     *   <li>maxPrice = oldPrice × priceDiscount（priceDiscount 未配置时为 1.0）</li>
     * </ul>
     *
     * @param oldPrice 广告的原始报价
     */
    public final void onC2SBiddingResult(int oldPrice, ZennovikGroupBiddingNotice noticeInterface) {
        // This guard stops repeat calls only after the callback has fired. If no callback is set,
        // the flag stays false and each later call recomputes the prices and replaces the notice
        // interface.
        if (hasNotifiedBiddingResult) {
            ZennovikGroupMobiLogUtil.d("ZennovikInterstitialBase", "onC2SBiddingResult: 已处理过，忽略重复回调");
            return;
        }

        // 服务端下发的 bidPrice 优先于原始报价
        if (slotConfig != null && slotConfig.bidPrice > 0 && oldPrice > 0) {
            // The override applies only when the reported price is positive. For example, a raw
            // price of 500 with bidPrice 650 becomes 650, but a raw price of 0 stays 0.
            oldPrice = (int) slotConfig.bidPrice;
            ZennovikGroupMobiLogUtil.d("ZennovikInterstitialBase",
                    "onC2SBiddingResult: 使用服务端bid_price=" + oldPrice);
        }

        this.oldPrice = oldPrice;

        // A missing slotConfig or a discount of zero or less means no discount.
        double discount = slotConfig != null && slotConfig.priceDiscount > 0
                ? slotConfig.priceDiscount
                : 1.0;
        // For example, 999 × 0.75 gives 749.25, which truncates to 749. A negative product is
        // clamped to 0.
        this.maxPrice  = (int) Math.max(oldPrice * discount, 0);

        // Kept so that failNotice can forward the loss to this interface later.
        this.zennovikGroupBiddingNotice = noticeInterface;

        ZennovikGroupMobiLogUtil.d("ZennovikInterstitialBase", "onC2SBiddingResult: rawPrice=" + oldPrice
                + " discount=" + discount + " maxPrice=" + this.maxPrice);

        // The flag is set before the call, so a call made back into this method from inside the
        // callback returns early.
        if (biddingResultReturnedCallback != null && !hasNotifiedBiddingResult) {
            hasNotifiedBiddingResult = true;
            ZennovikGroupMobiLogUtil.d("ZennovikInterstitialBase", "onC2SBiddingResult: 通知BiddingServer，adSource=" + adSource);
            biddingResultReturnedCallback.onBiddingResultReturned();
        }
    }
}
