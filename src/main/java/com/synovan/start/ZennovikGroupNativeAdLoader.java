/*
 * Starts a native ad request by handing the stored context, slot id and listener to a new bidding
 * server on each load call.
 */
package com.synovan.start;

import android.content.Context;

import com.synovan.server.ZennovikGroupNativeBiddingServer;

public class ZennovikGroupNativeAdLoader {
    private final Context context;
    private final String slotId;
    private final ZennovikGroupMobiInterface.NativeListener listener;

    public ZennovikGroupNativeAdLoader(Context context, String slotId, int adWidth, int adHeight, ZennovikGroupMobiInterface.NativeListener listener) {
        this.context = context;
        this.slotId = slotId;
        this.listener = listener;
    }

    /**
     * Each call starts a separate server, and the loader keeps no reference to it, so it cannot
     * track or cancel an earlier request.
     */
    public void load() {
        ZennovikGroupNativeBiddingServer requestServer = new ZennovikGroupNativeBiddingServer(context, slotId, listener);
        requestServer.start();
    }
}
