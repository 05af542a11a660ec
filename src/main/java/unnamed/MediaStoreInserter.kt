package unnamed

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import java.io.ByteArrayInputStream
import java.io.InputStream

object MediaStoreInserter {

    /**
     * 写入字符串到媒体库的音频文件中
     * @param context {@link Context}
     * @param content {@link String}
     * @param mediaType {@link Environment.DIRECTORY_DCIM} , {@link Environment.DIRECTORY_PICTURES},
     *                 {@link Environment.DIRECTORY_ALARMS},{@link Environment.DIRECTORY_MUSIC},
     *                 {@link Environment.DIRECTORY_NOTIFICATIONS},{@link Environment.DIRECTORY_PODCASTS},
     *                 {@link Environment.DIRECTORY_RINGTONES}
     * @param relativePath "Example"
     * @param displayName "example.mp3"
     * @return {@link Uri}
     */
    fun insertAudioFromString(
        context: Context,
        content: String,
        mediaType: String,
        relativePath: String,
        displayName: String,
    ): Uri? {
        // toByteArray encodes as UTF-8.
        val text = content.toByteArray()
        return insertIntoMediaStore(
            context,
            ByteArrayInputStream(text),
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
            mediaType,
            relativePath,
            displayName,
        )
    }

    /**
     * 写入媒体文件
     * @param context {@link Context}
     * @param stream {@link InputStream}
     * @param mediaUri {@link Uri} Example {@link MediaStore.Images.Media.EXTERNAL_CONTENT_URI}
     * @param mediaType {@link Environment.DIRECTORY_DCIM} , {@link Environment.DIRECTORY_PICTURES},
     *                 {@link Environment.DIRECTORY_ALARMS},{@link Environment.DIRECTORY_MUSIC},
     *                 {@link Environment.DIRECTORY_NOTIFICATIONS},{@link Environment.DIRECTORY_PODCASTS},
     *                 {@link Environment.DIRECTORY_RINGTONES}
     * @param mediaPath "Example"
     * @param displayName "example.mp3"
     * @return {@link Uri}
     */
    fun insertIntoMediaStore(
        context: Context,
        stream: InputStream,
        mediaUri: Uri,
        mediaType: String,
        mediaPath: String,
        displayName: String,
    ): Uri? {
        // Any exception returns null, even if a row was already inserted. A mediaType outside the
        // listed directories sets no MIME type.
        try {
            val uri: Uri?
            val values = ContentValues()
            values.put(MediaStore.Images.Media.TITLE, "title_1")
            values.put(MediaStore.Images.Media.DISPLAY_NAME, displayName)
            if (mediaType == Environment.DIRECTORY_DCIM || mediaType == Environment.DIRECTORY_PICTURES) {
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/dat")
            } else if (mediaType == Environment.DIRECTORY_ALARMS || mediaType == Environment.DIRECTORY_MUSIC || mediaType == Environment.DIRECTORY_NOTIFICATIONS || mediaType == Environment.DIRECTORY_PODCASTS || mediaType == Environment.DIRECTORY_RINGTONES) {
                values.put(MediaStore.Images.Media.MIME_TYPE, "audio/mp3")
            }
            // For example, DIRECTORY_MUSIC with "Example" gives "Music/Example".
            values.put(
                MediaStore.Images.Media.RELATIVE_PATH,
                mediaType + "/" + mediaPath
            )

            val contentResolver = context.contentResolver ?: return null
            uri = contentResolver.insert(mediaUri, values)
            if (uri == null) {
                return null
            } else {
                // If no output stream opens, the empty entry's uri is still returned.
                val os = contentResolver.openOutputStream(uri) ?: return uri
                // Only the output stream is closed here. The input stream stays open for the
                // caller to close.
                os.use { outputStream ->
                    val buffer = ByteArray(2048)
                    var bytesRead: Int
                    // Copies 2048 bytes at a time until read returns -1.
                    while (stream.read(buffer).also {
                            bytesRead = it
                        } != -1) {
                        outputStream.write(buffer, 0, bytesRead)
                    }
                }
            }
            return uri
        } catch (ignored: Exception) {
            return null
        }
    }
}
