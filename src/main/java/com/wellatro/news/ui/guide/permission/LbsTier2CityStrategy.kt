/*
 * Tier-two strategy picks its permission level from the first-run flag and the time since the
 * stored launch time, and limits canRequestPermission to fine location.
 */
package com.wellatro.news.ui.guide.permission

import android.Manifest
import android.content.Context
import android.os.Handler
import android.text.TextUtils

import com.wellatro.news.common.util.FtueManager
import com.wellatro.news.preference.GlobalConfig

/**
 *  二线城市处理：首次启动1小时后申请一级权限，24小时内申请二级，之后申请三级
 */

object  LbsTier2CityStrategy: PermissionStrategy() {
    /**
     * Kept on the singleton so that onDestroy can cancel the one-hour request posted on first run.
     */
    private var handler: Handler? = null

    override fun requestPermission(context: Context) {
        val installTime = GlobalConfig.getInstance().launchTime
        val now = System.currentTimeMillis()
        val diff = now - installTime
        if (FtueManager.getInstance().isFirstTime) {
            handler = Handler()
            handler?.postDelayed({
                requestPermission(context,getRequestPermissionList(FIRST_LEVEL))
            }, 60 * 60 * 1000L)
        } else {
            // Example: a request made 30 hours after launchTime gives a diff of 108,000,000 ms,
            // which is above the 86,400,000 ms window, so the third level is asked.
            if (diff <= 24 * 60 * 60 * 1000L) {
                requestPermission(context,getRequestPermissionList(SECOND_LEVEL) )
            } else {
                requestPermission(context,getRequestPermissionList(THIRD_LEVEL))
            }
        }
    }

    override fun canRequestPermission(permission: String): Boolean {
        return TextUtils.equals(permission,Manifest.permission.ACCESS_FINE_LOCATION)
    }

    override fun onDestroy() {
        handler?.removeCallbacksAndMessages(null)
    }
}
