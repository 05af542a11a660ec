/*
 * Saves a byte stream as a new MediaStore entry on shared storage. saveFile2Audio turns a string
 * into bytes and passes them, with the external audio collection, to saveFile2IMedia. That method
 * fills the row's columns, inserts the row through the context's ContentResolver, and then copies
 * the input into the returned URI. The result is null if the insert fails or any exception is
 * thrown.
 */
package com.wellatro.yac.ftdevicefinger.core.utils.androidq

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import java.io.InputStream

object AndroidQStorageSaveUtils {
    fun saveFile2Audio(
        context: Context, content: String, directory: String, relativePath: String,
        displayName: String
    ): Uri? {
        return saveFile2IMedia(
            context, content.byteInputStream(),
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
            directory, relativePath, displayName
        )
    }

    /**
     * 图片、音频、视频文件的保存
     * 图片文件保存到指定的uri中  Environment.DIRECTORY_DCIM或者Environment.DIRECTORY_PICTURES
     * 音频文件保存到指定的uri中  -Environment.DIRECTORY_MUSIC(人声音频) Environment.DIRECTORY_ALARMS(提示音)
     *                      Environment.DIRECTORY_NOTIFICATIONS(通知音) Environment.DIRECTORY_RINGTONES (铃声)
     */
    fun saveFile2IMedia(
        context: Context, inputStream: InputStream, uri: Uri, directory: String,
        relativePath: String, displayName: String
    ): Uri? {
        try {
            val values = ContentValues()
            values.put(MediaStore.Images.Media.TITLE, "title_1")
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, displayName)
            // The MIME type depends only on directory; a directory in neither list, such as
            // Environment.DIRECTORY_DOWNLOADS, leaves MIME_TYPE unset.
            if (Environment.DIRECTORY_DCIM == directory || Environment.DIRECTORY_PICTURES == directory) {
                values.put(MediaStore.MediaColumns.MIME_TYPE, "images/dat")
            } else if (Environment.DIRECTORY_ALARMS == directory || Environment.DIRECTORY_MUSIC == directory
                || Environment.DIRECTORY_NOTIFICATIONS == directory || Environment.DIRECTORY_PODCASTS == directory
                || Environment.DIRECTORY_RINGTONES == directory
            ) {
                values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3")
            }
            // For example, directory Music and relativePath app give Music/app as the folder that
            // holds the entry.
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, "$directory/$relativePath")
            val resolver = context.contentResolver ?: return null
            val insertUri = resolver.insert(uri, values) ?: return null
            val out = resolver.openOutputStream(insertUri)
            (out ?: return insertUri).use {
                val buff = ByteArray(2048)
                var len: Int
                // Each pass writes only the len bytes just read, so a short final chunk copies no
                // stale buffer bytes.
                while (inputStream.read(buff).also { len = it } != -1) {
                    it.write(buff, 0, len)
                }
            }
            return insertUri
        } catch (e: java.lang.Exception) {
        }
        return null
    }
}
