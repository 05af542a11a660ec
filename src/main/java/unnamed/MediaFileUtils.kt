/*
 * Finds files in the platform MediaStore and reads content URIs as text. findMediaUri maps a
 * standard directory name to a MediaStore collection and lists that collection's row URIs through
 * queryMediaUris, newest modified first. It then asks getColumnValue for each row's display name
 * and returns the first URI whose name equals fileName, so the most recently modified match wins.
 * That costs one extra query per row checked. readTextFromUri works on its own.
 */
package unnamed

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.text.TextUtils
import java.io.BufferedReader
import java.io.InputStreamReader

object MediaFileUtils {

    fun findMediaUri(context: Context, mediaDir: String, fileName: String): Uri? {
        val mediaUri: Uri? = when {
            // Audio directories map to the audio collection, DCIM and Pictures map to images,
            // Downloads maps to its own collection only from Android Q on, and any other name
            // searches the generic files collection.
            TextUtils.equals(mediaDir, Environment.DIRECTORY_NOTIFICATIONS)
                    || TextUtils.equals(mediaDir, Environment.DIRECTORY_ALARMS)
                    || TextUtils.equals(mediaDir, Environment.DIRECTORY_MUSIC)
                    || TextUtils.equals(mediaDir, Environment.DIRECTORY_PODCASTS)
                    || TextUtils.equals(mediaDir, Environment.DIRECTORY_RINGTONES) -> {
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
            }
            TextUtils.equals(mediaDir, Environment.DIRECTORY_DCIM)
                    || TextUtils.equals(mediaDir, Environment.DIRECTORY_PICTURES) -> {
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            }
            TextUtils.equals(mediaDir, Environment.DIRECTORY_DOWNLOADS) -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    MediaStore.Downloads.EXTERNAL_CONTENT_URI
                } else {
                    // Before Q there is no Downloads collection here, so findMediaUri returns null
                    // without querying.
                    null
                }
            }
            else -> {
                MediaStore.Files.getContentUri("external")
            }
        }
        return mediaUri?.let {
            // The _id column name is shared by every MediaStore collection, so the audio constant
            // works for image, download and file rows too.
            queryMediaUris(context, it, MediaStore.Audio.Media._ID)
                .find { uri -> getColumnValue(context, uri, MediaStore.Audio.Media.DISPLAY_NAME) == fileName }
        }
    }

    fun queryMediaUris(context: Context, mediaUri: Uri, columnName: String): List<Uri> {
        val mediaUris = ArrayList<Uri>()
        // Rows are sorted by date modified, descending. A null resolver or cursor gives an empty
        // list.
        context.contentResolver?.query(mediaUri, arrayOf(), null, arrayOf(), "${MediaStore.Files.FileColumns.DATE_MODIFIED}  desc")?.use { cursor ->
            while (cursor.moveToNext()) {
                // Rows without the column are skipped. The id is appended to the collection URI,
                // giving a per-row content URI.
                cursor.getColumnIndex(columnName).takeIf { it != -1 }?.also {
                    val id = cursor.getLong(it)
                    mediaUris.add(ContentUris.withAppendedId(mediaUri, id))
                }
            }
        }
        return mediaUris
    }

    fun getColumnValue(context: Context, uri: Uri, columnName: String): String? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && DocumentsContract.isTreeUri(uri)) {
            // Tree URIs are not queried: the name is taken as the path after the last colon, so a
            // path "/tree/primary:Music/a.mp3" yields "Music/a.mp3".
            return uri.path?.let { it.substring(it.lastIndexOf(":") + 1) }
        }
        val contentResolver = context.contentResolver
        return contentResolver?.query(uri, null, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                cursor.getColumnIndex(columnName).takeIf { it != -1 }?.let {
                    // This return leaves getColumnValue itself with the first row's value. An
                    // empty cursor or a missing column falls through to null.
                    return cursor.getString(it)
                }
            }
            null
        }
    }

    fun readTextFromUri(context: Context, uri: Uri): String {
        return try {
            StringBuilder().also { stringBuilder ->
                context.contentResolver.openInputStream(uri)?.use { inputStream ->
                    BufferedReader(InputStreamReader(inputStream)).use { reader ->
                        var line: String?
                        while (reader.readLine().also { line = it } != null) {
                            // Lines are appended without their line breaks, so the text "a\nb"
                            // comes back as "ab".
                            stringBuilder.append(line)
                        }
                    }
                }
            }.toString()
        } catch (e: Exception) {
            ""
        }
    }
}
