package com.wellatro.news.util;

import android.content.Context;
import android.content.SharedPreferences;

/** Values kept in named preference files; the forms without a file name use the app's own file. */
public class SPUtils {
    private static final String DEFAULT_FILE = "sp_utils";

    private static SharedPreferences prefs(String file, Context context) {
        Context c = context != null ? context : ContextUtil.getApplicationContext();
        return c.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    /** Keeps the value under the key; a value of another type than these is kept as its text. */
    public static void put(String file, Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(file, context).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    public static void put(String key, Object value) {
        put(DEFAULT_FILE, null, key, value);
    }

    public static void remove(String key) {
        prefs(DEFAULT_FILE, null).edit().remove(key).apply();
    }

    /** The value under the key, read as the type of the default value. */
    public static Object get(String key, Object defaultValue) {
        SharedPreferences prefs = prefs(DEFAULT_FILE, null);
        if (defaultValue instanceof Boolean) {
            return prefs.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return prefs.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return prefs.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return prefs.getFloat(key, (Float) defaultValue);
        }
        return prefs.getString(key, defaultValue == null ? null : defaultValue.toString());
    }

    public static String getString(String file, Context context, String key, String defaultValue) {
        return prefs(file, context).getString(key, defaultValue);
    }

    public static int getInt(String file, Context context, String key, int defaultValue) {
        return prefs(file, context).getInt(key, defaultValue);
    }

    public static long getLong(String file, Context context, String key, long defaultValue) {
        return prefs(file, context).getLong(key, defaultValue);
    }

    public static boolean getBoolean(String file, Context context, String key, boolean defaultValue) {
        return prefs(file, context).getBoolean(key, defaultValue);
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return getInt(DEFAULT_FILE, context, key, defaultValue);
    }

    public static void setInt(Context context, String key, int value) {
        put(DEFAULT_FILE, context, key, value);
    }
}
