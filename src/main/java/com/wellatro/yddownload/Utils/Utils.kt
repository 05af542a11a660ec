/*
 * Provides file helpers for the download code: it picks and creates a cache directory, closes
 * streams without throwing, deletes single files, lists of files or whole trees, and turns byte
 * counts into a progress percentage.
 */
package com.wellatro.yddownload.Utils

import android.content.Context
import java.io.Closeable
import java.io.File
import java.io.IOException

internal object Utils {
    /**
     * The directories are tried in a fixed order: external cache, then the app files directory,
     * then the internal cache. The chosen directory is created when it does not exist yet.
     */
    fun getCacheDir(context: Context): File {
        var cacheDir = context.externalCacheDir
        if (cacheDir == null) {
            cacheDir = context.filesDir
        }
        if (cacheDir == null) {
            cacheDir = context.cacheDir
        }
        if (cacheDir == null) {
            cacheDir = File(context.filesDir, "download")
        }
        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        }
        return cacheDir
    }

    /**
     * A null argument is ignored, and an IOException from close is printed and then swallowed, so
     * callers can use this in cleanup paths.
     */
    fun close(closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Returns false for null or for a file that does not exist. Otherwise it returns the result of
     * File.delete.
     */
    fun deleteSingleFile(file: File?): Boolean {
        return if (file != null && file.exists()) {
            file.delete()
        } else false
    }

    /**
     * deleteRecursively also removes everything inside the directory, and it returns false if any
     * part could not be deleted.
     */
    fun deleteAllFile(dir: File?): Boolean {
        return if (dir != null && dir.exists()) {
            dir.deleteRecursively()
        } else false
    }

    fun deleteMultiFiles(vararg files: File?) {
        for (file in files) {
            deleteSingleFile(file)
        }
    }


    /**
     * For example, 50 of 200 gives 25f. Any current value at or above total gives 100, so 0 of 0
     * gives 100 instead of dividing by zero.
     */
    fun getPercentage(current: Long, total: Long): Float {
        return if (current >= total) 100f else current.toFloat() / total * 100
    }
}
