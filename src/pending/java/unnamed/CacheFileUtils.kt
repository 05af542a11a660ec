/*
 * Manages the download cache's files: it collects the files of cached tasks from the task DAO and
 * orders them by freshness, age and size. It also refreshes a file's modification time, which that
 * ordering depends on. When the file system refuses setLastModified, touchFile and
 * recreateEmptyFile act as the fallback.
 */
package unnamed

import com.wellatro.yddownload.download.YDDownloadManager
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.util.Collections
import java.util.Comparator
import java.util.Date
import java.util.LinkedList
import com.wellatro.news.util.LogUtils

object CacheFileUtils {

    private val TAG = CacheFileUtils::class.java.simpleName

    private fun addIfValid(list: MutableList<Pair<File, ExtraInfo>>?, file: File?, url: ExtraInfo) {
        // Missing files and directories are skipped, so only existing regular files enter the
        // list.
        if (null != list && null != file && file.exists() && file.isFile) {
            list.add(Pair(file, url))
        }
    }

    /**
     * 获取所有的缓存文件并进行排序
     */
    fun getSortedCacheFiles(dataProvider: DownloadTaskDao): List<Pair<File, ExtraInfo>> {
        val sortedFiles = LinkedList<Pair<File, ExtraInfo>>()

        for (item in dataProvider.taskList) {
            if (item.isCache) {
                // Only tasks flagged as cache are looked up, through the download manager's cache
                // file path.
                addIfValid(sortedFiles, YDDownloadManager.get().getCacheFile(item.url, true), item)
            }
        }

        // After sorting, stale files come first, then older before newer, then larger before
        // smaller.
        Collections.sort(sortedFiles, FileAgeComparator())

        return sortedFiles
    }

    // 未过期且三天内修改过的文件视为有效
    private fun isFresh(file: File, endTime: Long): Boolean {
        val now = System.currentTimeMillis()
        val lastModifiedDiff = now - file.lastModified()

        // 259200000 ms is 3 days; endTime is compared with current epoch milliseconds, and both
        // conditions must hold.
        return now <= endTime && lastModifiedDiff <= 259200000L
    }

    @Throws(IOException::class)
    private fun touchFile(file: File) {
        val length = file.length()
        if (length == 0L) {
            recreateEmptyFile(file)
            return
        }
        // Rewriting the last byte with its own value in rwd mode forces a write, which moves the
        // modification time without changing the content.
        val raf = RandomAccessFile(file, "rwd")
        raf.seek(length - 1)
        val readByte = raf.readByte()
        raf.seek(length - 1)
        raf.write(readByte.toInt())
        raf.close()
    }

    @Throws(IOException::class)
    private fun recreateEmptyFile(file: File) {
        if (!file.delete() || !file.createNewFile()) {
            throw IOException("Error recreate zero-size file $file")
        }
    }

    @Throws(IOException::class)
    fun updateModifiedTime(file: File) {
        if (file.exists()) {
            val now = System.currentTimeMillis()
            val success = file.setLastModified(now)
            if (!success) {
                touchFile(file)
                // This only logs when even the rewrite failed to move the time forward; no
                // exception is raised.
                if (file.lastModified() < now) {
                    LogUtils.v(TAG, "Last modified date " + Date(file.lastModified()) + " is not set for file" + file.absolutePath)
                }
            }
        }
    }

    // 根据文件最后修改时间进行排序
    private class FileAgeComparator : Comparator<Pair<File, ExtraInfo>> {

        override fun compare(lhs: Pair<File, ExtraInfo>, rhs: Pair<File, ExtraInfo>): Int {
            var result: Int = 0
            // Example: lhs fresh and rhs stale gives 1, so lhs sorts after rhs; both fresh or both
            // stale give 0 and fall through to the age check.
            result += if (isFresh(lhs.first, lhs.second.validate)) 1 else 0
            result += if (isFresh(rhs.first, rhs.second.validate)) -1 else 0

            if (result == 0) {
                result = compareModifiedAsc(lhs.first.lastModified(), rhs.first.lastModified())
            }
            if (result == 0) {
                result = compareSizeDesc(lhs.first.length(), rhs.first.length())
            }

            return result
        }

        fun compareSizeDesc(lLeft: Long, lRight: Long): Int {
            return if (lLeft < lRight) 1 else if (lLeft == lRight) 0 else -1
        }

        fun compareModifiedAsc(lLeft: Long, lRight: Long): Int {
            return if (lLeft < lRight) -1 else if (lLeft == lRight) 0 else 1
        }
    }
}
