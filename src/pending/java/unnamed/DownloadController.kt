/*
 * Tracks one URL's download on the main looper: each Message posted to handler sets state to its
 * what code and selects a branch. Start and resume reset the byte counts from the message Bundle,
 * and progress messages add arg1 bytes. Each of these forwards the counts and a percent to the
 * listener record looked up for the URL. Pause, finish and error may shut down the URL's proxy
 * client, and pause and finish then release the task in YDDownloadManager and start the next
 * queued one. Cancel removes the URL from dataProvider, and release releases the proxy cache
 * manager.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.wellatro.yddownload.download.YDDownloadManager

internal class DownloadController(
    private val downloadUrl: String,
    private val dataProvider: DownloadTaskDao,
    private val downloader: ProxyCacheManager,
    private val keepPartial: Boolean
) {
    @Volatile
    var state: Int = 0
        private set
    private var downloadTask: DownloadRunnable? = null

    private var totalLength = 0L
    private var currentLength = 0L

    /**
     * Both are looked up once at construction. listener may be null; the start, pause, finish and
     * error branches require a task record for downloadUrl.
     */
    private val listener = dataProvider.getRecord(downloadUrl)
    val downloadInfo = dataProvider.findTask(downloadUrl)
    private val downloadManager = YDDownloadManager.getInstance()

    val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            state = msg.what

            // A lookup failure is logged and leaves client null, so the shutdown calls below are
            // skipped.
            var client: DownloadCall? = null
            try {
                client = downloader.proxyServer?.getClients(downloadUrl)
            } catch (e: Exception) {
                Logger3.errorWithCause(TAG, "get Clients error", e)
            }

            when (state) {
                // start
                1 -> {
                    logInfo("START: $downloadUrl")

                    msg.data.run {
                        // Values are read as Int and widened, so the sender must store Ints; a
                        // missing key reads as 0.
                        totalLength = getInt("totalLength").toLong()
                        currentLength = getInt("currentLength").toLong()

                        downloadInfo!!.updateTime = System.currentTimeMillis()
                        DownloadDbManager.saveEntity(downloadInfo)

                        listener?.onSpeedChanged(
                            downloadUrl, currentLength,
                            totalLength, FileUtils2.instance.getProgressPercent(currentLength, totalLength)
                        )
                    }
                }

                // progress
                2 -> {

                    // arg1 is a byte delta, not a total: after a start at 200, progress messages
                    // of 50 and 30 give currentLength 280.
                    currentLength += msg.arg1

                    listener?.onBuffering(
                        downloadUrl, currentLength, totalLength,
                        FileUtils2.instance.getProgressPercent(currentLength, totalLength)
                    )
                }

                // pause
                3 -> {
                    logInfo("PAUSE$downloadUrl")
                    listener?.onStart(downloadUrl)

                    // Only a task that dataProvider reports as pending frees its slot; the next
                    // queued task starts after the release.
                    if (dataProvider.isPending(downloadInfo!!)) {
                        client?.shutdown()

                        downloadManager.releaseTask(
                            listener?.findBean(
                                downloadInfo
                            )
                        )
                        downloadManager.startNextTask()
                    }

                    logInfo("download pause url: $downloadUrl")
                }

                // resume
                4 -> {
                    logInfo("RESUME: $downloadUrl")

                    msg.data.run {
                        totalLength = getInt("totalLength").toLong()
                        currentLength = getInt("currentLength").toLong()

                        listener?.onProgressUpdate(
                            downloadUrl, currentLength,
                            totalLength, FileUtils2.instance.getProgressPercent(currentLength, totalLength)
                        )
                    }
                }

                // cancel
                5 -> {
                    logInfo("CANCEL$downloadUrl")
                    currentLength = 0

                    listener?.onCancel(downloadUrl)

                    client?.shutdown()
                    dataProvider.remove(downloadUrl)
                }

                // finish
                7 -> {
                    logInfo("FINISH$downloadUrl")

                    //如果是缓存任务，优先下载到cache文件夹
                    var file = if (msg.arg1 == 1) {
                        downloadManager.getCacheFile(downloadUrl).run {
                            if (this == null || !this.exists()) {
                                downloadManager.getDownloadFile(
                                    downloadUrl,
                                    keepPartial
                                )
                            } else {
                                this
                            }
                        }
                    } else {
                        downloadManager.getDownloadFile(downloadUrl, keepPartial)
                    }

                    if (file != null && file.exists()) {
                        listener?.onFinish(downloadUrl, file)
                    } else {
                        listener?.onError(downloadUrl, "file not exist")
                    }

                    if (dataProvider.isCompleted(downloadInfo!!)) {
                        client?.shutdown()
                        downloadManager.releaseTask(
                            listener?.findBean(
                                downloadInfo
                            )
                        )
                        downloadManager.startNextTask()
                    }

                    logInfo("download finish url: $downloadUrl")
                }

                // error
                8 -> {
                    Logger3.error(TAG, "ERROR $downloadUrl")
                    // msg.obj must be the error text as a String.
                    listener?.onError(downloadUrl, msg.obj as String)

                    // Unlike pause, an error only shuts down the client and neither releases the
                    // task nor starts the next one.
                    if (dataProvider.isPending(downloadInfo!!)) {
                        client?.shutdown()
                    }
                }

                // release
                9 -> {
                    logInfo("RELEASE$downloadUrl")
                    downloader.release()
                }
            }
        }
    }

    internal fun pause() {
        // Forwarded only while progress is the latest state; in any other state the call does
        // nothing.
        if (state == 2) {
            downloadTask?.pause()
        }
    }

    fun cancel() {
        // During progress, the running task handles the cancel; otherwise code 5 is posted so the
        // handler's cancel branch runs directly, e.g. for a paused download (state 3).
        if (state == 2) {
            downloadTask?.cancel()
        } else {
            handler.sendEmptyMessage(5)
        }
    }

    private fun logInfo(msg: String) {
        Logger3.info(TAG, msg)
    }

    fun attachDownloadTask(downloadTask: DownloadRunnable) {
        this.downloadTask = downloadTask
    }

    companion object {
        private val TAG = DownloadController::class.java.simpleName
    }
}
