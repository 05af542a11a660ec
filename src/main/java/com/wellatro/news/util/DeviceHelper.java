package com.wellatro.news.util;

import android.os.Build;
import android.os.Process;

/**
 * Facts about the system the app runs on: the ROM and its version, and the user space.
 */
public final class DeviceHelper {
    /**
     * Android gives each user (space) of a device its own range of this many uids.
     */
    private static final int PER_USER_UID_RANGE = 100000;
    private static final DeviceHelper INSTANCE = new DeviceHelper();

    private DeviceHelper() {
    }

    public static DeviceHelper getInstance() {
        return INSTANCE;
    }

    public boolean isMIUI() {
        return RomUtil.isMiui();
    }

    /**
     * The MIUI version name, such as "V12", or null when there is none.
     */
    public String getMIUIVer() {
        return RomUtil.getProp("ro.miui.ui.version.name");
    }

    /**
     * The user space the app runs in: 0 for the owner, another number for a second space.
     */
    public int getMIUIUserId() {
        return Process.myUid() / PER_USER_UID_RANGE;
    }

    /**
     * The Android release, such as "10".
     */
    public String getVersionName() {
        return Build.VERSION.RELEASE;
    }

    /**
     * The Android API level.
     */
    public int getVersionCode() {
        return Build.VERSION.SDK_INT;
    }
}
