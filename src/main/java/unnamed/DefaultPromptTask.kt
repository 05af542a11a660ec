/*
 * Starts a permission request right away, always using the permissions that choosePermissions
 * returns for 3.
 */
package unnamed

import android.content.Context

object DefaultPromptTask : PermissionStrategy() {
    override fun startPermissionRequest(context: Context) {
        val permissions = choosePermissions(3)
        requestPermission(context, permissions)
    }
}
