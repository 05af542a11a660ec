/*
 * Collects local media files from MediaStore into folders keyed by parent directory, then hands
 * the folder map and a chosen name to the callback. scanMedia picks a scan by type code, and each
 * scan creates a fresh map and passes the query to ThreadUtils.exec, so the callback runs wherever
 * that executor runs it. queryLargestDir does the work for every scan. It fills the map and
 * returns the path of the fullest folder, or a category label when the category item has one.
 */
package unnamed

import android.content.ContentUris
import android.content.Context
import android.provider.MediaStore
import android.text.TextUtils
import com.wellatro.news.ui.publishjoke.gallerywall.LocalMediaData
import com.wellatro.news.thread.ThreadUtils
import java.io.File
import kotlin.jvm.internal.Ref

object MediaScanner {
    fun scanMedia(
        context: Context,
        type: Int,
        callBack: (HashMap<String, LocalMediaFolder>, String) -> Unit
    ) {
        // A type other than 289, 290 or 291 starts nothing, and the callback is never called.
        when (type) {
            289 -> {
                scanVideos(context, callBack)
            }
            290 -> {
                scanImages(context, callBack)
            }
            291 -> {
                scanAll(context, callBack)
            }
        }
    }

    private fun scanVideos(
        context: Context,
        callBack: (HashMap<String, LocalMediaFolder>, String) -> Unit
    ) {
        //设备当前不支持读取设备上除图片外的文件，返回
        if (!AppUtils2.supportsVideoScan()) {
            // In this case the callback is never called.
            return
        }
        val result = HashMap<String, LocalMediaFolder>()
        ThreadUtils.exec {
            queryVideos(context, result, callBack)
        }
    }

    private fun scanAll(
        context: Context,
        callBack: (HashMap<String, LocalMediaFolder>, String) -> Unit
    ) {
        val result = HashMap<String, LocalMediaFolder>()
        // Both queries in queryAll share one category item, so its source collects every image and
        // video row.
        val incepter = DefaultCategoryItem()
        val currentDir = Ref.ObjectRef<String>()
        ThreadUtils.exec {
            queryAll(context, result, incepter, currentDir, callBack)
        }
    }

    private fun scanImages(
        context: Context,
        callBack: (HashMap<String, LocalMediaFolder>, String) -> Unit
    ) {
        val result = HashMap<String, LocalMediaFolder>()
        ThreadUtils.exec {
            queryImages(context, result, callBack)
        }
    }

    private fun fileExists(path: String?): Boolean {
        return if (!TextUtils.isEmpty(path)) {
            File(path).exists()
        } else false
    }

    private fun queryVideos(
        context: Context,
        result: HashMap<String, LocalMediaFolder>,
        callBack: (HashMap<String, LocalMediaFolder>, String) -> Unit
    ) {
        callBack(result, queryLargestDir(context, result, ImageMediaQuery(), EmptyCategoryItem()))
    }

    private fun queryAll(
        context: Context,
        result: HashMap<String, LocalMediaFolder>,
        incepter: DefaultCategoryItem,
        currentDir: Ref.ObjectRef<String>,
        callBack: (HashMap<String, LocalMediaFolder>, String) -> Unit
    ) {
        // The first query only fills the map and the category, and its return value is dropped, so
        // the name reported is the second query's.
        queryLargestDir(context, result, ImageMediaQuery(), incepter)
        val dir = queryLargestDir(context, result, VideoMediaQuery(), incepter)
        currentDir.element = dir
        callBack(result, dir)
    }

    private fun queryImages(
        context: Context,
        result: HashMap<String, LocalMediaFolder>,
        callBack: (HashMap<String, LocalMediaFolder>, String) -> Unit
    ) {
        callBack(result, queryLargestDir(context, result, VideoMediaQuery(), EmptyCategoryItem()))
    }

    private fun queryLargestDir(
        context: Context,
        map: HashMap<String, LocalMediaFolder>,
        hr: MediaQuery,
        gr: CategoryItem
    ): String {
        var dirPaths = ""
        val cursor =
            context.contentResolver.query(hr.uri, hr.selectionArgs, hr.selection, hr.mimeTypes, hr.sortOrder)
        if (cursor != null) {
            var mediaCount = 0
            val categoryName = gr.label
            val rootCategory = gr.source
            while (cursor.moveToNext()) {
                // The column names come from MediaStore.Video.Media, but apart from DURATION they
                // are the common media columns and match image rows too.
                val id = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media._ID))
                val path = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA))
                val size = cursor.getInt((cursor.getColumnIndex(MediaStore.Video.Media.SIZE))).toLong()
                val name = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME))
                val date = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DATE_MODIFIED))

                val file = File(path)
                val parentFile = file.parentFile ?: continue
                // Rows that have no parent directory, whose file is missing, or that are smaller
                // than 1024 bytes are skipped.
                if (!fileExists(path) || size < 1024) {
                    continue
                }
                val dirPath = parentFile.absolutePath
                var mediaFolder: LocalMediaFolder? = map[dirPath]
                if (mediaFolder == null) {
                    mediaFolder = LocalMediaFolder(dirPath)
                    map[dirPath] = mediaFolder
                }
                val fileType = hr.fileType
                val uri = ContentUris.withAppendedId(hr.uri, id)
                val mediaData = LocalMediaData(uri, name, path, size, fileType)
                if (fileType == 289) {
                    mediaData.setDuration(cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DURATION)))
                }
                mediaData.setModifyData(date)
                mediaFolder.addMedia(mediaData)
                rootCategory.addMedia(mediaData)
                // Strictly greater means the first folder to reach a count keeps the lead.
                // Example: three files in /a and then five in /b returns /b. Items already in the
                // map from an earlier query count as well.
                if (mediaFolder.mediaCount > mediaCount) {
                    mediaCount = mediaFolder.mediaCount
                    dirPaths = dirPath
                }
            }
            // A non-empty label puts the category item in the map under that label and makes the
            // label the return value instead of a directory path.
            if (!TextUtils.isEmpty(categoryName)) {
                map[categoryName] = rootCategory
                dirPaths = categoryName
            }
        }
        // A null cursor leaves the map untouched and returns an empty string.
        cursor?.close()
        return dirPaths
    }

}
