package com.wellatro.account.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.wellatro.news.util.ContextUtil;

/**
 * Keeps the account module's values in its own preferences file, opened on first use. Writes use
 * apply().
 */
public class AccountDataPersistence {
    private static final String FILE_NAME = "data_persistence_account";

    private SharedPreferences preferences;

    private SharedPreferences preferences() {
        if (preferences == null) {
            preferences = ContextUtil.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        }
        return preferences;
    }

    public void commitString(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    public String getString(String key, String defaultValue) {
        return preferences().getString(key, defaultValue);
    }

    public void commitBoolean(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences().getBoolean(key, defaultValue);
    }

    public void commitInt(String key, int value) {
        preferences().edit().putInt(key, value).apply();
    }

    public int getInt(String key, int defaultValue) {
        return preferences().getInt(key, defaultValue);
    }
}
