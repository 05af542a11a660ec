package unnamed

/**
 * Both callbacks are empty, so the outcome of the plugin download triggers no follow-up.
 */
class PluginInstallCallback : DownloadDialogManager.DownloadCallback {
    override fun onResult(result: Boolean) {

    }

    override fun onFinish(needStartActiivty: Boolean) {
    }
}
