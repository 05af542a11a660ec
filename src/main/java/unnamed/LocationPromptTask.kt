/*
 * Chooses when and with which permission set to ask for location, based on whether this is a first
 * run and on the time since the launch time. A first run only schedules the request on a Handler.
 * onPermissionGranted clears that Handler's queue, so a grant made before the hour is up cancels
 * the delayed prompt.
 */
package unnamed

import android.Manifest
import android.content.Context
import android.os.Handler
import android.text.TextUtils
import com.wellatro.news.preference.GlobalConfig

/**
 * 地理位置权限提示策略
 *
 * 1. 首次运行：延迟 1 小时后按类型 1 提示
 * 2. 距启动时间一天内：按类型 2 提示
 * 3. 其他情况：按类型 3 提示
 */
object LocationPromptTask : PermissionStrategy() {

    /**
     * Only set on a first run; it stays null otherwise, so the cancel in onPermissionGranted does
     * nothing.
     */
    private var pendingHandler: Handler? = null

    override fun startPermissionRequest(context: Context) {
        val launchTime = GlobalConfig.getInstance().getLaunchTime()
        val elapsed = System.currentTimeMillis() - launchTime
        val isFirstRunTimes = AppRunStats.getInstance().isFirstRunTimes()

        if (isFirstRunTimes) {
            // Handler() binds to the calling thread's Looper, so this must run on a thread that
            // has one.
            pendingHandler = Handler()
            // The delay is 3,600,000 ms, which is one hour.
            pendingHandler?.postDelayed({ showDelayedPrompt(context) }, 60 * 60 * 1000L)
        } else if (elapsed <= 24 * 60 * 60 * 1000L) {
            val permissions = choosePermissions(2)
            requestPermission(context, permissions)
        } else {
            // 默认
            val permissions = choosePermissions(3)
            requestPermission(context, permissions)
        }
    }

    private fun showDelayedPrompt(context: Context) {
        val permissions = choosePermissions(1)
        requestPermission(context, permissions)
    }

    override fun onPermissionGranted() {
        pendingHandler?.removeCallbacksAndMessages(null)
    }

    /**
     * Only ACCESS_FINE_LOCATION counts as required here.
     */
    override fun isPermissionRequired(permission: String): Boolean {
        return TextUtils.equals(permission, Manifest.permission.ACCESS_FINE_LOCATION)
    }
}
