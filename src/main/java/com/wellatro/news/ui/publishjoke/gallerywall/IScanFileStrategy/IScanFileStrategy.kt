/*
 * Describes one MediaStore query: implementers give uri, selection and args, while projection
 * defaults to null (all columns) and sort to most recently modified first.
 */
package com.wellatro.news.ui.publishjoke.gallerywall.IScanFileStrategy

import android.net.Uri
import android.provider.MediaStore

interface IScanFileStrategy {
    val uri: Uri

    val typeId: Int

    val project: Array<String>?
        get() = null

    val selection: String

    val selectionArgs: Array<String>

    val sortOrder: String
        get() = MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC"
}
