/*
 * Tier-three strategy climbs one level per call through getNextState: the first call asks for
 * level one, then two, then three; after that the step is -1 and getRequestPermissionList returns
 * null.
 */
package com.wellatro.news.ui.guide.permission

import android.Manifest
import android.content.Context
import android.text.TextUtils

/**
 * 三线城市处理：按 getNextState() 逐级申请
 */
object LbsTier3CityStrategy : PermissionStrategy() {

    override fun requestPermission(context: Context) {
            requestPermission(context,getRequestPermissionList(getNextState()))
    }

    override fun canRequestPermission(permission: String): Boolean {
        return TextUtils.equals(permission, Manifest.permission.ACCESS_FINE_LOCATION)
    }
}
