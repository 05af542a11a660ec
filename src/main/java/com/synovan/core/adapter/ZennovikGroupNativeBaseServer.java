/*
 * Abstract base for native ad servers that hold the identifiers, prices and outcome flags of one
 * bid. Subclasses supply bidding, rendering, readiness and the text and image fields. When a price
 * arrives, a subclass calls onC2SBiddingResult, which picks between the reported price and the
 * configured bidPrice, discounts it into maxPrice and fires biddingResultReturnedCallback.
 * onAdReadyServer wraps the server in an AdInfo. The consumer uses that AdInfo to record the win
 * or loss, render the ad and attach the listener that reports views and clicks.
 */
package com.synovan.core.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.synovan.config.SlotConfig;
import com.synovan.interfaces.IhttpCallBack;
import com.synovan.interfaces.ZennovikGroupBiddingNotice;
import com.synovan.main.info.NativeAdInfo;
import com.synovan.start.ZennovikGroupMobiInterface;
import com.synovan.start.ZennovikGroupMobiLogUtil;

public abstract class ZennovikGroupNativeBaseServer extends ZennovikGroupBaseCommend implements IhttpCallBack {

    // 上报用 ID
    public String requestId;
    public String slotId;
    public String networkRequestId;
    public String appId;
    /**
     * Both HTTP callbacks are final and empty, so subclasses cannot handle responses here.
     */
    @Override
    public final void onSuccess(String result){}

    @Override
    public final void onError(String error){}

    public abstract void render(Activity activity, ViewGroup nativeAdContainer);

    public abstract boolean isReady();

    public abstract void startBiddingRequest(Context context, String slotId, int timeoutSecond);

    /**
     * These values are returned unchanged by the AdInfo getters.
     */
    public abstract String getTitle();
    public abstract String getDescription();
    public abstract String getImageUrl();
    public abstract String getAdLabel();

    // 广告位配置
    public SlotConfig slotConfig;

    /**
     * Holds the discounted price set by onC2SBiddingResult. It is reported as eCPM and used as the
     * finalPrice fallback at render.
     */
    public int maxPrice = 0;
    /**
     * Holds the price after the bidPrice override and before the discount, and it is sent with
     * view reports.
     */
    public int oldPrice = 0;
    public String adSource;

    /**
     * 实际竞价结果（在 winNotice 回调中设置）
     */
    public int finalPrice = 0;

    // 竞价结果通知回调
    public ZennovikGroupBiddingNotice zennovikGroupBiddingNotice;

    // 标记是否已经处理过竞价结果，防止重复处理
    public boolean biddingResultNotified = false;

    // 标记是否已经通知过BiddingServer，防止重复通知
    public boolean hasNotifiedBiddingResult = false;

    // 信息流广告交互监听器，上报 view/click 并转发事件
    public ZennovikGroupNativeBaseServer$AdInfo$InteractionListener nativeInteractionListener;

    // 竞价结果返回后通知 BiddingServer 的回调
    public ZennovikGroupNativeBaseServer$OnBiddingResultReturnedCallback biddingResultReturnedCallback;


    public ZennovikGroupMobiInterface.NativeAdxAdapter nativeAdxListener;

    /**
     * The ad this server won with, handed to nativeAdxListener.
     */
    public final NativeAdInfo onAdReadyServer() {
        // Returns a new wrapper on every call, and all wrappers share this server's fields.
        return new ZennovikGroupNativeBaseServer$AdInfo(this);
    }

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
        // This check blocks repeats only once the callback has fired. Without a callback, later
        // calls recompute the prices and replace the notice interface.
        if (hasNotifiedBiddingResult) {
            ZennovikGroupMobiLogUtil.d("ZennovikNativeBase", "onC2SBiddingResult: 已处理过，忽略重复回调");
            return;
        }

        // 服务端下发的 bidPrice 优先于原始报价
        if (slotConfig != null && slotConfig.bidPrice > 0 && oldPrice > 0) {
            // Applies only when the reported price is positive. For example, a raw price of 500
            // with bidPrice 650 becomes 650, while a raw price of 0 keeps 0.
            oldPrice = (int) slotConfig.bidPrice;
            ZennovikGroupMobiLogUtil.d("ZennovikNativeBase",
                    "onC2SBiddingResult: 使用服务端bid_price=" + oldPrice);
        }

        this.oldPrice = oldPrice;

        // Logs the same discount value that the next statement computes.
        ZennovikGroupMobiLogUtil.d("ZennovikNativeBase", "onC2SBiddingResult:discount:" + (slotConfig != null && slotConfig.priceDiscount > 0 ? slotConfig.priceDiscount : 1.0));
        double discount = slotConfig != null && slotConfig.priceDiscount > 0
                ? slotConfig.priceDiscount
                : 1.0;
        // For example, 999 × 0.75 gives 749.25, which truncates to 749. A negative product is
        // clamped to 0.
        this.maxPrice  = (int) Math.max(oldPrice * discount, 0);

        // Kept so that failNotice can forward a loss to this interface.
        this.zennovikGroupBiddingNotice = noticeInterface;

        ZennovikGroupMobiLogUtil.d("ZennovikNativeBase", "onC2SBiddingResult: rawPrice=" + oldPrice
                + " discount=" + discount + " maxPrice=" + this.maxPrice);

        // The flag is set before the call, so a call made back into this method from the callback
        // returns early.
        if (biddingResultReturnedCallback != null && !hasNotifiedBiddingResult) {
            hasNotifiedBiddingResult = true;
            ZennovikGroupMobiLogUtil.d("ZennovikNativeBase", "onC2SBiddingResult: 通知BiddingServer，adSource=" + adSource);
            biddingResultReturnedCallback.onBiddingResultReturned();
        }
    }
}
