/*
 * Checks whether a file's first four bytes and last byte equal fixed values, through one lazily
 * created shared instance.
 */
package com.wellatro.news.util

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException

class GifUtil {
    companion object {
        /**
         * Built on first access under a lock, so concurrent callers get the same instance.
         */
        val instance: GifUtil by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            GifUtil()
        }
    }

    fun isGif(file: File): Boolean {
        var result = false
        var inputStream: FileInputStream? = null
        try {
            inputStream = FileInputStream(file)
            val flags = IntArray(5)
            flags[0] = inputStream.read()
            flags[1] = inputStream.read()
            flags[2] = inputStream.read()
            flags[3] = inputStream.read()
            // After four reads, available() counts the remaining bytes, and skipping all but one
            // lands on the final byte. For example, a 10-byte file leaves 6, skips 5 and reads the
            // tenth byte.
            inputStream.skip((inputStream.available() - 1).toLong())
            flags[4] = inputStream.read()
            result = flags[0] == 71 && flags[1] == 73 && flags[2] == 70 && flags[3] == 56 && flags[4] == 59
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            inputStream?.close()
        }
        return result
    }

}
