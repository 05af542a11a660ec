package com.wellatro.notchtools.helper;

import android.os.Build;

/**
 * Tells the device's maker from the build's manufacturer and brand.
 */
public final class DeviceBrandTools {

    private static final DeviceBrandTools INSTANCE = new DeviceBrandTools();

    private DeviceBrandTools() {
    }

    public static DeviceBrandTools getInstance() {
        return INSTANCE;
    }

    public boolean isHuaWei() {
        return is("huawei") || is("honor");
    }

    public boolean isMiui() {
        return is("xiaomi") || is("redmi");
    }

    public boolean isOppo() {
        return is("oppo") || is("realme") || is("oneplus");
    }

    public boolean isVivo() {
        return is("vivo");
    }

    public boolean isSamsung() {
        return is("samsung");
    }

    private boolean is(String name) {
        return (Build.MANUFACTURER != null && Build.MANUFACTURER.equalsIgnoreCase(name))
                || (Build.BRAND != null && Build.BRAND.equalsIgnoreCase(name));
    }
}
