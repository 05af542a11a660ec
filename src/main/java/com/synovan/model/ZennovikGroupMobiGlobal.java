/*
 * Process-wide singleton holding the app id, a map of ad source statuses and the SDK version
 * string.
 */
package com.synovan.model;

import java.util.HashMap;

public final class ZennovikGroupMobiGlobal {

    public static volatile ZennovikGroupMobiGlobal instance;

    /**
     * The volatile field lets the unlocked first check see a fully built instance, and the lock
     * stops two threads from both creating one.
     */
    public static ZennovikGroupMobiGlobal getInstance() {
        if (instance == null) {
            synchronized (ZennovikGroupMobiGlobal.class) {
                if (instance == null) {
                    instance = new ZennovikGroupMobiGlobal();
                }
            }
        }
        return instance;
    }

    public String appId;
    /**
     * Raw, unsynchronized map whose contents are shared by every caller of getInstance.
     */
    public final HashMap adSourceStatusMap = new HashMap();
    /** The version sent with the config request. */
    public String sdkVersion = "1.3.8";

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public HashMap getAdSourceStatusMap() {
        return adSourceStatusMap;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }
}
