package com.wellatro.news.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.wellatro.news.util.ContextUtil;

import java.util.HashSet;
import java.util.Set;

/** A preference file of its own name, with typed reads (with defaults) and writes. */
public class BaseConfig {
    private final String mName;
    private final Context mContext;
    private SharedPreferences mPreferences;

    public BaseConfig(String name) {
        this(name, null);
    }

    public BaseConfig(String name, Context context) {
        mName = name;
        mContext = context;
    }

    private synchronized SharedPreferences prefs() {
        if (mPreferences == null) {
            Context context = mContext != null ? mContext : ContextUtil.getApplicationContext();
            mPreferences = context.getSharedPreferences(mName, Context.MODE_PRIVATE);
        }
        return mPreferences;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return prefs().getInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return prefs().getLong(key, defaultValue);
    }

    /** A copy of the stored set, which the caller may change. */
    public Set<String> getStringSet(String key, Set<String> defaultValue) {
        Set<String> value = prefs().getStringSet(key, null);
        return value == null ? defaultValue : new HashSet<>(value);
    }

    /** An editor of the file, for writing several values at once. */
    public SharedPreferences.Editor edit() {
        return prefs().edit();
    }

    public void removeKey(String key) {
        prefs().edit().remove(key).apply();
    }

    public void commitBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public void commitString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public void commitInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public void commitLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public void commitStringSet(String key, Set<String> value) {
        prefs().edit().putStringSet(key, value).apply();
    }
}
