/*
 * Writes a Bitmap as a PNG file into a twoLevelCache folder under the app's external cache
 * directory, named from the current date and time. It returns the file's absolute path, or an
 * empty string when there is no cache directory or when opening or compressing throws. The private
 * constructor leaves the companion's function as the only way in.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.newheat.widget

import android.content.Context
import android.graphics.Bitmap
import com.wellatro.news.util.LogUtils
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.util.Date

class FileUtilExtra private constructor() {
    companion object {

        /**
         * 保存Bitmap到文件return 保存文件的路径
         */
        fun saveBitmapPrivate(context: Context, bitmap: Bitmap): String {
            // Date.year counts from 1900 and month from 0. The fields are joined without separators,
            // those after the year zero-padded. Saves in the same second get the same name.
            val date = Date()
            val str =
                String.format("yidian_%d%02d%02d%02d%02d%02d", date.year, date.month, date.date, date.hours, date.minutes, date.seconds)
            // A null external cache directory ends the call before any folder or file is created.
            val dir = context.getExternalCacheDir() ?: return ""
            val file = dir.absolutePath + "/twoLevelCache/$str.png"
            val path = dir.absolutePath + "/twoLevelCache"
            val filePath = File(path)
            if (!filePath.exists()) {
                filePath.mkdirs()
            }
            val v_file = File(file)
            // An existing file with the same name, such as one saved earlier in the same second,
            // is deleted first so the new image replaces it.
            if (v_file.exists()) {
                v_file.delete()
            }
            var fos: OutputStream? = null
            try {
                fos = FileOutputStream(v_file)
                // PNG is lossless, so the quality value of 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                fos.flush()
                fos.close()
                return file
            } catch (e: Exception) {
                LogUtils.printStackTrace(e)
            } finally {
                if (fos != null) {
                    fos.close()
                }
            }
            // Reached only when the try block throws; the error has already been logged, and the
            // caller gets an empty string.
            return ""
        }


    }
}
