// Stand-in for the 360 answer (quiz) SDK, which no registry serves:
// package queries through the PackageManager.
package com.qihoo.answer.sdk.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

public final class ApkUtils {

    private ApkUtils() {
    }

    /** Version code of the package, or -1 when it is not installed. */
    public static int getPackageVersionCode(Context context, String packageName) {
        PackageInfo info = getPackageInfo(context, packageName);
        return info != null ? info.versionCode : -1;
    }

    public static boolean isApkInstalled(Context context, String packageName) {
        return getPackageInfo(context, packageName) != null;
    }

    private static PackageInfo getPackageInfo(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return null;
        }
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
