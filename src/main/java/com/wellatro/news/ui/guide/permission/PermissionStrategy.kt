/*
 * Base for the city-tier strategies: subclasses decide when and at what level to ask. The base
 * builds the list of still-missing permissions for that level and keeps it in permissionArray,
 * where reportGrandPermission reads it. Levels are cumulative: levels one and two ask only for
 * phone state, and level three adds external storage. Each list holds only permissions not yet
 * granted, so it may be empty.
 */
package com.wellatro.news.ui.guide.permission

import android.Manifest
import android.content.Context

import com.wellatro.news.common.util.PermissionUtil
import com.wellatro.news.preference.GlobalConfig
import com.wellatro.news.util.LogUtils

abstract class PermissionStrategy {

    /**
     * Last list built by getRequestPermissionList, or null after an unknown step; only this class
     * can set it.
     */
    var permissionArray: Array<String>? = null
        private set
    abstract fun requestPermission(context: Context)

    open fun requestPermission(context: Context, permission: Array<String>?) {
        LogUtils.v("PermissionStrategy", "requestPermission")
    }

    /**
     * Defaults to allowing every permission; the tier-two and tier-three strategies narrow this to
     * fine location only.
     */
    open fun canRequestPermission(permission: String): Boolean {
        return true
    }

    open fun onDestroy() {
    }

    fun getFirstLevelPermission(): Array<String> {
        val result = ArrayList<String>()
        if (!PermissionUtil.hasPermissionGroup(Manifest.permission.READ_PHONE_STATE)) {
            result.add(Manifest.permission.READ_PHONE_STATE)
        }
        return result.toTypedArray()
    }

    fun getSecondLevelPermission(): Array<String> {
        val result = ArrayList<String>()
        if (!PermissionUtil.hasPermissionGroup(Manifest.permission.READ_PHONE_STATE)) {
            result.add(Manifest.permission.READ_PHONE_STATE)
        }
        // 定位权限只检查，不加入申请列表
        PermissionUtil.hasPermissionGroup(Manifest.permission.ACCESS_FINE_LOCATION)
        return result.toTypedArray()
    }

    fun getThirdLevelPermission(): Array<String> {
        val result = ArrayList<String>()
        if (!PermissionUtil.hasPermissionGroup(Manifest.permission.READ_PHONE_STATE)) {
            result.add(Manifest.permission.READ_PHONE_STATE)
        }
        // 定位权限只检查，不加入申请列表
        PermissionUtil.hasPermissionGroup(Manifest.permission.ACCESS_FINE_LOCATION)
        if (!PermissionUtil.hasPermissionGroup(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            result.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        return result.toTypedArray()
    }

    /**
     * Example: step 3 with phone state granted and storage missing yields an array holding only
     * WRITE_EXTERNAL_STORAGE.
     */
    open fun getRequestPermissionList(step: Int): Array<String>? {
        permissionArray = when (step) {
            FIRST_LEVEL -> getFirstLevelPermission()
            SECOND_LEVEL -> getSecondLevelPermission()
            THIRD_LEVEL -> getThirdLevelPermission()
            else -> null
        }
        return permissionArray
    }

    open fun reportGrandPermission() {
        PermissionUtil.reportGrantPermissionResult(permissionArray)
    }

    /**
     * Advances the persisted index 0 to 1, 1 to 2 and 2 to 3, then returns the new value. From 3,
     * or from any other value, it becomes -1 and stays there, and getRequestPermissionList maps -1
     * to null.
     */
    open fun getNextState(): Int {
        GlobalConfig.getInstance().permissionStrategyIndex = when (GlobalConfig.getInstance().permissionStrategyIndex) {
            0 -> 1
            1 -> 2
            2 -> 3
            else -> -1
        }
        return GlobalConfig.getInstance().permissionStrategyIndex
    }


    companion object {
        const val FIRST_LEVEL = 1
        const val SECOND_LEVEL = 2
        const val THIRD_LEVEL = 3

    }
}
