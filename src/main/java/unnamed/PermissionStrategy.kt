/*
 * Abstract base for permission request strategies. cycleRequestState steps a persisted strategy
 * index through 1, 2, 3 and then -1. choosePermissions maps that index to the runtime permissions
 * not yet granted and keeps the array in permissions. releaseRequest later hands that array to
 * PermissionUtils2, so it should follow choosePermissions. Subclasses supply
 * startPermissionRequest; the open hooks default to returning true, logging, or doing nothing.
 */
package unnamed

import com.wellatro.news.util.LogUtils
import android.Manifest
import android.content.Context
import com.wellatro.news.preference.GlobalConfig

/**
 * 权限请求策略
 */
abstract class PermissionStrategy {

    protected abstract fun startPermissionRequest(context: Context)
    /**
     * 获取基本权限
     */
    val basicPermissions: Array<String>
        get() {
            // Each read checks the grant again, so the array is empty once READ_PHONE_STATE is
            // already held.
            val permissions = ArrayList<String>()
            if (!PermissionUtils2.hasPermission(Manifest.permission.READ_PHONE_STATE)) {
                permissions.add(Manifest.permission.READ_PHONE_STATE)
            }

            return permissions.toTypedArray()
        }

    /**
     * 策略内部状态变化
     */
    open fun cycleRequestState(): Int {
        val type: Int
        // The index is read from GlobalConfig and written back, so the step persists beyond this
        // object: 0 gives 1, 1 gives 2, 2 gives 3, and 3 or any other value gives -1.
        when (GlobalConfig.getInstance().permissionStrategyIndex) {
            0 -> type = STRATEGY_READ_PHONE_STATE
            STRATEGY_READ_PHONE_STATE -> type = STRATEGY_READ_PHONE_STATE_AND_LOCATION
            STRATEGY_READ_PHONE_STATE_AND_LOCATION -> type = STRATEGY_ALL
            else -> {
                type = -1
            }
        }
        GlobalConfig.getInstance().permissionStrategyIndex = type
        // Returns the value read back from GlobalConfig rather than the local type.
        return  GlobalConfig.getInstance().permissionStrategyIndex
    }

    open fun isPermissionRequired(permission: String): Boolean {
        return true
    }


    var permissions: Array<String>? = null
        private set

    /**
     * 策略选择
     */
    open fun choosePermissions(type: Int): Array<String>? {
        // Caches the result in permissions; any index other than 1, 2 or 3, such as the -1 from
        // cycleRequestState, stores and returns null.
        permissions = when (type) {
            STRATEGY_READ_PHONE_STATE ->
                basicPermissions
            STRATEGY_READ_PHONE_STATE_AND_LOCATION ->
                getPhoneAndLocationPermissions()
            STRATEGY_ALL ->
                getFullPermissions()
            else -> {
                null
            }
        }
        return permissions
    }

    fun getPhoneAndLocationPermissions(): Array<String> {
        val permissions = ArrayList<String>()
        if (!PermissionUtils2.hasPermission(Manifest.permission.READ_PHONE_STATE)) {
            permissions.add(Manifest.permission.READ_PHONE_STATE)
        }

        PermissionUtils2.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)
        return permissions.toTypedArray()
    }


    fun getFullPermissions(): Array<String> {
        val permissions = ArrayList<String>()
        if (!PermissionUtils2.hasPermission(Manifest.permission.READ_PHONE_STATE)) {
            permissions.add(Manifest.permission.READ_PHONE_STATE)
        }

        PermissionUtils2.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)

        if (!PermissionUtils2.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        return permissions.toTypedArray()
    }

    /**
     * 释放整个权限请求
     *
     */
    open fun releaseRequest() {
        // Passes whatever choosePermissions last stored, which is null if it never ran or matched
        // no strategy.
        PermissionUtils2.reportGrantedPermissions(permissions)
    }

    open fun onPermissionGranted() {}

    open fun requestPermission(context: Context, permissions: Array<String>?) {
        LogUtils.i(TAG, "requestPermission")
    }

    companion object {
        private val TAG = "PermissionStrategy"
        protected val STRATEGY_ALL = 3
        private val STRATEGY_READ_PHONE_STATE_AND_LOCATION = 2
        private val STRATEGY_READ_PHONE_STATE = 1

    }
}
