/*
 * Chooses a permission strategy from the configured lbsTier and saves a launch time only on the
 * first run.
 */
package unnamed

import com.wellatro.news.preference.GlobalConfig

/**
 * 获取权限配置
 */
object PermissionStrategyHolder {
    fun getStrategy(): PermissionStrategy {
        // Tier 1 gives DefaultPromptTask, 2 gives LocationPromptTask, and 3 or more gives
        // FineLocationStrategy. A tier of 0 or below also gives LocationPromptTask.
        return when {
            GlobalConfig.getInstance().lbsTier == 1 -> {
                DefaultPromptTask
            }
            GlobalConfig.getInstance().lbsTier == 2 -> {
                LocationPromptTask
            }
            GlobalConfig.getInstance().lbsTier >= 3 -> {
                FineLocationStrategy
            }
            else -> {
                LocationPromptTask
            }
        }
    }

    fun saveLastShowTime() {
        if (AppRunStats.getInstance().isFirstRunTimes) {
            GlobalConfig.getInstance().setLaunchTime(System.currentTimeMillis())
        }
    }
}
