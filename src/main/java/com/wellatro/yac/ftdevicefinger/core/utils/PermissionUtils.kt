/*
 * Reports whether a single runtime permission is granted to the given context.
 */
package com.wellatro.yac.ftdevicefinger.core.utils

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

object PermissionUtils {
    // 判断权限是否已授予
    fun hasPermissionGroup(permission: String?, context: Context): Boolean {
        // Below API 23, permissions are granted at install, so the method returns true; on API 23
        // and later, a null permission throws at the !!.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return if (context.checkSelfPermission(permission!!) != PackageManager.PERMISSION_GRANTED) {
                return false
            } else true
        }
        return true
    }
}
