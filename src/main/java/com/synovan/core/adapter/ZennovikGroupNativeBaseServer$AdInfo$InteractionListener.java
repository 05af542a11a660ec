/*
 * Wraps the native interaction listener that a consumer passes to the native AdInfo. It sends view
 * and click reports to BillingReporter from the owning server's fields and forwards every event to
 * the wrapped listener.
 */
package com.synovan.core.adapter;

import com.synovan.billing.BillingReporter;
import com.synovan.main.info.ZennovikGroupAdNativeInteractionListener;

/**
 * 广告调度方通过 setNativeInteractionListener 注入的监听器包装类。
 * onAdShow / onAdClicked → BillingServer view/click 上报
 * 其余事件直接透传给下游。
 */
public final class ZennovikGroupNativeBaseServer$AdInfo$InteractionListener implements ZennovikGroupAdNativeInteractionListener {
        /**
         * Gives access to the server, whose fields are read when each event fires.
         */
        public final ZennovikGroupNativeBaseServer$AdInfo outer;
        public final ZennovikGroupAdNativeInteractionListener listener;

    public ZennovikGroupNativeBaseServer$AdInfo$InteractionListener(ZennovikGroupNativeBaseServer$AdInfo outer, ZennovikGroupAdNativeInteractionListener listener) {
        this.outer = outer;
        this.listener = listener;
    }

    /**
     * Forwards the event first and then reports the view with oldPrice and finalPrice. A null
     * appId or adSource becomes an empty string, and a null slotConfig sends 0 and an empty tag
     * id.
     */
    @Override public void onAdShow() {
        listener.onAdShow();
        ZennovikGroupNativeBaseServer server = outer.server;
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
     * Reports the click before forwarding it, the opposite order from onAdShow. Clicks carry no
     * prices.
     */
    @Override public void onAdClicked() {
        ZennovikGroupNativeBaseServer server = outer.server;
        BillingReporter.reportClick(
                server.requestId,
                server.networkRequestId,
                server.appId != null ? server.appId : "",
                server.slotId,
                server.slotConfig != null ? server.slotConfig.adSourceId : 0,
                server.adSource != null ? server.adSource : "",
                server.slotConfig != null ? server.slotConfig.tagId : "");
        listener.onAdClicked();
    }

    /**
     * Errors and closes are forwarded without any report.
     */
    @Override public void onAdError(String error) { listener.onAdError(error); }
    @Override public void onAdClosed() { listener.onAdClosed(); }
}
