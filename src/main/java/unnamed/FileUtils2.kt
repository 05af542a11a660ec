/*
 * Provides stateless helpers for closing streams, deleting single files and whole trees, choosing
 * a cache directory and computing download progress. Each method works only on its own arguments.
 */
package unnamed

import android.content.Context
import java.io.Closeable
import java.io.File
import java.io.IOException

/**
 * 封装一系列文件和文件夹操作方法
 */
object FileUtils2 {
    /**
     * 关闭io，不抛出异常
     * @param closeable closeable
     */
    fun closeQuietly(closeable: Closeable?) {
        // A null closeable does nothing, and an IOException from close is printed and swallowed.
        try {
            closeable?.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * 递归删除文件或者文件夹
     * @param file  file 文件  or 文件夹
     * @return true 删除成功, false 删除失败
     */
    fun deleteRecursive(file: File?): Boolean {
        if (file != null && file.exists()) {
            // Returns false if anything fails to delete, and any parts deleted before the failure
            // stay deleted.
            return file.deleteRecursively()
        }
        return false
    }

    /**
     * delete file
     * @param files files
     */
    fun deleteAll(vararg files: File) {
        for (file in files) {
            // The result of each delete is ignored, so a missing or undeletable file is skipped
            // and the loop goes on.
            deleteFile(file)
        }
    }

    /**
     * delete file
     * @param file file
     */
    fun deleteFile(file: File?): Boolean {
        if (file == null || !file.exists()) {
            return false
        }
        return file.delete()
    }

    fun getCacheDirectory(context: Context): File {
        var appCacheDir: File? = context.externalCacheDir
        // Falls back from the external cache to the internal files directory and then to the cache
        // directory, and creates whichever directory is chosen if it is missing.
        if (appCacheDir == null) {
            appCacheDir = context.filesDir
        }
        if (appCacheDir == null) {
            appCacheDir = context.cacheDir
        }
        if (appCacheDir == null) {
            appCacheDir = File(context.filesDir, "download")
        }
        if (!appCacheDir.exists()) {
            appCacheDir.mkdirs()
        }
        return appCacheDir
    }

    /**
     * 进度百分比
     * @param downloadLength    已下载大小
     * @param totalLength       文件大小
     */
    fun getProgressPercent(downloadLength: Long, totalLength: Long): Float {
        // Any downloaded length at or past the total gives 100. For example, 512 of 2048 gives
        // 25.0, and 0 of a 0 total gives 100 through the first branch.
        return if (downloadLength >= totalLength) 100.0f
        else downloadLength.toFloat() / totalLength * 100
    }
}
