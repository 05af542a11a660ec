/*
 * Reports whether legacy external storage applies: Environment.isExternalStorageLegacy on Android
 * 10 (Q) and later, and always true on older versions.
 */
package com.wellatro.yac.ftdevicefinger.core.utils.androidq;

import android.os.Build;
import android.os.Environment;

public final class AndroidQStorageUtils {
    public static final AndroidQStorageUtils INSTANCE = new AndroidQStorageUtils();

    public final boolean hasExternal() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? Environment.isExternalStorageLegacy() : true;
    }
}
