package com.wellatro.chameleon.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The preferences file of the template engine. {@link #init(Context)} must run before
 * {@link #with()}.
 */
public class SpUtil {
    private static final String SP_NAME = "chameleon";

    private static volatile SpUtil instance;

    private final SharedPreferences preferences;

    private SpUtil(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        if (instance == null) {
            synchronized (SpUtil.class) {
                if (instance == null) {
                    instance = new SpUtil(context);
                }
            }
        }
    }

    public static SpUtil with() {
        if (instance == null) {
            throw new IllegalStateException("SpUtil.init must be called first");
        }
        return instance;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void put(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void put(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
