/*
 * Download-finish callback whose two handlers ignore their arguments and do nothing.
 */
package unnamed

import com.wellatro.news.plugin.DownloadDialogMgr

class PluginInstallCallback : DownloadDialogMgr.FinishDownloadCallback {
    override fun onDownloadFinish(success: Boolean) {

    }

    override fun onFinish(needStartActiivty: Boolean) {
    }
}
