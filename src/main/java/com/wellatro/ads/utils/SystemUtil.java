package com.wellatro.ads.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

/**
 * Hashed device ids for the ad server.
 */
public class SystemUtil {

    /** MD5 of the IMEI, or "" when the system does not give it. */
    public static String getMd5RealImei() {
        String imei = getImei();
        return TextUtils.isEmpty(imei) ? "" : EncryptUtil.getMD5_32(imei);
    }

    /** MD5 of the IMEI, or of the Android id when there is no IMEI; "" when neither is known. */
    public static String getMd5Imei() {
        String id = getImei();
        if (TextUtils.isEmpty(id)) {
            Context context = ContextUtils.getApplicationContext();
            id = context == null ? null : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return TextUtils.isEmpty(id) ? "" : EncryptUtil.getMD5_32(id);
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    private static String getImei() {
        Context context = ContextUtils.getApplicationContext();
        if (context == null || context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return tm == null ? null : tm.getDeviceId();
        } catch (SecurityException e) {
            return null;
        }
    }
}
