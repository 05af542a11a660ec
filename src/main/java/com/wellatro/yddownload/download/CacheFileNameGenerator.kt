/*
 * Turns a URL into cache file paths for the video cache library. The final path comes from the
 * data provider's file name and is placed under the cache root, unless the entity is marked
 * absolute. The temporary name adds a suffix that depends on whether the entity is a cache entry
 * or a download.
 */
package com.wellatro.yddownload.download

import com.danikula.videocache.file.FileNameGenerator
import com.wellatro.yddownload.data.DownloadEntity
import java.io.File

internal class CacheFileNameGenerator(
    private val mDataProvider: IDownloadDataProvider,
    private val mCacheRoot: File
) : FileNameGenerator {

    companion object {
        private val TAG: String = CacheFileNameGenerator::class.java.simpleName
    }

    /**
     * 下载缓存
     */
    override fun generate(url: String?, proxy: Boolean?): String {
        // Both url and proxy must be non-null, or the !! operators throw a NullPointerException.
        val file = getFileInternal(url!!, mDataProvider.getFile(url, 0, proxy!!))
        return file.absolutePath
    }

    /**
     * 从视频代理流媒体缓存文件名，用于临时文件名即".part"下载中的文件名
     *
     * @param url    待缓存的url
     * @param proxy 是否是代理url
     * @return 用于缓存的文件名，同generate()方法，增加后缀
     */
    override fun generateTemp(url: String?, proxy: Boolean?): String {
        // When no entity is found, or its isCache is not true, the download suffix is used. So a
        // final path of "/root/a" becomes "/root/a.YDDownload" unless the entity is a cache entry.
        val entity = mDataProvider.getEntity(url!!)
        return if (entity?.isCache == true) generateCache(
            url,
            proxy!!
        ) else generateDownload(url, proxy!!)
    }

    /**
     * 生成下载文件名
     */
    fun generateDownload(url: String, proxy: Boolean): String {
        // The suffix keeps a download that is still in progress apart from the finished file at
        // the path generate returns.
        return generate(url, proxy) + ".YDDownload"
    }

    /**
     * 生成缓存文件名
     */
    fun generateCache(url: String, proxy: Boolean): String {
        // This is the same as generateDownload, but the suffix marks cache entries.
        return generate(url, proxy) + ".YDCache"
    }

    /**
     * 获取缓存文件
     *
     * @param url      待处理的url
     * @param filename 已生成的缓存文件名
     */
    private fun getFileInternal(url: String, filename: String): File {
        val entity = mDataProvider.getEntity(url)
        // When absolutePath is true, the provider's name is used as the full path. Otherwise
        // File(parent, child) resolves it under the cache root.
        return if (entity?.absolutePath == true) File(filename) else File(mCacheRoot, filename)
    }

}
