/*
 * Implements PermissionListener with empty denial and rationale callbacks; onGranted throws unless
 * a subclass overrides it.
 */
package com.wellatro.news.util.permissionUtils

/**
 * 适配器
 */
open class PermissionListenerAdapter : PermissionListener {
    override fun onDenied(deniedPermission: List<String>?) {
    }

    override fun onGranted() {
        throw NullPointerException()
    }

    override fun onShouldShowRationale(deniedPermission: List<String>?) {
    }
}
