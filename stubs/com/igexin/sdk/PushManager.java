// Stand-in for the Getui push SDK (not served by any registry): a push that registers nothing.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    private boolean pushTurnedOn;
    private long ipInterval;

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
    }

    public void registerPushActivity(Context context, Class<?> activityClass) {
    }

    public void registerUserService(Context context, Class<?> serviceClass) {
    }

    public void setIpInterval(Context context, long seconds) {
        this.ipInterval = seconds;
    }

    public String getClientid(Context context) {
        // Nothing is registered, so there is no client id.
        return null;
    }

    public boolean isPushTurnedOn(Context context) {
        return pushTurnedOn;
    }

    public void turnOnPush(Context context) {
        pushTurnedOn = true;
    }

    public void turnOffPush(Context context) {
        pushTurnedOn = false;
    }

    public boolean bindAlias(Context context, String alias) {
        return false;
    }
}
