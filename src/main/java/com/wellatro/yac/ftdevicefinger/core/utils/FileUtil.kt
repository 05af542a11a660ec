/*
 * Static helpers for UTF-8 text files under the external storage root. makeDirs creates folders,
 * write replaces a file's contents, read returns them, and getExternalFile builds a File under the
 * root after making sure its folder exists. Exceptions are printed and swallowed, never thrown.
 */
package com.wellatro.yac.ftdevicefinger.core.utils

import android.os.Environment
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.nio.charset.Charset

/**
 * 文件存储
 */
class FileUtil {
    companion object {
        /**
         * 获取SDcard的目录路径功能
         * 原地址：/storage/emulated/0，比较短：/sdcard
         */
        private val dir: File = Environment.getExternalStorageDirectory()

        /**
         * 创建目录
         */
        fun makeDirs(filePath: String?) {
            val file = File(filePath)
            if (!file.exists()) {
                file.mkdirs()
            }
        }

        /**
         * 写文件
         */
        fun write(file: File, data: String) {
            // FileOutputStream is opened without append, so each write replaces earlier content; a
            // missing file is created first.
            try {
                file.apply {
                    if (!exists()) {
                        createNewFile()
                    }
                    (FileOutputStream(this)).apply {
                        write(data.toByteArray(Charset.forName("utf-8")))
                        flush()
                        close()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * 读文件
         */
        fun read(file: File): String? {
            // A missing file returns "" while an I/O error returns null, so callers see two
            // different empty results.
            if (!file.exists()) return ""
            try {
                FileInputStream(file).apply {
                    // The buffer is sized from available() and filled by a single read call.
                    val buffer = ByteArray(available())
                    read(buffer)
                    close()
                    String(buffer, charset("UTF-8")).apply {
                        println(this)
                        return this
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

        /**
         * 获取外部存储文件，目录不存在则创建
         */
        fun getExternalFile(dirName: String, fileName: String): File {
            // 创建文件夹
            makeDirs("$dir/$dirName")
            // The path joins dirName and fileName with no separator, so the file lands inside the
            // created folder only when fileName starts with one or dirName ends with one.
            return File(dir, dirName + fileName)
        }
    }
}
