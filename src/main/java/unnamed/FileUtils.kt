/*
 * Helpers for creating, reading and writing files under the external storage root; errors are
 * printed, not thrown.
 */
package unnamed

import android.os.Environment
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

class FileUtils {
    companion object {
        /**
         * Resolved once, when the companion is first used.
         */
        val dir = Environment.getExternalStorageDirectory()

        fun ensureDir(path: String?) {
            val file = File(path)
            if (!file.exists()) {
                file.mkdirs()
            }
        }

        /**
         * 创建file，如果目录不存在，则会先创建目录。
         */
        fun createFile(dirName: String, name: String): File {
            ensureDir(dir.path + "/" + dirName)
            // dirName and name are joined with no separator, so "cache/" plus "a.txt" gives
            // <root>/cache/a.txt; the file itself is not created here.
            return File(dir, dirName + name)
        }

        /**
         * 将文件读取成文本数据
         *
         * @param fl 文件
         * @return 读取到的文本
         */
        fun readText(fl: File): String? {
            // A missing file yields an empty string, while a read failure yields null.
            if (!fl.exists()) {
                return ""
            }
            try {
                val fis = FileInputStream(fl)
                // The whole file is read with a single read call sized by available().
                var length = fis.available()

                val buffer = ByteArray(length)
                fis.read(buffer)
                fis.close()
                val res = String(buffer, Charsets.UTF_8)
                println(res)
                return res
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return null
        }

        fun writeText(file: File, text: String) {
            try {
                if (!file.exists()) {
                    file.createNewFile()
                }
                val fops = FileOutputStream(file)
                // Existing content is overwritten, since the stream is opened without append.
                fops.write(text.toByteArray(charset("utf-8")))
                fops.flush()
                fops.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

}
