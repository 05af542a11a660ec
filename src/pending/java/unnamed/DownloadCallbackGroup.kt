/*
 * Fans out download callbacks for one URL to the meta callback of each registered DownloadBean, so
 * several requesters can share one download. A bean is added only if its info name equals the
 * group's url, and it is removed by matching info. The callback methods, addBean and removeBean
 * share the group's lock. Some callbacks also report a status event whose suffix depends on
 * whether the first bean is a cache bean.
 */
package unnamed

import java.io.File
import java.util.LinkedList
import com.wellatro.report.ReportProxy

class DownloadCallbackGroup(val url: String, bean: DownloadBean): DownloadCallback {
    val beanList: LinkedList<DownloadBean> = LinkedList()

    init {
        beanList.add(bean)
    }

    @Synchronized
    override fun onProgressUpdate(url: String, progress: Long, totalProgress: Long, speed: Float) {
        beanList.forEach{
            it.meta?.onProgressUpdate(url, progress, totalProgress, speed)
        }
    }

    @Synchronized
    override fun onSpeedChanged(
        url: String,
        progress: Long,
        totalProgress: Long,
        speed: Float
    ) {
        beanList.forEach{
            it.meta?.onSpeedChanged(url, progress, totalProgress, speed)
        }
        reportEvent("start")
    }

    @Synchronized
    override fun onCancel(url: String) {
        beanList.forEach{
            it.meta?.onCancel(url)
        }
    }

    @Synchronized
    override fun onStart(url: String) {
        beanList.forEach{
            it.meta?.onStart(url)
        }
        reportEvent("pause")
    }

    @Synchronized
    override fun onFinish(url: String, file: File) {
        beanList.forEach{
            it.meta?.onFinish(url, file)
        }
        reportEvent("success")
    }

    @Synchronized
    override fun onBuffering(
        url: String,
        progress: Long,
        totalProgress: Long,
        speed: Float
    ) {
        beanList.forEach{
            it.meta?.onBuffering(url, progress, totalProgress, speed)
        }

    }

    @Synchronized
    fun addBean(bean: DownloadBean) {
        // A bean with null info, or with a name other than url, is ignored.
        if (url == bean.info?.name) {
            beanList.add(bean)
        }
    }

    /**
     * Decided by the first bean only: "_cache" if its info is visible, otherwise "_download", also
     * when the list is empty.
     */
    fun getStoragePathSuffix(): String {
        if (beanList.isNotEmpty()) {
            val tmpBean = beanList[0]
            if (isCacheBean(tmpBean)) {
                return "_cache"
            }
        }
        return "_download"
    }

    fun findBean(entity: ExtraInfo): DownloadBean? {
        return beanList.find { entity == it.info }
    }

    /**
     * True only when info is non-null and visible is true.
     */
    fun isCacheBean(bean: DownloadBean): Boolean = bean.info?.visible == true

    @Synchronized
    fun removeBean(entity: ExtraInfo) {
        // Only the first bean with matching info is removed.
        beanList.find { entity ==it.info }?.let {
            beanList.remove(it)
        }
    }

    fun reportEvent(status: String) {
        val application = ApplicationHolder.getApplication()
        if (application != null) {
            // The event value is the status joined with the suffix, e.g. "success_cache".
            ReportProxy.reportActionEvent(application, "download_kit", status + getStoragePathSuffix())
        }
    }

    @Synchronized
    override fun onError(url: String, error: String?) {
        beanList.forEach {
            it.meta?.onError(url, error)
        }
        reportEvent("failed")

        ApplicationHolder.getApplication()?.let {
            // 错误信息最多保留50个字符
            val message = if (error != null && error.length > 50) error.substring(0, 50) else error
            ReportProxy.reportActionEvent(it, "download_kit_failed", message)
        }
    }

}
