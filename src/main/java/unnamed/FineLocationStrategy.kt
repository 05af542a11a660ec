/*
 * Permission strategy that matches only the fine-location permission. On each request it calls
 * cycleRequestState, passes the resulting group to choosePermissions and requests the returned
 * task.
 */
package unnamed

import android.content.Context
import android.text.TextUtils

/**
 * {@link android.permission.ACCESS_FINE_LOCATION}权限处理策略
 */
object FineLocationStrategy : PermissionStrategy() {
    override fun isPermissionRequired(permission: String): Boolean {
        return TextUtils.equals(permission, "android.permission.ACCESS_FINE_LOCATION")
    }

    override fun startPermissionRequest(context: Context) {
        val currentGroup = cycleRequestState()
        val task = choosePermissions(currentGroup)
        requestPermission(context, task)
    }
}
