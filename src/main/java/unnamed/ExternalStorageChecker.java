/*
 * Stateless singleton that decides by SDK level whether the app still has the older style of
 * external storage access.
 */
package unnamed;

import android.os.Build;
import android.os.Environment;

public final class ExternalStorageChecker {

    /**
     * The single shared instance; the class has no fields, so concurrent calls do not affect each
     * other.
     */
    public static final ExternalStorageChecker INSTANCE = new ExternalStorageChecker();

    public final boolean isLegacyStorageAccessible() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android 10 及以上：是否仍以旧方式访问外部存储
            return Environment.isExternalStorageLegacy();
        } else {
            // Android 10 以下始终返回 true
            return true;
        }
    }

}
