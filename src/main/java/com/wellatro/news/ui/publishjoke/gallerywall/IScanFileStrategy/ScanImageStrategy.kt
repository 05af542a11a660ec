/*
 * Query settings for scanning the external image MediaStore, limited to the HEIF, HEIC, JPEG and
 * PNG MIME types and newest-first by the inherited sort order.
 */
package com.wellatro.news.ui.publishjoke.gallerywall.IScanFileStrategy

import android.net.Uri
import android.provider.MediaStore

class ScanImageStrategy : IScanFileStrategy {

    /**
     * 扫描图片类型的uri
     *
     * @return uri
     */
    override val uri: Uri
        get() {
            return MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        }
    /**
     * 扫描图片类型的类型
     *
     * @return 273
     */
    override val typeId: Int
        get() {
            return 273
        }
    /**
     * 扫描图片类型的查询参数
     */
    override val selectionArgs: Array<String>
        get() {
            // Order matters only in count: each string binds to one "?" in selection, so this
            // array must keep exactly four entries.
            return arrayOf("image/heif", "image/heic", "image/jpeg", "image/png")
        }
    /**
     * 查询选择条件
     *
     * @return 图片类型：image/heif || image/heic || image/jpeg || image/png
     */
    override val selection: String
        get() {
            // Four placeholders joined with "or", one per selectionArgs entry; adding a MIME type
            // needs both a new arg and another clause, or argument binding will not match.
            return (MediaStore.Files.FileColumns.MIME_TYPE + "=?" + " or "
                    + MediaStore.Files.FileColumns.MIME_TYPE + "=?" + " or "
                    + MediaStore.Files.FileColumns.MIME_TYPE + "=?" + " or "
                    + MediaStore.Files.FileColumns.MIME_TYPE + "=?")
        }
}
