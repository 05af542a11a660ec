/*
 * Wraps the interaction listener that a consumer passes to the interstitial AdInfo. It reports
 * shows and clicks to BillingReporter using the owning server's identifiers and prices, and it
 * forwards every event to the wrapped listener.
 */
package com.synovan.core.adapter;

import com.synovan.billing.BillingReporter;
import com.synovan.main.info.ZennovikGroupAdInteractionListener;

/**
 * 广告调度方通过 setAdInteractionListener 注入的监听器包装类。
 * onAdShow  → 通知下游 + BillingServer view 上报
 * onADClicked → BillingServer click 上报 + 通知下游
 * 其余事件直接透传给下游。
 */
public final class ZennovikGroupInterstitialBaseServer$AdInfo$InteractionListener implements ZennovikGroupAdInteractionListener {
        /**
         * Gives access to the server, whose fields are read when each event fires rather than when
         * the wrapper is built.
         */
        public final ZennovikGroupInterstitialBaseServer$AdInfo outer;
        public final ZennovikGroupAdInteractionListener rsAdInteractionListener;

    public ZennovikGroupInterstitialBaseServer$AdInfo$InteractionListener(ZennovikGroupInterstitialBaseServer$AdInfo outer, ZennovikGroupAdInteractionListener rsAdInteractionListener) {
        this.outer = outer;
        this.rsAdInteractionListener = rsAdInteractionListener;
    }

    /**
     * Forwards the event first and then reports the view. A null appId or adSource is sent as an
     * empty string, and a null slotConfig sends source id 0 and an empty tag id.
     */
    @Override public void onAdShow() {
        rsAdInteractionListener.onAdShow();
        ZennovikGroupInterstitialBaseServer server = outer.server;
        BillingReporter.reportView(
                server.requestId,
                server.networkRequestId,
                server.appId != null ? server.appId : "",
                server.slotId,
                server.slotConfig != null ? server.slotConfig.adSourceId : 0,
                server.adSource != null ? server.adSource : "",
                server.slotConfig != null ? server.slotConfig.tagId : "",
                server.oldPrice,
                server.finalPrice);
    }
    /**
     * Reports the click before forwarding it, which is the reverse of onAdShow's order. Click
     * reports carry no prices.
     */
    @Override public void onADClicked() {
        ZennovikGroupInterstitialBaseServer server = outer.server;
        BillingReporter.reportClick(
                server.requestId,
                server.networkRequestId,
                server.appId != null ? server.appId : "",
                server.slotId,
                server.slotConfig != null ? server.slotConfig.adSourceId : 0,
                server.adSource != null ? server.adSource : "",
                server.slotConfig != null ? server.slotConfig.tagId : "");
        rsAdInteractionListener.onADClicked();
    }
    /**
     * Errors and closes are passed straight through without any report.
     */
    @Override public void onAdError(String error) { rsAdInteractionListener.onAdError(error); }
    @Override public void onADClosed() { rsAdInteractionListener.onADClosed(); }
}
