package unnamed

/**
 * Both callbacks are empty, so the outcome of the plugin download triggers no follow-up.
 */
class PluginInstallCallback : DownloadDialogManager.DownloadCallback {
    override fun onDownloaded(success: Boolean) {

    }

    override fun onFinish(needStartActiivty: Boolean) {
    }
}
