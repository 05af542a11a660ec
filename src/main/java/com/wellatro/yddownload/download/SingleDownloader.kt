/*
 * Wraps a shared HttpProxyCacheServer so that downloads and cache files for a URL go through one
 * proxy and one cache folder. The constructor picks the folder and a size limit, and the proxy is
 * built from them only when getProxy, newProxy or execute first needs it. execute builds a handler
 * and a task for a URL, stores both in the data provider under that URL and queues the task on
 * YDThreadPool. pause and cancel later find the handler by the same URL.
 */
package com.wellatro.yddownload.download

import android.content.Context
import android.os.Build
import android.os.StatFs
import android.text.TextUtils
import com.danikula.videocache.HttpProxyCacheServer
import com.danikula.videocache.file.DiskUsage
import com.danikula.videocache.file.FileNameGenerator
import com.wellatro.news.util.LogUtils
import com.wellatro.yddownload.Utils.Utils
import java.io.File

class SingleDownloader(val mDataProvider: IDownloadDataProvider){
    private val cacheRoot: File
    private val fileNameGenerator: FileNameGenerator
    private val diskUsage: DiskUsage
    companion object {
        @JvmField
        val TAG: String = SingleDownloader::class.java.simpleName;
        /**
         * Static, so every instance shares one proxy, and newProxy builds it only while it is
         * null, so the diskUsage and fileNameGenerator of the first instance to build it are the
         * ones used.
         */
        @JvmField
        @Volatile
        var sProxy: HttpProxyCacheServer? = null
    }

    init {
        // The application getter throws until the manager's init has set it, so a SingleDownloader
        // cannot be constructed before then.
        cacheRoot = Utils.getCacheDir(YDDownloadApplication.application!!)
        fileNameGenerator = CacheFileNameGenerator(mDataProvider, cacheRoot)
        var diskUsageByte = 0L
        try {
            // Worked example: with 4096-byte blocks and 1,000,000 free blocks, the limit is
            // 4,096,000,000 × 0.3 = 1,228,800,000 bytes.
            val stat = StatFs(cacheRoot.absolutePath)
            var blockSizeLong = 0L
            var availableBlocks = 0L
            // The Long getters exist from API 18, and older devices use the int getters widened to
            // Long.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                blockSizeLong = stat.blockSizeLong
                availableBlocks = stat.availableBlocksLong
            } else {
                blockSizeLong = stat.blockSize.toLong()
                availableBlocks = stat.availableBlocks.toLong()
            }
            // 缓存上限为可用空间的30%
            diskUsageByte = (blockSizeLong * availableBlocks * 0.3).toLong()
        } catch (e: Exception) {
            LogUtils.printStackTrace(e)
        }
        // Reached when StatFs throws or reports no free space, so the limit is never zero.
        if (diskUsageByte <= 0){
            //默认限制为1G
            diskUsageByte = 1024L * 1024 * 1024
        }
        diskUsage = DiskUsageStrategy(diskUsageByte, 50, mDataProvider)
    }

    fun getCacheRoot(): File {
        return cacheRoot
    }

    fun getProxy(): HttpProxyCacheServer? {
        return sProxy ?: newProxy(YDDownloadApplication.application)
    }

    fun newProxy(context: Context?): HttpProxyCacheServer? {
        // Double-checked locking: the volatile field makes the built proxy visible to other
        // threads. A failed build, including one with a null context, leaves sProxy null, so a
        // later call tries again.
        if (sProxy == null) {
            synchronized(HttpProxyCacheServer::class.java) {
                if (sProxy == null) {
                    try{
                        sProxy = HttpProxyCacheServer.Builder(context!!)
                            .diskUsage(diskUsage)
                            .fileNameGenerator(fileNameGenerator)
                            .build()
                    }catch (e: Exception){
                        LogUtils.printStackTrace(e)
                    }
                }
            }
        }
        return sProxy
    }

    fun start(url: String): SingleDownloader {
        if (TextUtils.isEmpty(url)) {
            return this
        }
        execute(url)
        return this
    }

    fun getFile(url: String, proxy: Boolean): File {
        return File(fileNameGenerator.generate(url, proxy))
    }

    fun getDownloadFile(url: String, proxy: Boolean): File {
        return File(fileNameGenerator.generate(url, proxy) + ".YDDownload")
    }

    fun getCacheFile(url: String, proxy: Boolean): File {
        return File(fileNameGenerator.generate(url, proxy) + ".YDCache")
    }

    fun clearCache(): Boolean {
        var clear = true
        val files = cacheRoot.listFiles()!!
        for (file in files) {
            // Uses a non-short-circuit and, so every entry is still deleted after a failure. The
            // result is true only if all deletions succeed, and true for an empty folder.
            clear = clear and Utils.deleteAllFile(file)
        }
        return clear
    }

    fun execute(url: String) {
        if (getProxy() == null) {
            return
        }
        // Locks on the class, so execute calls from all instances run one at a time.
        synchronized(SingleDownloader::class.java) {
            val entity = mDataProvider.getEntity(url) ?: return
            // Handler and task refer to each other: the task receives handler.handler, then
            // setDownloadTask links the task back to the handler.
            val handler = DownloadHandler(url, mDataProvider, this, entity.proxy)
            mDataProvider.putDownloadHandler(url, handler)
            val task = DownloadTask(
                    entity,
                    handler.handler,
                    getProxy())
            mDataProvider.putDownloadTask(url, task)
            handler.setDownloadTask(task)

            // 准备执行
            entity.proxyUrl = getProxy()!!.getProxyUrl(entity.url)
            LogUtils.i(
                    TAG,
                    "execute: url = "
                    + entity.url
                    + ";\npath = "
                    + entity.path
                    + ";\nname = "
                    + entity.name
                    + ";\nproxyUrl = "
                    + entity.proxyUrl)
            YDThreadPool.threadPoolExecutor.execute(task)
        }
    }

    @Synchronized
    fun pause(url: String) {
        val handler = mDataProvider.getDownloadHandler(url)
        handler?.pause()
    }

    @Synchronized
    fun cancel(url: String, listener: YDDownloadListener?) {
        val handler = mDataProvider.getDownloadHandler(url)
        // With no handler, the provider's entries are dropped and only the caller's listener hears
        // onCancel, not the dispatcher.
        if (handler == null) {
            mDataProvider.remove(url)
            LogUtils.i(TAG, "Download handler is null when cancel")
            listener?.onCancel(url)
        } else {
            LogUtils.i(TAG, "Download handler found when cancel")
            // State 0 is treated as queued but not started. The task is pulled from the executor
            // queue and the dispatcher is told directly; any other state is left to
            // handler.cancel.
            if (handler.currentState == 0) {
                LogUtils.i(TAG, "Download is added but not start when cancel")
                YDThreadPool.threadPoolExecutor.remove(mDataProvider.getDownloadTask(url))
                val dispatcher = mDataProvider.getListenerDispatcher(url)
                dispatcher?.onCancel(url)
                mDataProvider.remove(url)
            } else {
                handler.cancel()
            }
        }
    }

    @Synchronized
    internal fun release() {
    }

    internal fun getProxyUrl(url: String): String {
        // Returns an empty string for an empty URL or when no proxy can be built.
        return if (TextUtils.isEmpty(url) || getProxy() == null) {
            ""
        } else getProxy()!!.getProxyUrl(url)
    }
}
