package com.wellatro.nightmode.preference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A named SharedPreferences file. The commit methods write with apply().
 */
public class BaseConfig {
    public final SharedPreferences preferences;

    public BaseConfig(String name, Context context) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void commitBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public void commitInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
