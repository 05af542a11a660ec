/*
 * Reports whether a runtime permission is granted; below API level 23 it always returns true,
 * since permissions there are granted at install.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

object PermissionChecker2 {

    fun hasPermission(PermissionStr: String?, context: Context): Boolean {
        var isPermissionValid = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // PermissionStr must be non-null on API 23 and above, or the !! throws.
            if (context.checkSelfPermission(PermissionStr!!) != PackageManager.PERMISSION_GRANTED) {
                isPermissionValid = false
            }
        }
        return isPermissionValid
    }
}
