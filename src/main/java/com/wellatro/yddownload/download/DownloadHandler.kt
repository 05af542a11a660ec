/*
 * Turns the numbered state messages posted by a DownloadTask into listener callbacks, database
 * writes and queue updates for one URL, all on the main looper. The task posts 1 or 4 with lengths
 * in a Bundle, then 2 for each chunk, and ends with 7, 3, 8 or 5. Every message first stores its
 * what value in currentState, which pause and cancel read to choose between flagging the task and
 * posting 5 directly. setDownloadTask must be called before pause or cancel can reach the task.
 */
package com.wellatro.yddownload.download

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.wellatro.news.util.LogUtils
import com.wellatro.yddownload.Utils.Utils
import com.wellatro.yddownload.data.DBHelper
import com.wellatro.yddownload.data.DownloadEntity
import java.io.File

class DownloadHandler(
    val url: String,
    private val mDataProvider: IDownloadDataProvider,
    private val downloader: SingleDownloader,
    private val proxy: Boolean
) {

    /**
     * Written only from handleMessage and starts at 0. It is volatile so pause and cancel see the
     * latest value.
     */
    @Volatile
    var currentState: Int = 0
        private set
    /**
     * Set from the start or resume bundle and then grown by each progress message. Example: total
     * 10000 from 0 with two 4096-byte chunks gives 8192 of 10000.
     */
    private var totalLength: Long = 0
    private var currentLength: Long = 0
    /**
     * The dispatcher and entity are looked up once, when the handler is built. The entity must be
     * non-null for start, pause, error and finish, which use !!.
     */
    private val downloadListener: YDDownloadListenerDispatcher? = mDataProvider.getListenerDispatcher(url)
    val downloadData: DownloadEntity? = mDataProvider.getEntity(url)
    private val manager: YDDownloadManager = YDDownloadManager.instance

    private var downloadTask: DownloadTask? = null

    fun setDownloadTask(downloadTask: DownloadTask) {
        this.downloadTask = downloadTask
    }

    /**
     * Bound to the main looper, so all state changes below run one message at a time on the main
     * thread.
     */
    val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            currentState = msg.what

            // A failure while fetching clients is logged and treated as no clients, so every later
            // shutdown call is skipped.
            val clients = try {
                downloader.getProxy()?.getClients(url)
            } catch (ex: Exception) {
                LogUtils.e(TAG, "get Clients error", ex)
                null
            }
            when (currentState) {
                // 开始
                1 -> {
                    log("START: $url")
                    val data = msg.data
                    // The task stores the lengths as Int, so they are read back with getInt and
                    // widened.
                    totalLength = data.getInt("totalLength").toLong()
                    currentLength = data.getInt("currentLength").toLong()
                    downloadData!!.date = System.currentTimeMillis()
                    DBHelper.insertOrReplace(downloadData)
                    downloadListener?.onStart(url, currentLength, totalLength, Utils.getPercentage(currentLength, totalLength))
                }
                // 进度
                2 -> {
                    currentLength += msg.arg1
                    downloadListener?.onProgress(url, currentLength, totalLength, Utils.getPercentage(currentLength, totalLength))
                }
                // 暂停
                3 -> {
                    log("PAUSE$url")
                    downloadListener?.onPause(url)
                    // The slot is freed and the next waiting task started only if the provider
                    // accepts the pause.
                    if (mDataProvider.pause(downloadData!!)) {
                        clients?.shutdown()
                        manager.freeItem(downloadListener?.getBean(downloadData))
                        manager.executeWaitingTask()
                    }
                    log("download pause url: $url")
                }
                // 出错
                8 -> {
                    LogUtils.e(TAG, "ERROR $url")
                    downloadListener?.onError(url, msg.obj as String)
                    // An error shuts the clients, frees the slot and starts the next waiting task.
                    if (mDataProvider.pause(downloadData!!)) {
                        clients?.shutdown()
                        manager.freeItem(downloadListener?.getBean(downloadData))
                        manager.executeWaitingTask()
                    }
                }
                // 完成
                7 -> {
                    log("FINISH$url")
                    // arg1 is 1 when the task stopped after passing maxSize, and then the temp
                    // file is tried first. Otherwise, or if no temp file exists, getFile is used.
                    val exist = msg.arg1 == 1
                    var file: File? = null
                    if (exist) {
                        file = manager.getTempFileWithUrl(url)
                        if (file == null || !file.exists()) {
                            file = manager.getFile(url, proxy)
                        }
                    } else {
                        file = manager.getFile(url, proxy)
                    }
                    // A missing file is reported through onError, but the provider is still told
                    // the download finished.
                    if (file == null || !file.exists()) {
                        downloadListener?.onError(url, "file not exist")
                    } else {
                        downloadListener?.onFinish(url, file)
                    }
                    if (mDataProvider.finish(downloadData!!)) {
                        clients?.shutdown()
                        manager.freeItem(downloadListener?.getBean(downloadData))
                        manager.executeWaitingTask()
                    }
                    log("download finish url: $url")
                }
                // 取消
                5 -> {
                    log("CANCEL$url")
                    // Cancel never goes through pause or finish, so no slot is freed and no
                    // waiting task is started here. The URL is only removed from the provider.
                    currentLength = 0
                    downloadListener?.onCancel(url)
                    clients?.shutdown()
                    mDataProvider.remove(url)
                }
                // 释放
                9 -> {
                    log("RELEASE$url")
                    downloader.release()
                }
                // 恢复
                4 -> {
                    log("RESUME: $url")
                    val data = msg.data
                    totalLength = data.getInt("totalLength").toLong()
                    currentLength = data.getInt("currentLength").toLong()
                    downloadListener?.onResume(url, currentLength, totalLength, Utils.getPercentage(currentLength, totalLength))
                }
            }
        }
    }

    fun pause() {
        // 下载中
        if (currentState == 1 || currentState == 2 || currentState == 4) {
            // Acts only while started (1), in progress (2) or resumed (4). The task stops at its
            // next chunk.
            downloadTask?.pause()
        }
    }

    fun cancel() {
        // 下载中则交给任务取消，否则直接发送取消消息
        if (currentState == 1 || currentState == 2 || currentState == 4) {
            // While started, resumed or in progress, the running task sends 5 itself after its
            // next chunk.
            downloadTask?.cancel()
        } else {
            // In any other state, including 0 before the first message, no running task is
            // expected, so the cancel message is posted here.
            handler.sendEmptyMessage(5)
        }
    }

    private fun log(info: String) {
        LogUtils.i(TAG, info)
    }

    companion object {
        private val TAG = DownloadHandler::class.java.simpleName
    }
}
