/*
 * Scans MediaStore for images, videos or both, and groups each usable entry by its parent
 * directory into a map of LocalFolderData. doScan picks the variant by choose type. Each variant
 * makes a fresh map, runs scanFile inside a ThreadUtils.post2Logic block, and hands the filled map
 * and a chosen directory path to the callback. scanFile takes its query from an IScanFileStrategy.
 * It adds each item both to its directory's entry and to an aggregate folder taken from an
 * IScanFileResultIntercepter. The returned directory is the one with the most items, unless the
 * intercepter names a source folder, which then takes over.
 */
package com.wellatro.news.ui.publishjoke.gallerywall

import android.content.ContentUris
import android.content.Context
import android.provider.MediaStore
import android.text.TextUtils

import com.wellatro.news.common.util.StorageUtil
import com.wellatro.news.thread.ThreadUtils
import com.wellatro.news.ui.publishjoke.gallerywall.IScanFileIntercpter.AllImageVideoResultIntercepter
import com.wellatro.news.ui.publishjoke.gallerywall.IScanFileIntercpter.DefaultFileResultIntercepter
import com.wellatro.news.ui.publishjoke.gallerywall.IScanFileIntercpter.IScanFileResultIntercepter
import com.wellatro.news.ui.publishjoke.gallerywall.IScanFileStrategy.IScanFileStrategy
import com.wellatro.news.ui.publishjoke.gallerywall.IScanFileStrategy.ScanImageStrategy
import com.wellatro.news.ui.publishjoke.gallerywall.IScanFileStrategy.ScanVideoStrategy

import java.io.File
import java.util.HashMap

internal object GalleryWallScanUtils {

    /**
     * A type outside the three codes matches no branch, so nothing is scanned and the callback is
     * never called.
     */
    fun doScan(context: Context, type: Int, callBack: ((HashMap<String, LocalFolderData>, String) -> Unit)) {
        when (type) {
            GalleryWallChooseType.CHOOSE_IMAGE -> {
                doScanImage(context, callBack)
            }
            GalleryWallChooseType.CHOOSE_VIDEO -> {
                doScanVideo(context, callBack)
            }
            GalleryWallChooseType.CHOOSE_IMAGE_AND_VIDEO -> {
                doScanImageAndVideo(context, callBack)
            }
        }
    }

    private fun doScanImage(context: Context, callBack: ((HashMap<String, LocalFolderData>, String) -> Unit)) {
        // Only the image scan checks storage. When it is not writable, the method returns and the
        // callback is never invoked.
        if (!StorageUtil.isExternalStorageWritable()) {
            return
        }
        val map = HashMap<String, LocalFolderData>()
        ThreadUtils.post2Logic {
            callBack(map, scanFile(context, map, ScanImageStrategy(), DefaultFileResultIntercepter()))
        }
    }

    private fun doScanVideo(context: Context, callBack: ((HashMap<String, LocalFolderData>, String) -> Unit)) {
        val map = HashMap<String, LocalFolderData>()
        ThreadUtils.post2Logic {
            callBack(map, scanFile(context, map, ScanVideoStrategy(), DefaultFileResultIntercepter()))
        }
    }

    private fun doScanImageAndVideo(context: Context, callBack: ((HashMap<String, LocalFolderData>, String) -> Unit)) {
        val map = HashMap<String, LocalFolderData>()
        // One intercepter serves both scans, so images and videos gather in the same aggregate
        // folder. The map is also shared, so the item counts per directory add up across the two
        // passes.
        val intercepter = AllImageVideoResultIntercepter()
        ThreadUtils.post2Logic {
            scanFile(context, map, ScanImageStrategy(), intercepter)
            // Only the directory chosen by the video pass is passed on. The image pass's choice is
            // dropped.
            val currentDir = scanFile(context, map, ScanVideoStrategy(), intercepter)
            callBack(map, currentDir)
        }
    }


    private fun scanFile(context: Context, map: HashMap<String, LocalFolderData>, scanFile: IScanFileStrategy, scanResult: IScanFileResultIntercepter): String {

        // If the query returns a null cursor, the loop is skipped and "" is returned with the map
        // unchanged.
        val cursor = context.contentResolver.query(scanFile.uri, scanFile.project, scanFile.selection, scanFile.selectionArgs, scanFile.sortOrder)
        var currentDir = ""
        cursor?.apply {
            // max restarts at 0 on every scanFile call, so a second pass picks its directory again
            // from the counts accumulated so far.
            var max = 0
            val sourceFolder = scanResult.getSourceFolder()
            val localFolderData = scanResult.getLocalFolderData()

            while (moveToNext()) {
                val id: Long = getLong(getColumnIndex(MediaStore.Files.FileColumns._ID))
                val path: String = getString(getColumnIndex(MediaStore.Files.FileColumns.DATA))
                val size: Long = getLong(getColumnIndex(MediaStore.Files.FileColumns.SIZE))
                val name = getString(getColumnIndex(MediaStore.Files.FileColumns.DISPLAY_NAME))
                val modifyTime: Long = getLong(getColumnIndex(MediaStore.Files.FileColumns.DATE_MODIFIED))
                // Entries whose path has no parent directory are skipped, because items are
                // grouped by that directory.
                val file = File(path).parentFile ?: continue

                if (!fileExist(path)) {
                    continue
                }

                // 判断文件是否大于1K
                if (size < 1024L) {
                    continue
                }

                val dirPath = file.absolutePath
                // The first item seen in a directory creates its entry, keyed by the absolute
                // path. Later items reuse that entry.
                var folderData = map[dirPath]
                if (folderData == null) {
                    folderData = LocalFolderData(dirPath)
                    map[dirPath] = folderData
                }

                val type = scanFile.typeId
                val localData = LocalMediaData(ContentUris.withAppendedId(scanFile.uri, id),
                        name, path, size, type)
                // The duration column is read only when typeId is 289. Other items keep whatever
                // duration LocalMediaData defaults to.
                if (type == 289) {
                    val length = getLong(getColumnIndex(MediaStore.Images.Media.DURATION))
                    localData.setDuration(length)
                }
                localData.setModifyData(modifyTime)

                folderData.addLocalMediaData(localData)
                // Each item is also added to the intercepter's aggregate folder, so that folder
                // holds every kept item from every pass that uses the intercepter.
                localFolderData.addLocalMediaData(localData)

                // The comparison is strictly greater, so ties keep the earlier directory. If A
                // reaches 3 and then B reaches 3, A stays current; B replaces it only at 4.
                if (folderData.getPicCount() > max) {
                    max = folderData.getPicCount()
                    currentDir = dirPath
                }
            }
            // A non-empty source folder name stores the aggregate under that key and overrides the
            // most-populated directory as the result.
            if (!TextUtils.isEmpty(sourceFolder)) {
                map[sourceFolder] = localFolderData
                currentDir = sourceFolder
            }
        }

        cursor?.close()
        return currentDir
    }


    /**
     * An empty path counts as missing, so no File is built from it.
     */
    private fun fileExist(path: String): Boolean {
        return if (TextUtils.isEmpty(path)) {
            false
        } else File(path).exists()
    }

}
