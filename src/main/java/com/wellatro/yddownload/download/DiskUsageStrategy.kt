/*
 * Puts size and count limits on cached files for the video cache library. Each touch queues a job
 * on one background thread that refreshes the file's modification time and then trims the
 * provider's cache list. Trimming walks the list in order and deletes entries that have no
 * validity time or have expired, until the count and total size fit the limits. Each deleted entry
 * is also removed from the provider.
 */
package com.wellatro.yddownload.download

import com.danikula.videocache.file.DiskUsage
import com.wellatro.yddownload.data.DownloadEntity
import java.io.File
import java.io.IOException
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Both limits must be positive, or the constructor throws an IllegalArgumentException.
 */
class DiskUsageStrategy(private val mMaxSize: Long, private val mMaxCount: Int,private val dataProvider:IDownloadDataProvider) :
    DiskUsage {
    companion object{
        private val TAG = DiskUsageStrategy::class.java.simpleName
    }

    /**
     * A single thread runs touches and trims one at a time, in the order they were submitted.
     */
    private val workerThread = Executors.newSingleThreadExecutor()

    init {
        if (mMaxCount <= 0) {
            throw IllegalArgumentException("Max count must be positive number!")
        }
        if (mMaxSize <= 0) {
            throw IllegalArgumentException("Max size must be positive number!")
        }
    }

    @Throws(IOException::class)
    override fun touch(file: File) {
        // Returns as soon as the job is queued, and the returned Future is not kept, so errors
        // from the background job never reach the caller.
        workerThread.submit(TouchCallable(file))
    }

    /**
     * File.length gives 0 for a file that does not exist, so missing files add nothing to the
     * total.
     */
    private fun countTotalSize(files: List<Pair<File, DownloadEntity>>): Long {
        var totalSize: Long = 0
        for (file in files) {
            totalSize += file.first.length()
        }
        return totalSize
    }

    @Throws(IOException::class)
    private fun touchInBackground(file: File) {
        val files = VideoCacheFiles
        files.setLastModifiedNow(file)
        // The list is read again after the time update, so trim sees the current set of entries.
        trim(files.getCacheFileList(dataProvider))
    }

    /**
     * A true result keeps the file. For example, with a count limit of 3 and 4 counted files, an
     * expired entry is rejected, while an entry whose validity time is still in the future stays
     * whatever the totals are.
     */
    private fun accept(totalSize: Long, count: Int, validate: Long): Boolean {
        // validate为0或已过期时，按数量和大小上限判断；未过期的文件始终保留
        if (validate == 0L || validate <= System.currentTimeMillis()) {
            return mMaxCount >= 0 && mMaxCount >= count &&
                    mMaxSize >= 0 && mMaxSize >= totalSize
        }
        return true
    }

    /**
     * trim缓存文件
     *
     * @param files
     */
    private fun trim(files: List<Pair<File, DownloadEntity>>) {
        // The totals start from all listed files and shrink as files are deleted, so deletion
        // stops once the remaining files fit.
        var totalSize = countTotalSize(files)
        var count = files.size
        for (file in files) {
            val validate = file.second.validate
            // List order decides which eligible files are deleted first.
            if (accept(totalSize, count, validate.toLong())) continue
            val fileSize = file.first.length()
            val deleted = file.first.delete()
            if (deleted) {
                dataProvider.removeItem(file.second)
                count--
                totalSize -= fileSize
            } else {
                // The loop stops at the first failed delete, which leaves the running totals
                // matching the files that are still present.
                break
            }
        }
    }

    /**
     * This is an inner class so that it can call touchInBackground on its outer strategy when the
     * executor runs it.
     */
    private inner class TouchCallable(val file: File) :
        Callable<Void?> {
        @Throws(Exception::class)
        override fun call(): Void? {
            touchInBackground(file)
            return null
        }

    }
}
