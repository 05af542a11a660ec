/*
 * Starts an interstitial ad request. The constructor only stores the context, slot id and
 * listener, and the result reaches the listener through the server that load creates.
 */
package com.synovan.start;

import android.content.Context;

import com.synovan.server.ZennovikGroupInterstitialBiddingServer;

public class ZennovikGroupInterstitialAdLoader {

    private static final String TAG = "ZennovikGroupInterstitialAdLoader";
    private final Context context;
    private final String slotId;
    private final ZennovikGroupMobiInterface.InterstitialListener listener;

    public ZennovikGroupInterstitialAdLoader(Context context, String slotId, ZennovikGroupMobiInterface.InterstitialListener listener) {
        this.context = context;
        this.slotId = slotId;
        this.listener = listener;
    }
    /**
     * Each call builds and starts a fresh bidding server and keeps no reference to it, so repeated
     * calls run independent requests.
     */
    public void load() {
        ZennovikGroupInterstitialBiddingServer server = new ZennovikGroupInterstitialBiddingServer(context, slotId, listener);
        server.start();
    }
}
