package com.zennovik.model;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * Key-value cache of the SDK's request data (user id, device, app, network and geo info). Values
 * are kept in memory and in SharedPreferences once init has run; a missing key reads as "".
 */
public final class SDKCache {
    private static final String PREFS_NAME = "zennovik_sdk_cache";
    private static volatile SDKCache instance;

    private final Map<String, String> values = new HashMap<>();
    private SharedPreferences sp;

    private SDKCache() {
    }

    public static SDKCache getInstance() {
        if (instance == null) {
            synchronized (SDKCache.class) {
                if (instance == null) {
                    instance = new SDKCache();
                }
            }
        }
        return instance;
    }

    public synchronized void init(Context context) {
        if (sp == null && context != null) {
            sp = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }
    }

    public synchronized String getValue(String key) {
        String value = values.get(key);
        if (value == null && sp != null) {
            value = sp.getString(key, null);
            if (value != null) {
                values.put(key, value);
            }
        }
        return value == null ? "" : value;
    }

    public synchronized void setValue(String key, String value) {
        values.put(key, value == null ? "" : value);
        if (sp != null) {
            sp.edit().putString(key, value == null ? "" : value).apply();
        }
    }
}
