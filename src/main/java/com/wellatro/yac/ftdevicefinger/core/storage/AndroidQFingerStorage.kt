package com.wellatro.yac.ftdevicefinger.core.storage

import android.content.Context
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import com.wellatro.yac.ftdevicefinger.core.FtFingerApp
import com.wellatro.yac.ftdevicefinger.core.utils.androidq.AndroidQStorageSaveUtils

/**
 * Android Q 及以上用 MediaStore 在公共音频目录保存设备指纹密文
 */
class AndroidQFingerStorage : IFingerStorage {

    override fun readEncryptId(context: Context): String? {
        try {
            val resolver = context.contentResolver ?: return null
            resolver.query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.MediaColumns._ID),
                SELECTION, selectionArgs(), null
            )?.use { cursor ->
                if (!cursor.moveToFirst()) {
                    return null
                }
                val uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI.buildUpon()
                    .appendPath(cursor.getLong(0).toString()).build()
                return resolver.openInputStream(uri)?.use { String(it.readBytes(), Charsets.UTF_8) }
            }
        } catch (e: Exception) {
        }
        return null
    }

    override fun saveEncryptId(context: Context, encryptId: String) {
        AndroidQStorageSaveUtils.saveFile2Audio(context, encryptId, DIRECTORY, RELATIVE_PATH, DISPLAY_NAME)
    }

    // 每个进程校验一次，已存内容与当前密文不同则删除后重存
    override fun check(context: Context, checked: String) {
        if (FtFingerApp.checked == true) {
            return
        }
        if (!TextUtils.equals(readEncryptId(context), checked)) {
            try {
                context.contentResolver?.delete(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, SELECTION, selectionArgs())
            } catch (e: Exception) {
            }
            saveEncryptId(context, checked)
        }
        FtFingerApp.checked = true
    }

    private fun selectionArgs() = arrayOf(DISPLAY_NAME, "$DIRECTORY/$RELATIVE_PATH/")

    companion object {
        private val DIRECTORY = Environment.DIRECTORY_MUSIC
        private const val RELATIVE_PATH = "FtDeviceFinger"
        private const val DISPLAY_NAME = "device_finger"
        private const val SELECTION =
            MediaStore.MediaColumns.DISPLAY_NAME + "=? AND " + MediaStore.MediaColumns.RELATIVE_PATH + "=?"
    }
}
