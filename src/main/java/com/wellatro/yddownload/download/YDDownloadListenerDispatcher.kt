/*
 * Fans the download callbacks for one URL out to every DownloadItem registered for it and logs
 * analytics events through ReportProxy. Each callback holds the instance lock, which addBean and
 * remove also take, and skips items without a listener. The start, pause, finish and error
 * callbacks also report an action, suffixed by whether the first item is a cache entry.
 */
package com.wellatro.yddownload.download

import com.wellatro.report.ReportProxy
import com.wellatro.yddownload.data.DownloadEntity
import com.wellatro.yddownload.data.DownloadItem
import java.io.File
import java.util.LinkedList

class YDDownloadListenerDispatcher(
        private val url: String, bean: DownloadItem
) : YDDownloadListener {
    private val beanList = LinkedList<DownloadItem>()

    /**
     * The constructor's item is added without the URL check that addBean applies.
     */
    init {
        beanList.add(bean)
    }

    override fun onStart(url: String, currentSize: Long, totalSize: Long, progress: Float) {
        synchronized(this) {
            for (bean in beanList) {
                if (bean.listener != null) {
                    bean.listener!!.onStart(url, currentSize, totalSize, progress)
                }
            }
            report("start")
        }
    }

    override fun onProgress(url: String, currentSize: Long, totalSize: Long, progress: Float) {
        synchronized(this) {
            for (bean in beanList) {
                if (bean.listener != null) {
                    bean.listener!!.onProgress(url, currentSize, totalSize, progress)
                }
            }
        }
    }

    override fun onPause(url: String) {
        synchronized(this) {
            for (bean in beanList) {
                if (bean.listener != null) {
                    bean.listener!!.onPause(url)
                }
            }
            report("pause")
        }
    }

    override fun onResume(url: String, currentSize: Long, totalSize: Long, progress: Float) {
        synchronized(this) {
            for (bean in beanList) {
                if (bean.listener != null) {
                    bean.listener!!.onResume(url, currentSize, totalSize, progress)
                }
            }
        }
    }

    override fun onCancel(url: String) {
        synchronized(this) {
            for (bean in beanList) {
                if (bean.listener != null) {
                    bean.listener!!.onCancel(url)
                }
            }
        }
    }

    override fun onFinish(url: String, file: File) {
        synchronized(this) {
            for (bean in beanList) {
                if (bean.listener != null) {
                    bean.listener!!.onFinish(url, file)
                }
            }
            report("success")
        }
    }

    override fun onError(url: String, error: String?) {
        synchronized(this) {
            for (bean in beanList) {
                if (bean.listener != null) {
                    bean.listener!!.onError(url, error)
                }
            }
            report("failed")
            if (YDDownloadApplication.application != null) {
                var err = error
                // Only the first 50 characters are sent, so an 80-character message is cut to
                // characters 0 to 49.
                if (error != null && error.length > 50) {
                    err = error.substring(0, 50)
                }
                ReportProxy.logEvent(
                        YDDownloadApplication.application,
                        "download_kit_failed",
                        err
                )
            }
        }
    }

    @Synchronized
    fun addBean(bean: DownloadItem) {
        // Items whose data is null or whose URL differs are ignored.
        if (url == bean.data?.url) {
            beanList.add(bean)
        }
    }

    /**
     * Matches by DownloadEntity equality and returns the first match, or null.
     */
    fun getBean(entity: DownloadEntity): DownloadItem? {
        for (bean in beanList) {
            if (entity == bean.data) {
                return bean
            }
        }
        return null
    }

    @Synchronized
    fun remove(entity: DownloadEntity) {
        for (bean in beanList) {
            if (entity == bean.data) {
                // Returning right after the removal means the loop's iterator is never advanced
                // again, so no ConcurrentModificationException is raised.
                beanList.remove(bean)
                return
            }
        }
    }

    fun report(action: String) {
        if (YDDownloadApplication.application != null) {
            ReportProxy.logEvent(
                    YDDownloadApplication.application,
                    "download_kit",
                    action + extension()
            )
        }
    }

    fun extension(): String {
        // Only the first item decides, and an empty list gives _download, so a cache download's
        // start is reported as start_cache.
        if (beanList.isNotEmpty() && isCache(beanList[0])) {
            return "_cache"
        }
        return "_download"
    }

    fun isCache(bean: DownloadItem): Boolean {
        // Null data counts as not cache.
        return bean.data?.isCache ?: false
    }


}
