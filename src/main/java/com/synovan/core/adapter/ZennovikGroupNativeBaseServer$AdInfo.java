/*
 * Presents a native server to the consumer as an ad. Every call reads from or delegates to that
 * server. The consumer must record the bid outcome with winNotice or failNotice before render. The
 * first of the two sets biddingResultNotified and reports, and later calls are ignored. render
 * passes the activity and container to the server and then fills finalPrice from maxPrice when it
 * is still 0. The title, description, image and label getters return the subclass's values
 * unchanged.
 */
package com.synovan.core.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.synovan.billing.BillingReporter;
import com.synovan.main.info.NativeAdInfo;
import com.synovan.main.info.ZennovikGroupAdNativeInteractionListener;
import com.synovan.start.ZennovikGroupMobiLogUtil;

public final class ZennovikGroupNativeBaseServer$AdInfo implements NativeAdInfo {
    /**
     * All AdInfo objects built over this server share its flags and prices.
     */
    public final ZennovikGroupNativeBaseServer server;

    public ZennovikGroupNativeBaseServer$AdInfo(ZennovikGroupNativeBaseServer server) {
        this.server = server;
    }

    /**
     * 广告网盟名称
     */
    @Override
    public String getAdNetWork() {
        return server.adSource;
    }

    /**
     * 折扣后的竞价价格（maxPrice）
     */
    @Override
    public double getEcpm() {
        // Returns the truncated int maxPrice as a double. For example, 749 returns 749.0.
        return (double) server.maxPrice;
    }

    /**
     * 是否已经过期（未就绪即视为过期）
     */
    @Override
    public boolean isExpired() {
        // The ad is treated as expired whenever the server is not ready.
        return !server.isReady();
    }

    /**
     * 设置信息流广告交互监听器
     */
    @Override
    public void setNativeInteractionListener(ZennovikGroupAdNativeInteractionListener nativeInteractionListener) {
        // Replaces any earlier wrapper on the server, so only the latest listener is notified.
        server.nativeInteractionListener = new ZennovikGroupNativeBaseServer$AdInfo$InteractionListener(this, nativeInteractionListener);
    }

    /**
     * 销毁广告
     */
    @Override
    public void onDestroy() {
        server.onDestroy();
    }

    @Override
    public String getTitle() {
        // This and the next three getters add no caching or null handling of their own.
        return server.getTitle();
    }

    @Override
    public String getDescription() {
        return server.getDescription();
    }

    @Override
    public String getImageUrl() {
        return server.getImageUrl();
    }

    @Override
    public String getAdLabel() {
        return server.getAdLabel();
    }

    /**
     * 竞价胜出通知
     */
    @Override
    public void winNotice(int finalPrice, int secondPrice) {
        // 重复回调检查：winNotice 与 failNotice 只处理一次
        if (server.biddingResultNotified) {
            return;
        }
        server.biddingResultNotified = true;
        ZennovikGroupMobiLogUtil.d("ZennovikNativeBase", "收到媒体竞胜结果通知winNotice: " + finalPrice + ":secondPrice:" + secondPrice);

        // A nonzero winning price survives render. Zero is later overwritten by maxPrice.
        server.finalPrice = finalPrice;

        // 上报胜出结果到 BillingServer（winNotice=1）
        BillingReporter.reportPubBiddingNotice(
                server.requestId, server.networkRequestId, 1,
                server.appId, server.slotId, finalPrice, null);
    }

    /**
     * 竞价失败通知
     *
     * @param failNotice 失败原因码
     * @param ext        附加内容
     */
    @Override
    public void failNotice(int failNotice, String ext) {
        // 已处理过竞价结果则跳过，避免重复上报
        if (server.biddingResultNotified) {
            return;
        }
        server.biddingResultNotified = true;
        
        // Runs only when no outcome was recorded before, so a failure after a win is dropped.
        ZennovikGroupMobiLogUtil.d("ZennovikNativeBase", "failNotice: " + failNotice);
        // 上报失败结果到 BillingServer（winNotice=2）
        BillingReporter.reportPubBiddingNotice(
                server.requestId, server.networkRequestId, 2,
                server.appId, server.slotId, failNotice, ext);
        
        // Forwards the loss to the interface stored by onC2SBiddingResult, together with the
        // network name. This is skipped when that interface is null.
        if (server.zennovikGroupBiddingNotice != null) {
            server.zennovikGroupBiddingNotice.failNotice(failNotice, server.adSource);
        }
    }

    /**
     * 渲染广告
     */
    @Override
    public void render(Activity context, ViewGroup container) {
        // 检查是否已接收竞价通知
        if (!server.biddingResultNotified) {
            ZennovikGroupMobiLogUtil.d("ZennovikNativeBase", "render: 必须先调用 winNotice() 或 failNotice() 确认竞价结果");
            // Nothing is rendered. The caller sees only a log entry and no error event.
            return;
        }
        
        // The subclass renders before the fallback below is applied.
        server.render(context, container);

        // finalPrice 未设置时以 maxPrice 兜底
        if (server.finalPrice == 0) {
            // For example, maxPrice 750 with no winning price leaves finalPrice at 750 for reports
            // that read it afterwards.
            server.finalPrice = server.maxPrice;
        }
    }

    /**
     * 是否准备就绪
     */
    @Override
    public boolean isReady() {
        // Delegates to the subclass's readiness check.
        return server.isReady();
    }
}
