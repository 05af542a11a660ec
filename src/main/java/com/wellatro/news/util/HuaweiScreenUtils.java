/*
 * Detects a foldable device: the manufacturer must equal HUAWEI in any case and the package
 * manager must report the posture sensor feature.
 */
package com.wellatro.news.util;

import android.os.Build;

public class HuaweiScreenUtils {
    public static String HW_BRAND = "huawei";

    public static boolean isHwFoldableDevice() {
        return "HUAWEI".equalsIgnoreCase(Build.MANUFACTURER) &&
                ContextUtil.getApplicationContext().getPackageManager()
                        .hasSystemFeature("com.huawei.hardware.sensor.posture");
    }
}
