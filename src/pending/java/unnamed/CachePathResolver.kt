/*
 * Maps a URL to local file paths through DownloadTaskDao. The base name comes from createFileName
 * and goes under cacheRoot unless the stored task is enabled. resolvePath then picks the
 * ".YDCache" path for a visible task and the ".YDDownload" path otherwise. The two FileNamer
 * methods delegate to these.
 */
package unnamed

import java.io.File

internal class CachePathResolver(
        private val dataProvider: DownloadTaskDao,
        private val cacheRoot: File
) : FileNamer {

    companion object {
        val TAG = CachePathResolver::class.java.simpleName
    }

    override fun getFilePath(url: String, isRedirected: Boolean) = getCachePath(url, isRedirected)

    override fun getResolvedPath(url: String, isRedirected: Boolean) = resolvePath(url, isRedirected)

    internal fun getCachePath(url: String, isRedirected: Boolean): String {
        return getFile(url, dataProvider.createFileName(url, 0, isRedirected)).absolutePath
    }

    internal fun getCacheFilePath(url: String, isRedirected: Boolean): String {
        val cachePath = getCachePath(url, isRedirected)

        val array = StringBuilder(cachePath)
        array.append(".YDCache")

        return array.toString()
    }

    internal fun getDownloadFilePath(url: String, isRedirected: Boolean): String {
        val cachePath = getCachePath(url, isRedirected)

        val array = StringBuilder(cachePath)
        array.append(".YDDownload")

        return array.toString()
    }

    internal fun resolvePath(url: String, isRedirected: Boolean): String {
        val entity = dataProvider.findTask(url)
        // A URL with no stored task counts as not visible and gets the download path.
        return if (entity?.visible == true) getCacheFilePath(url, isRedirected) else getDownloadFilePath(url, isRedirected)
    }

    internal fun getFile(url: String, fileName: String): File {
        // A URL with no stored task also falls under cacheRoot.
        val entity = dataProvider.findTask(url)
        // enabled 的任务直接使用文件名作为路径，其余放在缓存根目录下
        return if (entity?.enabled == true) File(fileName) else File(cacheRoot, fileName)
    }
}
