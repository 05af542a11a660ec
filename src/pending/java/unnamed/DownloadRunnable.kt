/*
 * Downloads one DownloadEntity on whatever thread runs it, streams the body into a CacheSource and
 * reports to a Handler with numbered messages. Message 1 (started) and 4 (resumed) carry lengths
 * in a Bundle, 2 carries bytes read in arg1, 3 means paused, 5 cancelled, 7 finished with arg1 1
 * when maxLength was passed, and 8 an error with text in obj. cancel and pause only set volatile
 * flags, which the read loop checks after each chunk. The entity's name is the URL and its type
 * the proxy address, and ClientRequest2 supplies resume support, cache hits and file locations.
 */
package unnamed

import android.os.Bundle
import android.os.Handler
import android.os.Message
import okhttp3.Response
import java.io.InputStream
import com.wellatro.yddownload.data.DownloadEntity
import com.wellatro.news.util.LogUtils

class DownloadRunnable(
    private val task: DownloadEntity,
    private val handler: Handler,
    private val config: ClientRequest2?
) : Runnable {
    @Volatile
    var cancelled = false

    @Volatile
    var paused =
        false

    private val maxLength: Long

    init {
        maxLength = this.task.maxLength.toLong()
    }

    fun cancel() {
        logState("cancel")
        cancelled = true
    }

    /**
     * 下载异常
     */
    private fun sendError(errMsg: String?) {
        val msg = Message.obtain()
        msg.what = 8
        msg.obj = errMsg
        handler.sendMessage(msg)
    }

    /**
     * 下载结束时通知，finished表示已下载的长度是否超过了maxLength
     */
    private fun sendFinished(finished: Boolean) {
        val msg = Message.obtain(handler, 7)
        msg.arg1 = if (finished) 1 else 0
        handler.sendMessage(msg)
    }

    private fun sendPaused() {
        val msg = Message.obtain(handler, 3)
        handler.sendMessage(msg)
    }

    private fun sendProgress(readLength: Int) {
        val msg = Message.obtain()
        msg.what = 2
        msg.arg1 = readLength

        handler.sendMessage(msg)
    }

    private fun sendResumed(currentLength: Long, totalLength: Long) {
        val msg = handler.obtainMessage(4)
        val data = Bundle()
        data.putInt("totalLength", totalLength.toInt())
        data.putInt("currentLength", currentLength.toInt())
        msg.data = data
        handler.sendMessage(msg)
    }

    /**
     * currentLength指的是文件之前缓存的长度（断点续传时有效），totalLength指的是http响应中的content-length字段的值
     */
    private fun sendStarted(currentLength: Long, totalLength: Long) {
        val msg = Message.obtain()
        msg.what = 1
        val data = Bundle()
        data.putInt("totalLength", totalLength.toInt())
        data.putInt("currentLength", currentLength.toInt())
        msg.data = data
        handler.sendMessage(msg)
    }

    private fun logState(tag: String) {
    }

    /**
     * 任务暂停，将会中断下载，下次可继续下载
     */
    fun pause() {
        logState("pause")
        paused = true
    }

    override fun run() {
        var cacheSource: CacheSource? = null
        var response: Response? = null
        var inputStream: InputStream? = null
        try {
            var forceDownload = false
            if (config != null) {
                // forceDownload mirrors config.supportsResume(). When it is false, cached temp
                // data is dropped and the request starts at offset 0.
                forceDownload =
                    config.supportsResume()
            }
            val url = task.name
            if (url == null) {
                sendError("url is empty!")
                return
            }
            val proxy = task.type

            // A cached URL or a null proxy ends at once with finished arg1 0, and so does a proxy
            // that doesn't start with http.
            if (config != null && config.isCached(url) || proxy == null) {
                sendFinished(false)
                return
            } else if (proxy.startsWith("http")) {
                val fileLocator =
                    config?.getFileLocator()
                // When resuming through the proxy, cacheSource stays null, so nothing is written
                // locally and every later cacheSource call is skipped.
                if (forceDownload && task.proxy) {
                    cacheSource = null
                } else {
                    if (fileLocator == null) {
                        sendError("download config is not set")
                        return
                    }
                    cacheSource = CacheFile(
                        fileLocator.locateFile(url, false),
                        fileLocator.locateTempFile(url, false), fileLocator.cacheConfig
                    )
                }

                LogUtils.d(TAG, "start downloading: $url\n proxy: $proxy\tmaxSize: $maxLength")
                var downloadedSize = 0L
                val file = fileLocator?.locateTempFile(url, task.proxy) //是否已经有文件缓存
                // This is checked before any drop, and it only picks between the resumed and the
                // started message.
                val fileCached = file != null && file.exists() && file.length() > 0

                var offset: Long = 0
                if (!forceDownload) { //不支持断点续传时，清除本地缓存
                    cacheSource?.drop()
                } else {
                    offset = cacheSource?.available() ?: 0
                }
                // The proxy address is fetched only when resuming and task.proxy are both true,
                // and the request asks for bytes from offset onward.
                val downloadUrl = if (!forceDownload || !task.proxy) url else proxy
                response = DownloadClient.instance.download(downloadUrl, offset)
                if (response.isSuccessful) {
                    val totalSize = (response.body()?.contentLength() ?: -1).toLong()
                    if (fileCached) {
                        sendResumed(offset, totalSize)
                    } else {
                        sendStarted(0, totalSize)
                    }
                    var length: Int
                    inputStream = response.body()!!.byteStream()
                    val buf = ByteArray(4096)
                    while (true) {
                        if (inputStream.read(buf).also { length = it } == -1) break
                        sendProgress(length)
                        cacheSource?.writeData(buf, length)
                        // Progress is sent and the chunk written before the flags are checked, so
                        // a cancelled or paused run still stores its last chunk. A cancelled chunk
                        // is not added to downloadedSize.
                        if (cancelled) {
                            handler.sendEmptyMessage(5)
                            break
                        } else {
                            downloadedSize += length.toLong()
                        }
                        if (paused) {
                            LogUtils.d(TAG, "download pause url: $url")
                            sendPaused()
                            break
                        }
                        // Example: with maxLength 8192 and full 4096-byte reads, the sizes run
                        // 4096, 8192, 12288. Only the third read stops the loop, which gives
                        // finished arg1 1.
                        if (downloadedSize > maxLength) {
                            break
                        }
                    }
                    // The cache is marked complete only when it holds offset plus the content
                    // length. For example, 1000 resumed bytes and a 4000-byte body need 5000
                    // available.
                    cacheSource?.setCaching(cacheSource.available() == totalSize + offset)
                    // Finished is sent whenever the run isn't paused. After a pause it is sent
                    // only when maxLength was passed or the cache source reports cancelled.
                    if (!paused || downloadedSize > maxLength || (cacheSource?.isCancelled() ?: false)) {
                        sendFinished(downloadedSize > maxLength)
                    }
                } else {
                    sendError(response.toString())
                }
            } else {
                sendFinished(false)
            }
        } catch (e: Exception) {
            LogUtils.printStackTrace(e)
            sendError(e.toString())
        } finally {
            // This runs on every exit, including the early returns, so the stream, the response
            // and the cache file are closed in each case.
            FileUtils2.closeQuietly(inputStream)
            if ((response?.body() != null)) {
                FileUtils2.closeQuietly(response)
            }
            cacheSource?.close()
        }
    }

    companion object {
        val TAG = DownloadRunnable::class.java.simpleName
    }
}
