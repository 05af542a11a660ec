package unnamed

/**
 * 获取权限配置
 */
object PermissionStrategyHolder {
    fun getStrategy(): PermissionStrategy {
        // Tiers below 1 fall back to the location prompt, the same as tier 2.
        return when {
            GlobalPrefs.getInstance().lbSTier == 1 -> {
                DefaultPromptTask
            }
            GlobalPrefs.getInstance().lbSTier == 2 -> {
                LocationPromptTask
            }
            GlobalPrefs.getInstance().lbSTier >= 3 -> {
                FineLocationStrategy
            }
            else -> {
                LocationPromptTask
            }
        }
    }

    fun saveLastShowTime() {
        // The launch time is stored only on the first run, so later runs keep that time.
        if (AppRunStats.getInstance().isFirstRunTimes) {
            GlobalPrefs.getInstance().setLaunchTime(System.currentTimeMillis())
        }
    }
}
