/*
 * Orders cached video files for eviction and refreshes file modification times. getCacheFileList
 * collects the existing file of each cache entity and sorts the list with VideoCacheComparator.
 * setLastModifiedNow falls back to modify when setLastModified fails; modify either rewrites the
 * last byte or recreates an empty file.
 */
package com.wellatro.yddownload.download

import com.wellatro.news.util.LogUtils
import com.wellatro.yddownload.data.DownloadEntity
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.util.Collections
import java.util.Comparator
import java.util.Date
import java.util.LinkedList

/**
 * 提供视频缓存评估的通用方法。
 */
object VideoCacheFiles {

    @JvmField
    val TAG: String = VideoCacheFiles::class.java.simpleName

    /**
     * validTime is read as an epoch-millisecond deadline. A file modified four days ago is invalid
     * even before that deadline.
     */
    fun isValid(file: File, validTime: Long): Boolean {
        val timeNow = System.currentTimeMillis()
        val modifyTime = file.lastModified()
        val survivalTime = timeNow - modifyTime
        // 最长保留3天
        return timeNow <= validTime && survivalTime <= 259200000L
    }

    class VideoCacheComparator : Comparator<Pair<File, DownloadEntity>> {
        override fun compare(lhs: Pair<File, DownloadEntity>, rhs: Pair<File, DownloadEntity>): Int {
            var order = 0
            // A valid lhs adds 1 and a valid rhs subtracts 1. An invalid A against a valid B gives
            // -1, so A sorts first; equal validity gives 0 and falls through to the tie-breaks.
            order += if (VideoCacheFiles.isValid(lhs.first,lhs.second.validate.toLong())) 1 else 0
            order += if (VideoCacheFiles.isValid(rhs.first,rhs.second.validate.toLong())) -1 else 0
            // The older modification time sorts first. Equal times put the larger file first,
            // because compareSize returns the reversed order.
            if (order == 0) order = compareTime(lhs.first.lastModified(), rhs.first.lastModified()) * 1
            if (order == 0) order = compareSize(lhs.first.length(), rhs.first.length())

            return order
        }

        fun compareSize(first: Long, second: Long): Int {
            return if (first < second) 1 else if (first == second) 0 else -1
        }

        fun compareTime(first: Long, second: Long): Int {
            return if (first < second) -1 else if (first == second) 0 else 1
        }
    }

    fun getCacheFileList(dataProvider : IDownloadDataProvider): List<Pair<File, DownloadEntity>> {
        val resultList: MutableList<Pair<File, DownloadEntity>> = LinkedList()
        // Only cache entities count, and each path comes from YDDownloadManager's getFile with the
        // proxy flag set.
        for (entity in dataProvider.allList) {
            if (entity.isCache) {
                addFileToList(resultList, YDDownloadManager.instance.getFile(entity.url, true), entity)
            }
        }
        //失效的排在前面，其次按修改时间、大小排序
        Collections.sort(resultList,VideoCacheComparator())
        return resultList
    }

    fun addFileToList(result: MutableList<Pair<File, DownloadEntity>>?, file: File?, entity: DownloadEntity) {
        // Missing files and directories are skipped, so the list may be shorter than the entity
        // count.
        if (result != null && file != null && file.exists() && file.isFile) {
            result.add(Pair(file, entity))
        }
    }

    @Throws(IOException::class)
    fun setLastModifiedNow(file: File) {
        if (!file.exists()) {
            return
        }
        val now = System.currentTimeMillis()
        if (!file.setLastModified(now)) {
            modify(file)
            // Warns only when the fallback still left the time earlier than now.
            if (file.lastModified() < now) {
                LogUtils.w(
                        TAG,
                        "Last modified date " +
                                Date(file.lastModified()) +
                                " is not set for file" +
                                file.absolutePath
                )
            }
        }
    }

    @Throws(IOException::class)
    fun modify(file: File) {
        val length = file.length()
        // An empty file has no last byte to seek to, so it is deleted and created again instead.
        if (length == 0L) {
            recreateZeroSizeFile(file)
            return
        }
        // Mode rwd writes content to storage synchronously. The byte written is the one just read,
        // so the content stays the same.
        val raf = RandomAccessFile(file,"rwd")
        // 重写最后一个字节以更新修改时间
        raf.seek(length - 1)
        val lastByte = raf.readByte()
        raf.seek(length - 1)
        raf.write(lastByte.toInt())
        raf.close()
    }

    @Throws(IOException::class)
    fun recreateZeroSizeFile(file: File) {
        if (!file.delete() || !file.createNewFile()) {
            throw IOException("Error recreate zero-size file $file")
        }
    }
}
