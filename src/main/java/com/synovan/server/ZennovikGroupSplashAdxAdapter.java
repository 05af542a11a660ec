/*
 * Routes auction outcomes from splash ad adapters back to the bidding server. A loaded winning ad
 * goes straight to the server's splashListener. An adapter error is only logged, and the listener
 * is not told.
 */
package com.synovan.server;

import com.synovan.main.info.SplashAdInfo;
import com.synovan.start.ZennovikGroupMobiInterface;
import com.synovan.start.ZennovikGroupMobiLogUtil;

// ========== ADX Bidding 触发接入开屏广告 适配器 ==========
public final class ZennovikGroupSplashAdxAdapter implements ZennovikGroupMobiInterface.SplashAdxAdapter {
    public final ZennovikGroupSplashBiddingServer biddingServer;
    public ZennovikGroupSplashAdxAdapter(ZennovikGroupSplashBiddingServer biddingServer) {
        this.biddingServer = biddingServer;
    }
    @Override
    public final void onSplashADLoad(SplashAdInfo splashAdInfo) {
        biddingServer.splashListener.onSplashADLoad(splashAdInfo);
    }

    @Override
    public final void onAdError(String s) {
        ZennovikGroupMobiLogUtil.d("ZennovikSplashBidding", "onAdError: " + s);
    }
}
