package unnamed

import android.text.TextUtils
import com.wellatro.yddownload.data.DownloadEntity

class DownloadRequestBuilder {
    private var url: String? = null
    private var path: String? = null
    private var name: String? = null
    private var resumable = false
    private var wifiOnly = false
    private var maxSize = Long.MAX_VALUE
    private var interval = 0L
    private var forceDownload = false

    /**
     * 不论网络环境如何，强制下载
     */
    fun setForceDownload(forceDownload: Boolean): DownloadRequestBuilder {
        this.forceDownload = forceDownload
        return this
    }

    /**
     * 设置下载URL
     */
    fun setUrl(url: String): DownloadRequestBuilder {
        this.url = url
        return this
    }

    /**
     * 设置下载存储路径
     */
    fun setPath(path: String): DownloadRequestBuilder {
        this.path = path
        return this
    }

    /**
     * 设置文件名称
     */
    fun setName(name: String): DownloadRequestBuilder {
        this.name = name
        return this
    }

    /**
     * 是否使用断点续传
     */
    fun setResumable(resumable: Boolean): DownloadRequestBuilder {
        this.resumable = resumable
        return this
    }

    /**
     * 是否只允许在WIFI网络下载
     */
    fun setWifiOnly(wifiOnly: Boolean): DownloadRequestBuilder {
        this.wifiOnly = wifiOnly
        return this
    }

    /**
     * 最大支持下载文件大小
     */
    fun setMaxSize(maxSize: Long): DownloadRequestBuilder {
        this.maxSize = maxSize
        return this
    }

    /**
     * 设置状态上报间隔
     */
    fun setInterval(interval: Long): DownloadRequestBuilder {
        this.interval = interval
        return this
    }

    /**
     * The entity's slots, in DownloadEntityBuilder's order: url, path, interval to validate, name,
     * resumable to isCache, wifiOnly to proxy, maxSize to maxLength and forceDownload to
     * absolutePath. Only url is required;
     * everything else keeps its default, such as maxSize Long.MAX_VALUE and interval 0.
     */
    fun build(): DownloadEntity {
        if (TextUtils.isEmpty(url)) {
            throw RuntimeException("下载 url 不能为空")
        }
        val entity = DownloadEntity()
        entity.url = url
        entity.path = path
        entity.validate = interval
        entity.name = name
        entity.isCache = resumable
        entity.proxy = wifiOnly
        entity.maxLength = maxSize
        entity.absolutePath = forceDownload
        return entity
    }

}
