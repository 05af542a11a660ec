/*
 * Holds a context, slot id and splash listener, and on each load call starts a
 * ZennovikGroupSplashBiddingServer built from them.
 */
package com.synovan.start;

import android.content.Context;

import com.synovan.server.ZennovikGroupSplashBiddingServer;

public class ZennovikGroupSplashAdLoader {

    private final Context context;
    private final String slotId;
    private final ZennovikGroupMobiInterface.SplashListener listener;

    public ZennovikGroupSplashAdLoader(Context context, String slotId, ZennovikGroupMobiInterface.SplashListener listener) {
        this.context = context;
        this.slotId = slotId;
        this.listener = listener;
    }

    public void load() {
        // Every call builds a new server, and the loader keeps no reference to it.
        new ZennovikGroupSplashBiddingServer(context, slotId, listener).start();
    }
}
