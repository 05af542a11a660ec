/*
 * A base PermissionListener whose rationale and denial handlers do nothing and whose onGranted
 * throws, so any subclass that gets a grant must override onGranted.
 */
package unnamed

import com.wellatro.news.util.permissionUtils.PermissionListener

open class PermissionCallbackAdapter : PermissionListener {

    override fun onGranted() {
        throw NullPointerException()
    }

    override fun onShouldShowRationale(shouldRationale: MutableList<String>?) {

    }

    override fun onDenied(deniedPermission: MutableList<String>?) {

    }
}
