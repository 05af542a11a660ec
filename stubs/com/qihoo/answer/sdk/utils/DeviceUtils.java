// Stand-in for the 360 answer (quiz) SDK, which no registry serves:
// a device id: the MD5 of the IMEI (where the app may read it) and ANDROID_ID.
package com.qihoo.answer.sdk.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.security.MessageDigest;

public final class DeviceUtils {

    private DeviceUtils() {
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI2(Context context) {
        if (context == null) {
            return "";
        }
        String imei = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                imei = tm.getDeviceId();
            }
        } catch (Exception e) {
            // no permission, or not readable on this Android version
        }
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return md5((imei == null ? "" : imei) + (androidId == null ? "" : androidId));
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
