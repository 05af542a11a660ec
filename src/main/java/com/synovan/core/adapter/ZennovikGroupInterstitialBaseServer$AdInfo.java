/*
 * Presents an interstitial server to the consumer as an ad and keeps no state of its own. The
 * consumer must call winNotice or failNotice before show. Whichever comes first sets the server's
 * biddingResultNotified flag and reports the outcome, and any later call to either is ignored.
 * show then hands off to the server and falls back to maxPrice for finalPrice when no winning
 * price was set. The listener wrapper is stored on the server's rsAdInteractionListener field.
 */
package com.synovan.core.adapter;

import android.app.Activity;

import com.synovan.billing.BillingReporter;
import com.synovan.main.info.InterstitialAdInfo;
import com.synovan.main.info.ZennovikGroupAdInteractionListener;
import com.synovan.main.info.ZennovikGroupAdRewardInteractionListener;
import com.synovan.start.ZennovikGroupMobiLogUtil;

public final class ZennovikGroupInterstitialBaseServer$AdInfo implements InterstitialAdInfo {
    /**
     * Every method reads or writes this server. Several AdInfo objects built over one server
     * therefore share its flags and prices.
     */
    public final ZennovikGroupInterstitialBaseServer server;

    public ZennovikGroupInterstitialBaseServer$AdInfo(ZennovikGroupInterstitialBaseServer server) {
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
        // Widens the truncated int. For example, a maxPrice of 749 returns 749.0.
        return (double) server.maxPrice;
    }

    @Override
    public boolean isExpired() {
        // The ad counts as expired exactly when the server reports that it is not ready.
        return !server.isReady();
    }

    @Override
    public void onDestory() {
        server.onDestroy();
    }

    /**
     * 设置插屏广告交互监听器
     */
    @Override
    public void setAdInteractionListener(ZennovikGroupAdInteractionListener rsAdInteractionListener) {
        // Replaces any earlier wrapper, so only the most recent listener receives events.
        server.rsAdInteractionListener = new ZennovikGroupInterstitialBaseServer$AdInfo$InteractionListener(this, rsAdInteractionListener);
    }

    /**
     * 设置激励视频广告交互监听器（插屏不使用）
     */
    @Override
    public void setRewardAdInteractionListener(ZennovikGroupAdRewardInteractionListener rsAdInteractionListener) {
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
        ZennovikGroupMobiLogUtil.d("ZennovikInterstitialBase", "收到媒体竞胜结果通知winNotice: " + finalPrice + ":secondPrice:" + secondPrice);

        // A nonzero winning price stays fixed through show. A winning price of 0 is later replaced
        // by maxPrice.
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
        
        // Runs only for the first outcome notice, so a failure after a win is neither logged nor
        // reported.
        ZennovikGroupMobiLogUtil.d("ZennovikInterstitialBase", "failNotice: " + failNotice);
        // 上报失败结果到 BillingServer（winNotice=2）
        BillingReporter.reportPubBiddingNotice(
                server.requestId, server.networkRequestId, 2,
                server.appId, server.slotId, failNotice, ext);

        // Passes the code and network name to the notice interface stored by onC2SBiddingResult.
        // That field is null if that method never ran or was given null.
        if (server.zennovikGroupBiddingNotice != null) {
            server.zennovikGroupBiddingNotice.failNotice(failNotice, server.adSource);
        }
    }

    /**
     * 展示广告
     */
    @Override
    public void show(Activity activity) {
        // 检查是否已接收竞价通知
        if (!server.biddingResultNotified) {
            ZennovikGroupMobiLogUtil.d("ZennovikInterstitialBase", "show: 必须先调用 winNotice() 或 failNotice() 确认竞价结果");
            // The ad is not shown. The caller gets only a log line and no error callback.
            return;
        }
        
        // The server's show runs before the fallback below, so finalPrice still holds its earlier
        // value while show executes.
        server.show(activity);

        // finalPrice 未设置时以 maxPrice 兜底
        if (server.finalPrice == 0) {
            // For example, maxPrice 750 with no win price leaves finalPrice at 750 for any report
            // that reads it afterwards.
            server.finalPrice = server.maxPrice;
        }
    }

    /**
     * 是否准备就绪
     */
    @Override
    public boolean isReady() {
        // Delegates the check to the subclass's readiness logic.
        return server.isReady();
    }
}
