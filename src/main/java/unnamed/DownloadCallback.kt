package unnamed

import java.io.File

/**
 * Events for one download, keyed by its original url. onFinish hands over the local cache file,
 * and onError may carry a null message.
 */
interface DownloadCallback {
    /**
     * 进度更新回调
     *
     * @param url 原始url
     * @param current 当前进度
     * @param total 总大小
     */
    fun onProgressUpdate(url: String, current: Long, total: Long, percent: Float)

    /**
     * 网速更新回调
     *
     * @param url 原始url
     * @param s 当前网速
     * @param total 总大小
     */
    fun onSpeedChanged(url: String, current: Long, total: Long, s: Float)

    /**
     * 缓存进度回调
     *
     * @param url 原始url
     * @param current 当前进度
     * @param total 总大小
     */
    fun onBuffering(url: String, current: Long, total: Long, percent: Float)

    /**
     * 缓存完成
     *
     * @param file 该url的本地缓存文件
     * @param url 原始url
     */
    fun onFinish(url: String, file: File)

    /**
     * 任务开始
     */
    fun onStart(url: String)

    /**
     * 下载错误回调
     */
    fun onError(url: String, error: String?)

    /**
     * 缓存任务取消
     */
    fun onCancel(url: String)
}
