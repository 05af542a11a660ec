/*
 * Runs one download on the thread that calls run. It checks the entity and the proxy, requests
 * either the proxy URL or the source URL, and reads the body in 4 KB chunks. Each stage is
 * reported to the handler as a numbered message (1 start, 4 resume, 2 progress, 3 pause, 5 cancel,
 * 7 finish, 8 error). If the proxy server is not alive or the entity is not proxied, the chunks
 * are also appended to a FileCache built from the proxy's config. pause and cancel only set
 * volatile flags, which the read loop checks after each chunk.
 */
package com.wellatro.yddownload.download

import android.os.Bundle
import android.os.Handler
import android.os.Message
import com.danikula.videocache.Cache
import com.danikula.videocache.Config
import com.danikula.videocache.HttpProxyCacheServer
import com.danikula.videocache.file.FileCache
import com.wellatro.news.util.LogUtils
import com.wellatro.yddownload.OkHttpManager
import com.wellatro.yddownload.Utils.Utils
import com.wellatro.yddownload.data.DownloadEntity
import java.io.InputStream
import okhttp3.Response

class DownloadTask(
    private val data: DownloadEntity,
    private val handler: Handler,
    private val proxy: HttpProxyCacheServer?
) : Runnable {

    @Volatile
    var isPause: Boolean = false

    @Volatile
    var isCancel: Boolean = false

    /**
     * Reading stops once more than this many bytes have been counted. The finish message then
     * carries arg1 1.
     */
    private val maxSize: Long = data.maxLength.toLong()

    override fun run() {
        var fis: InputStream? = null
        var response: Response? = null
        var cache: Cache? = null
        try {
            // 如果proxy 可用直接走proxy 下载 不走我们自己的cache
            val isAlive = proxy?.isAlive ?: false
            val url = data.url
            if (url == null) {
                onError("url is empty!")
                return
            }
            val proxyUrl = data.proxyUrl
            // A URL the proxy already caches finishes at once with flag 0, without any request.
            if (proxy != null && proxy.isCached(url)) {
                onFinish(false)
                return
            }
            // A missing proxy URL, or one that does not start with http, also finishes at once
            // with flag 0.
            if (proxyUrl == null || !proxyUrl.startsWith("http")) {
                onFinish(false)
                return
            }
            val config: Config? = proxy?.config
            // The own cache needs the proxy's config. With no proxy, config is null, so this path
            // always ends in an error.
            if (!isAlive || !data.proxy) {
                if (config == null) {
                    onError("download config is not set")
                    return
                }
                val sourceInfoCache = config.generateFile(url, false)
                val tempCache = config.generateTemplateFile(url, false)
                cache = FileCache(sourceInfoCache, tempCache, config.diskUsage)
            }
            LogUtils.i(TAG, "start downloading: $url\n proxy: $proxyUrl\tmaxSize: $maxSize")
            var currentLength: Long = 0
            val templateFile = config?.generateTemplateFile(url, data.proxy)
            // True only if the template file exists and is non-empty. It decides between a resume
            // message and a start message.
            val hasTempFile = templateFile?.exists() ?: false && templateFile?.length() ?: 0 > 0
            var availableLength: Long = 0
            // The offset comes from the cache only when the proxy is alive. Otherwise the cache is
            // dropped and the offset stays 0.
            if (isAlive) {
                availableLength = cache?.available() ?: 0
            } else {
                cache?.drop()
            }
            // The proxy URL is requested only when the proxy is alive and the entity is proxied.
            // Otherwise the source URL is used.
            response = OkHttpManager.initRequest(if (isAlive && data.proxy) proxyUrl else url, availableLength)
            val buffer = ByteArray(4 * 1024)

            if (response!!.isSuccessful) {
                // The length is -1 when the body has no known length.
                val length = response.body()?.contentLength() ?: -1
                if (hasTempFile) {
                    onResume(availableLength, length)
                } else {
                    onStart(0, length)
                }
                fis = response.body()!!.byteStream()
                var len = fis.read(buffer)
                while (len != -1) {
                    // Progress is reported and the chunk stored before the flags are checked, so
                    // the chunk read at cancel or pause still counts. Example: with maxSize 10000
                    // and 4096-byte chunks, the third chunk brings the count to 12288 and ends the
                    // loop.
                    onProgress(len)
                    cache?.append(buffer, len)
                    if (isCancel) {
                        handler.sendEmptyMessage(5)
                        break
                    }
                    currentLength += len.toLong()
                    if (isPause) {
                        LogUtils.i(TAG, "download pause url: $url")
                        onPause()
                        break
                    } else if (currentLength > maxSize) {
                        break
                    }
                    len = fis.read(buffer)
                }
                // Passes whether the cache size equals the starting offset plus the body length.
                // Example: 2000 + 8000 must equal 10000.
                cache?.complete(cache.available() == (availableLength + length))
                // A pause below the cap sends finish only if the cache is complete. Otherwise only
                // the pause message goes out. A cancel sends no finish after its cancel message.
                if (isPause && currentLength <= maxSize) {
                    if (cache != null && cache.isCompleted) {
                        onFinish(false)
                    }
                } else if (!isCancel) {
                    // This branch is reached after a normal end or after passing the cap, and the
                    // flag is true only for the cap. A pause set on the chunk that passes the cap
                    // sends 3 and then 7 with flag 1.
                    onFinish(currentLength > maxSize)
                }
            } else {
                // A failed response reports its text as the error. The finally block still closes
                // everything.
                onError(response.toString())
                return
            }
        } catch (ex: Exception) {
            LogUtils.printStackTrace(ex)
            onError(ex.toString())
        } finally {
            Utils.close(fis)
            // The response is closed only when it has a body.
            if (response?.body() != null) {
                Utils.close(response)
            }
            if (cache != null) {
                cache.close()
            }
        }
    }

    private fun onStart(currentLength: Long, totalLength: Long) {
        val msg = Message.obtain()
        msg.what = 1
        val bundle = Bundle()
        // The lengths are stored as Int because DownloadHandler reads them with getInt.
        bundle.putInt("totalLength", totalLength.toInt())
        bundle.putInt("currentLength", currentLength.toInt())
        msg.data = bundle
        handler.sendMessage(msg)
    }

    private fun onResume(currentLength: Long, totalLength: Long) {
        val msg = handler.obtainMessage(4)
        val bundle = Bundle()
        bundle.putInt("totalLength", totalLength.toInt())
        bundle.putInt("currentLength", currentLength.toInt())
        msg.data = bundle
        handler.sendMessage(msg)
    }

    private fun onProgress(length: Int) {
        val msg = Message.obtain()
        msg.what = 2
        // arg1 holds the byte count of this chunk, which the handler adds to its running length.
        msg.arg1 = length
        handler.sendMessage(msg)
    }

    private fun onError(msg: String) {
        val message = Message.obtain()
        message.what = 8
        // The receiver casts obj to String, so only text may be passed here.
        message.obj = msg
        handler.sendMessage(message)
    }

    private fun onPause() {
        val msg = Message.obtain(handler, 3)
        handler.sendMessage(msg)
    }

    private fun onFinish(cache: Boolean) {
        val msg = Message.obtain(handler, 7)
        // arg1 is 1 when reading stopped after passing maxSize. The handler then looks for the
        // temp file first.
        msg.arg1 = if (cache) 1 else 0
        handler.sendMessage(msg)
    }

    fun pause() {
        log("pause")
        // Nothing is sent until the read loop checks this flag after its current chunk.
        isPause = true
    }

    fun cancel() {
        log("cancel")
        isCancel = true
    }

    private fun log(info: String) {
    }

    companion object {

        private val TAG = DownloadTask::class.java.simpleName
    }
}
