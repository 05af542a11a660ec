/*
 * Drives the video download cache: it sizes the cache from free disk space, builds a shared local
 * proxy server, and starts, pauses and cancels download tasks for each URL. Each task's controller
 * and runnable are registered in the task DAO. The proxy lives in the companion and is built on
 * first access, so every instance uses the strategy and file namer of whichever instance built it.
 * File names for a URL come from the file namer, with suffixes that mark in-progress and finished
 * downloads.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.os.StatFs
import android.text.TextUtils
import java.io.File
import com.wellatro.news.util.LogUtils

class ProxyCacheManager(private val mDataProvider: DownloadTaskDao) {
    /**
     * Reading the application throws if the holder was never given one, so this class must be
     * constructed after it is set.
     */
    private val cacheDir: File = FileUtils2.getCacheDirectory(ApplicationHolder.getApplication()!!)
    private val fileNamer: FileNamer = CachePathResolver(mDataProvider, cacheDir)
    private val cacheStrategy: CacheStrategy

    companion object {
        val TAG = ProxyCacheManager::class.java.simpleName
        @Volatile private var proxyServer: ClientRequest2? = null
    }

    init {
        var totalSize: Long = 0
        try {
            val stat = StatFs(cacheDir.absolutePath)
            // Before API 18 only the int-based StatFs getters exist, hence the two branches.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
                totalSize =
                    stat.availableBlocks.toLong() * stat.blockSize.toLong()
            } else {
                totalSize =
                    stat.availableBlocksLong * stat.blockSizeLong
            }
            // Example: 10 GB free gives a 3 GB cap; a StatFs failure leaves 0, which falls back to
            // 1073741824 bytes (1 GiB).
            totalSize = (0.3 * totalSize).toLong()
        } catch (e: Exception) {
            LogUtils.printStackTrace(e)
        }
        // 取可用空间的30%作为缓存上限，取不到时使用1G
        totalSize = if (totalSize <= 0) 1073741824L else totalSize

        cacheStrategy = FileCacheLimiter(totalSize, 50, mDataProvider)
    }

    /**
     * 真正创建下载任务的地方
     *
     * @param url      为视频原始地址
     */
    internal fun startDownload(url: String) {
        // Without a proxy server no task is created and the call does nothing.
        this.proxy ?: return
        // Locking on the class serialises task setup across all instances.
        synchronized(ProxyCacheManager::class.java) {
            // Only a URL already recorded in the DAO gets a task; unknown URLs are ignored.
            val entity = mDataProvider.findTask(url)
            if (entity != null) {
                //创建callback来控制和显示下载进度、下载状态
                val handler = DownloadController(url, mDataProvider, this, entity.proxy)
                mDataProvider.putCallback2(url, handler)
                //创建下载任务
                val downloadTask = DownloadRunnable(entity, handler.handler, this.proxy)
                // After both are registered, the runnable is bound to its controller and the
                // entity gets its proxy URL, all before the task reaches the executor.
                mDataProvider.setDownloader(url, downloadTask)
                //将下载任务和handler进行绑定
                handler.downloadTask = downloadTask
                //获取视频url对应的代理url
                entity.proxyUrl = this.proxy!!.getProxyUrl(entity.url)
                LogUtils.d(
                    TAG, "execute: url = ${entity.url};\npath = ${entity.path};" +
                            "\nname = ${entity.name};\nproxyUrl = ${entity.proxyUrl}"
                )
                //开始下载
                DownloadExecutor.getExecutor().execute(downloadTask)
            }
        }
    }

    /**
     * 清除缓存文件
     *
     * @return 方法执行的结果，true表示成功删除缓存文件，否则false
     */
    val isClearCacheFiles: Boolean
        get() {
            val cacheDirs = cacheDir.listFiles()
            var result = true
            for (dir in cacheDirs!!) {
                // The non-short-circuit and means every entry is deleted even after a failure; the
                // result is true only if all deletions succeeded.
                result = result and FileUtils2.deleteRecursive(dir)
            }
            return result
        }

    @Synchronized
    fun release() {
    }

    /**
     * 取消下载任务
     *
     * 找不到下载任务时通过callback回调取消
     */
    @Synchronized
    fun cancel(url: String, callback: DownloadCallback?) {
        val handler = mDataProvider.getCallback(url)
        // With no controller, the DAO entry is dropped and only the caller's callback is told.
        if (handler == null) {
            mDataProvider.remove(url)
            LogUtils.d(TAG, "Download handler is null when cancel")
            callback?.onCancel(url)
        } else {
            LogUtils.d(TAG, "Download handler found when cancel")
            // State 0 means queued but not started, so the runnable is pulled from the executor
            // queue and the recorded callback is notified.
            if (handler.state == 0) {
                LogUtils.d(TAG, "Download is added but not start when cancel")
                DownloadExecutor.getExecutor().remove(mDataProvider.getDownloader(url))
                mDataProvider.getRecord(url)?.onCancel(url)
                mDataProvider.remove(url)
            } else {
                // A running task is cancelled through its controller.
                handler.cancel()
            }
        }
    }

    /**
     * 将url加入任务等待队列，进行预加载
     *
     */
    fun preload(url: String): ProxyCacheManager {
        // An empty URL returns at once; otherwise the task starts now, and the method returns
        // itself for chaining.
        if (TextUtils.isEmpty(url)) {
            return this
        }
        startDownload(url)
        return this
    }

    /**
     * 暂停下载任务
     *
     * @param url 下载任务的url
     */
    @Synchronized
    fun pause(url: String) {
        val handler = mDataProvider.getCallback(url)
        if (handler != null) {
            handler.pause()
        }
    }

    /**
     * 根据url与相应路径，返回正在下载任务的videoCacheFile
     */
    fun getDownloadFile(url: String, videoCache: Boolean): File {
        // This uses the same base name as getBaseFile; .YDDownload marks an unfinished download
        // and .YDCache a finished one.
        return File(fileNamer.getFileName(url, videoCache) + ".YDDownload")
    }

    /**
     * 根据url与相应路径，返回不带后缀的文件
     */
    fun getBaseFile(url: String, videoCache: Boolean): File {
        return File(fileNamer.getFileName(url, videoCache))
    }

    /**
     * 根据url与相应路径，返回下载完成任务的videoCacheFile
     */
    fun getCacheFile(url: String, videoCache: Boolean): File {
        return File(fileNamer.getFileName(url, videoCache) + ".YDCache")
    }

    fun getCacheDir(): File {
        return cacheDir
    }

    val proxy: ClientRequest2?
        get() {
            // The first access builds the shared server, using the context from ApplicationHolder.
            if (proxyServer == null) {
                createProxyServer(ApplicationHolder.getApplication())
            }
            return proxyServer
        }

    fun getProxyUrl2(url: String): String {
        // Returns an empty string for an empty URL or when no proxy could be built.
        return if (!TextUtils.isEmpty(url) && proxy != null) {
            proxy!!.getProxyUrl(url)
        } else {
            ""
        }
    }

    private fun createProxyServer(context: Context?): ClientRequest2? {
        if (proxyServer == null) {
            // Double-checked locking on the volatile companion field ensures a single server. If
            // building throws, the error is logged, the field stays null and the next access tries
            // again.
            synchronized(ClientRequest2::class.java) {
                if (proxyServer == null) {
                    try {
                        proxyServer = ClientRequest2.Builder(context!!)
                            .setCacheStrategy(cacheStrategy)
                            .setFileNamer(fileNamer)
                            .build()
                    } catch (e: Exception) {
                        LogUtils.printStackTrace(e)
                    }

                }
            }
        }
        return proxyServer
    }
}
