/*
 * Wraps one Android SharedPreferences file behind a lazily created singleton, storing strings
 * under an MD5 hash of the caller's key and booleans under the plain key. Each method opens the
 * preferences file from its context, name and mode only when no file is cached yet. So the first
 * call fixes which file later calls use, whatever name they pass, until the public field is reset.
 */
package com.wellatro.yac.ftdevicefinger.core.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.wellatro.yac.ftdevicefinger.core.scrypt.Md5Utils;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * Describe: SharedPreference工具类
 */
public class SharedPreferenceUtil {
    public static SharedPreferenceUtil sharedPreferenceUtil;
    public SharedPreferences preferences;

    /**
     * Creation of the singleton is synchronized, but the instance methods are not.
     */
    public static synchronized SharedPreferenceUtil getInstance() {
        if (sharedPreferenceUtil == null) {
            sharedPreferenceUtil = new SharedPreferenceUtil();
        }
        return sharedPreferenceUtil;
    }

    public void putString(Context context, String preferenceName, int mode, String key, String value) throws NoSuchPaddingException, InvalidKeyException, NoSuchAlgorithmException, IllegalBlockSizeException, BadPaddingException, UnsupportedEncodingException {
        this.putString(context, preferenceName, mode, key, value, false);
    }

    public void putString(Context context, String preferenceName, int mode, String key, String value, boolean isEncrypt) throws NoSuchPaddingException, BadPaddingException, NoSuchAlgorithmException, IllegalBlockSizeException, UnsupportedEncodingException, InvalidKeyException {
        if (preferences == null) {
            preferences = context.getSharedPreferences(preferenceName, mode);
        }

        // Strings are stored under the MD5 of the key, so getString must hash the same way to find
        // them; a value saved under the raw key here would not be found by getString.
        String storageKey = Md5Utils.generateMD5(key);
        // apply updates the in-memory map at once and writes to disk in the background, so a read
        // right after this sees the new value.
        preferences.edit().putString(storageKey, value).apply();

    }

    public void putBoolean(Context context, String preferenceName, int mode, String key, boolean value) {
        if (preferences == null) {
            preferences = context.getSharedPreferences(preferenceName, mode);
        }
        // Booleans use the raw key, unlike strings, and getBoolean reads them the same way.
        preferences.edit().putBoolean(key, value).apply();
    }


    /**
     * desc : 读取内容，带默认值
     */
    public String getString(Context context, String preferenceName, int mode, String key, String defaultValue) {
        if (preferences == null) {
            preferences = context.getSharedPreferences(preferenceName, mode);
        }
        // An empty name or key returns null without a lookup, though the preferences file may
        // already have been opened above.
        if (TextUtils.isEmpty(preferenceName) || TextUtils.isEmpty(key)) return null;
        if (preferences == null) {
            preferences = context.getSharedPreferences(preferenceName, mode);
        }

        String rightKey = Md5Utils.generateMD5(key);
        String result = preferences.getString(rightKey, defaultValue);
        // An empty result becomes null. For example, a stored "" returns null even with default
        // "x", and a missing key with default "" also returns null.
        if (!TextUtils.isEmpty(result)) return result;

        return null;
    }

    /**
     * desc : 读取内容，带默认值
     */
    public boolean getBoolean(Context context, String preferenceName, int mode, String key, boolean defaultValue) {
        if (preferences == null) {
            preferences = context.getSharedPreferences(preferenceName, mode);
        }
        // The raw key matches how putBoolean stores it; a missing key returns defaultValue.
        return preferences.getBoolean(key, defaultValue);
    }
}
