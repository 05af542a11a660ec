package com.wellatro.news.util;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.io.File;

import cn.tongdun.android.shell.FMAgent;

/**
 * Device facts that the anti-spam reports send: emulator, hook framework, root and CPU
 * architecture, and the token of the anti-fraud device SDK (FMAgent).
 */
public final class AntiSpamUtil {
    private static final String[] SU_PATHS = {
            "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sbin/su", "/vendor/bin/su",
            "/su/bin/su", "/data/local/su", "/data/local/bin/su", "/data/local/xbin/su"
    };

    private AntiSpamUtil() {
    }

    /**
     * True when the build properties name an emulator image.
     */
    public static boolean isEmulator(Context context) {
        String fingerprint = nonNull(Build.FINGERPRINT);
        String hardware = nonNull(Build.HARDWARE);
        String model = nonNull(Build.MODEL);
        String product = nonNull(Build.PRODUCT);
        return fingerprint.startsWith("generic") || fingerprint.contains("emulator")
                || hardware.contains("goldfish") || hardware.contains("ranchu")
                || model.contains("Emulator") || model.contains("Android SDK built for")
                || product.startsWith("sdk") || product.contains("emulator")
                || (Build.BRAND != null && Build.BRAND.startsWith("generic")
                && Build.DEVICE != null && Build.DEVICE.startsWith("generic"));
    }

    /**
     * True when the Xposed bridge class can be loaded into this process.
     */
    public static boolean isExistXposed() {
        try {
            ClassLoader.getSystemClassLoader().loadClass("de.robv.android.xposed.XposedBridge");
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * True when an su binary sits in one of the usual places.
     */
    public static boolean isRoot() {
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The ABIs the device supports, most preferred first, joined by commas.
     */
    public static String getCpuInfo() {
        String[] abis = Build.SUPPORTED_ABIS;
        if (abis == null || abis.length == 0) {
            return nonNull(System.getProperty("os.arch"));
        }
        return TextUtils.join(",", abis);
    }

    /**
     * The token of the anti-fraud device SDK; "" until loadSensitiveInfo has started the SDK.
     */
    public static String getFMAgentToken() {
        return FMAgent.onEvent(ContextUtil.getContext());
    }

    /**
     * Called once the phone state permission is granted: starts the anti-fraud device SDK, which
     * reads the device's phone state for the token.
     */
    public static void loadSensitiveInfo(Context context) {
        FMAgent.init(context.getApplicationContext(), FMAgent.ENV_PRODUCTION);
    }

    private static String nonNull(String value) {
        return value == null ? "" : value;
    }
}
