/*
 * Keeps a file cache within a maximum total size and file count. add only queues work on a
 * single-thread executor, so trims run one at a time, in order, off the caller's thread. Each trim
 * touches the new file, walks the sorted cache list and deletes entries until both limits hold,
 * updating each deleted entry's record through the DAO.
 */
package unnamed

import java.io.File
import java.util.concurrent.Callable
import java.util.concurrent.Executors

import kotlin.Pair

class FileCacheLimiter(
    private val maxSize: Long,
    private val maxCount: Int,
    private val dataProvider: DownloadTaskDao
) : CacheListener {

    companion object {
        private val TAG = FileCacheLimiter::class.java.simpleName
    }

    init {
        if (maxCount <= 0) {
            throw IllegalArgumentException("Max count must be positive number!")
        }

        if (maxSize <= 0) {
            throw IllegalArgumentException("Max size must be positive number!")
        }
    }

    private val executor = Executors.newSingleThreadExecutor()

    override fun add(file: File) {
        executor.submit(FileTask(file))
    }

    private inner class FileTask(val file: File) : Callable<Void?> {
        override fun call(): Void? {
            recordAndTrim(file)
            return null
        }
    }

    private fun isWithinLimits(totalSize: Long, totalCount: Int, endTime: Long): Boolean {
        // A validate time still in the future exempts the entry from deletion, but its size and
        // count still count toward the totals.
        return if (endTime == 0L || endTime <= System.currentTimeMillis()) {
            maxCount >= 0 && maxCount >= totalCount && maxSize >= 0 && maxSize >= totalSize
        } else {
            true
        }
    }

    private fun totalSize(resQueue: List<Pair<File, ExtraInfo>>): Long {
        var result = 0L

        for (pair in resQueue) {
            result += pair.first.length()
        }
        return result
    }

    private fun recordAndTrim(newlyCacheFile: File) {
        CacheFileUtils.updateModifiedTime(newlyCacheFile)
        trim(CacheFileUtils.getSortedCacheFiles(dataProvider))
    }

    private fun trim(resQueue: List<Pair<File, ExtraInfo>>) {
        var totalSize = totalSize(resQueue)
        var totalCount = resQueue.size
        for (pair in resQueue) {
            val file = pair.first
            // For example, with maxCount 3 and 5 expired files, the first two in list order are
            // deleted; totalCount then reaches 3, the check passes, and the rest stay.
            if (!isWithinLimits(totalSize, totalCount, pair.second.validate)) {
                val length = file.length()
                // A failed delete ends the whole pass, so later entries wait for the next add.
                if (!file.delete()) {
                    break
                }
                dataProvider.updateTask(pair.second)
                totalCount--
                totalSize -= length
            }
        }
    }
}
