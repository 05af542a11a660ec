/*
 * An open adapter that implements every DownloadCallback method with an empty body, so a subclass
 * overrides only the download events it needs.
 */
package unnamed

import java.io.File

open class DownloadListenerAdapter : DownloadCallback {
    override fun onProgressUpdate(url: String, downloaded: Long, total: Long, progress: Float) {

    }

    override fun onSpeedChanged(url: String, downloaded: Long, total: Long, speed: Float) {

    }

    override fun onCancel(url: String) {

    }

    override fun onStart(url: String) {

    }

    override fun onFinish(url: String, file: File) {

    }

    override fun onBuffering(url: String, downloaded: Long, total: Long, progress: Float) {

    }

    override fun onError(url: String, error: String?) {

    }
}
