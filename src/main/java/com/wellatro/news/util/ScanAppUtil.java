/*
 * Tells whether a package is installed, but only after consent and configuration gates pass. The
 * privacy flag is process-wide static state that starts false, so every query returns false until
 * setPrivacyAllow(true) is called.
 */
package com.wellatro.news.util;

import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.wellatro.news.common.CommonModule;
import com.wellatro.news.preference.GlobalConfig;

public final class ScanAppUtil {

    public static boolean hasPrivacyAllow;

    /**
     * 是否已经同意了隐私协议 面板展示
     *
     * @param hasPrivacyAllow {@code true } Agreed the statement {@code false} unselected.
     */
    public static void setPrivacyAllow(boolean hasPrivacyAllow) {
        ScanAppUtil.hasPrivacyAllow = hasPrivacyAllow;
    }

    public static boolean isPackageInstalled(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        // Any closed gate returns false, which callers cannot tell apart from the package being
        // absent.
        if (!hasPrivacyAllow) {
            return false;
        }
        if (!GlobalConfig.getInstance().getAllowGxbPermission()) {
            return false;
        }
        if (!CommonModule.getAllowGetAppList()) {
            return false;
        }
        PackageManager pm = PackageUtils.getPackageManager();
        try {
            // A successful lookup means installed; NameNotFoundException means the package manager
            // does not know the package.
            pm.getApplicationInfo(packageName,
                    PackageManager.GET_META_DATA);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
