/*
 * Starts a rewarded video ad request. Load creates a bidding server from the stored context, slot
 * id and listener and starts it immediately.
 */
package com.synovan.start;

import android.content.Context;

import com.synovan.server.ZennovikGroupRewardVideoBiddingServer;

public class ZennovikGroupRewardAdLoader {

    private static final String TAG = "ZennovikGroupRewardAdLoader";
    private final Context context;
    private final String slotId;
    private final ZennovikGroupMobiInterface.RewardVideoListener listener;

    public ZennovikGroupRewardAdLoader(Context context, String slotId, ZennovikGroupMobiInterface.RewardVideoListener listener) {
        this.context = context;
        this.slotId = slotId;
        this.listener = listener;
    }
    /**
     * Results arrive through the RewardVideoListener, whose success callback carries an
     * InterstitialAdInfo.
     */
    public void load() {
        new ZennovikGroupRewardVideoBiddingServer(context, slotId, listener).start();
    }
}
