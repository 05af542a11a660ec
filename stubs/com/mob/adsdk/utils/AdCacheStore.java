// Stand-in for the Mob ad SDK (com.mob.adsdk / com.mob.tools), which no registry serves:
// the downloaded resources of ads, by the ad's data string, each kept for its lifetime.
package com.mob.adsdk.utils;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

public final class AdCacheStore {
    private static final Map<String, Object[]> ENTRIES = new HashMap<>();

    private AdCacheStore() {
    }

    public static synchronized void put(String key, String path, long lifetimeMs, int type) {
        ENTRIES.put(key, new Object[]{path, SystemClock.elapsedRealtime() + lifetimeMs, type});
    }

    /** The cached path of key, or null when there is none or it has expired. */
    public static synchronized String get(String key) {
        Object[] entry = ENTRIES.get(key);
        if (entry == null) {
            return null;
        }
        if ((Long) entry[1] < SystemClock.elapsedRealtime()) {
            ENTRIES.remove(key);
            return null;
        }
        return (String) entry[0];
    }
}
