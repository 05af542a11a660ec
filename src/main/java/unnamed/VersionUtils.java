/*
 * Reports whether the device API level is strictly above KitKat, so KitKat itself gives false.
 */
package unnamed;

import android.os.Build;

public class VersionUtils {
    public static boolean isAboveKitKat() {
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT;
    }
}
