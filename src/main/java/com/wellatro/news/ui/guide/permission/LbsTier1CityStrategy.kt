/*
 * Tier-one location strategy: every request asks directly for the third-level list, with no delay
 * or stepping.
 */
package com.wellatro.news.ui.guide.permission

import android.content.Context

/**
 *  不特殊处理
 */

object LbsTier1CityStrategy : PermissionStrategy() {
    override fun requestPermission(context: Context) {
        requestPermission(context, getRequestPermissionList(THIRD_LEVEL))
    }

}
