package unnamed

/**
 * onGranted throws by default, so subclasses must override it.
 */
open class PermissionCallbackAdapter : PermissionCallback {

    override fun onGranted() {
        throw NullPointerException()
    }

    override fun onRationale(shouldRationale: MutableList<String>?) {

    }

    override fun onDenied(deniedPermission: MutableList<String>?) {

    }
}
