package com.wellatro.news.util;

import android.text.TextUtils;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Type;

/** Reads values from org.json objects with defaults, and maps objects to and from JSON text. */
public class JsonUtil {
    private static final Gson GSON = new Gson();

    public static String readStringFromJson(JSONObject json, String key) {
        return json == null || json.isNull(key) ? "" : json.optString(key);
    }

    public static int readIntFromJson(JSONObject json, String key, int defaultValue) {
        return json == null ? defaultValue : json.optInt(key, defaultValue);
    }

    public static long readLongFromJson(JSONObject json, String key, long defaultValue) {
        return json == null ? defaultValue : json.optLong(key, defaultValue);
    }

    public static float readFloatFromJson(JSONObject json, String key, float defaultValue) {
        return json == null ? defaultValue : (float) json.optDouble(key, defaultValue);
    }

    public static boolean readBooleanFromJson(JSONObject json, String key, boolean defaultValue) {
        return json == null ? defaultValue : json.optBoolean(key, defaultValue);
    }

    /** The entries of the array as text; null for a null array. */
    public static String[] parseJSONString(JSONArray array) {
        if (array == null) {
            return null;
        }
        String[] result = new String[array.length()];
        for (int i = 0; i < array.length(); i++) {
            result[i] = array.optString(i);
        }
        return result;
    }

    /** JSON text of the object. Text, JSONObject and JSONArray are JSON already and stay as they are. */
    public static String toJson(Object object) {
        if (object instanceof String || object instanceof JSONObject || object instanceof JSONArray) {
            return object.toString();
        }
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Type type) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return GSON.fromJson(json, type);
    }

    @SuppressWarnings("unchecked")
    public static <T> T fromJson(String json, Class<T> clazz) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        if (clazz == JSONObject.class || clazz == JSONArray.class) {
            try {
                return (T) (clazz == JSONObject.class ? new JSONObject(json) : new JSONArray(json));
            } catch (JSONException e) {
                return null;
            }
        }
        return GSON.fromJson(json, clazz);
    }

    public static <T> T fromJson(JSONObject json, Class<T> clazz) {
        return json == null ? null : fromJson(json.toString(), clazz);
    }
}
