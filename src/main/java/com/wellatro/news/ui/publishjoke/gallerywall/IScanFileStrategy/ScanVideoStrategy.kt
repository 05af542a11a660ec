/*
 * Query settings for scanning the external video MediaStore, matching only the video/mp4 MIME type
 * and using the inherited newest-first sort.
 */
package com.wellatro.news.ui.publishjoke.gallerywall.IScanFileStrategy

import android.net.Uri
import android.provider.MediaStore

class ScanVideoStrategy : IScanFileStrategy {

    /**
     * 扫描视频类型的uri
     *
     * @return uri
     */
    override val uri: Uri
        get() {
            return MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        }
    /**
     * 扫描视频类型的类型
     *
     * @return 289
     */
    override val typeId: Int
        get() {
            return 289
        }
    /**
     * 扫描视频类型的查询参数
     *
     * @return video/mp4
     */
    override val selectionArgs: Array<String>
        get() {
            return arrayOf("video/mp4")
        }
    /**
     * 查询选择条件
     *
     * @return 视频类型 video/mp4
     */
    override val selection: String
        get() {
            // A single placeholder matching the one entry in selectionArgs; widening to more
            // formats needs an "or" clause per added argument.
            return (MediaStore.Files.FileColumns.MIME_TYPE + "=?")
        }
}
