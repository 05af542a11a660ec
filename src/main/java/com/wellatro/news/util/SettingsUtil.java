package com.wellatro.news.util;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's settings, kept in one preference file. */
public class SettingsUtil {
    private static final String PREFERENCE_NAME = "settings";
    private static SharedPreferences sPreferences;

    public static synchronized void init() {
        if (sPreferences == null) {
            sPreferences = ContextUtil.getApplicationContext().getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        }
    }

    private static SharedPreferences prefs() {
        if (sPreferences == null) {
            init();
        }
        return sPreferences;
    }

    public static String readString(String key) {
        return readString(key, "");
    }

    public static String readString(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public static void writeString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static void removeString(String key) {
        prefs().edit().remove(key).apply();
    }

    public static boolean readBoolean(String key) {
        return readBoolean(key, false);
    }

    public static boolean readBoolean(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    public static void writeBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static int readInt(String key) {
        return readInt(key, 0);
    }

    public static int readInt(String key, int defaultValue) {
        return prefs().getInt(key, defaultValue);
    }

    /** The stored value, or the wanted default when the key was never written. */
    public static int readIntWithWantedDefault(String key, int wantedDefault) {
        return prefs().contains(key) ? prefs().getInt(key, wantedDefault) : wantedDefault;
    }

    public static void writeInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static long readLong(String key) {
        return prefs().getLong(key, 0L);
    }

    public static void writeLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public static void removeLong(String key) {
        prefs().edit().remove(key).apply();
    }

    /** Clears every setting. */
    public static void removePreferenceFile() {
        prefs().edit().clear().apply();
    }
}
