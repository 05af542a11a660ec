/*
 * Describes a media-store query for external images in four MIME types, sorted newest-modified
 * first, with no selection arguments from the defaults.
 */
package unnamed

import android.net.Uri
import android.provider.MediaStore

class ImageMediaQuery : MediaQuery {


    override val selectionArgs: Array<String>?
        get() = MediaQuery.MediaQueryDefaults.defaultSelectionArgs(this)
    override val sortOrder: String
        get() = MediaQuery.MediaQueryDefaults.defaultSortOrder(this)

    override val mimeTypes: Array<String>
        get() = arrayOf("image/heif", "image/heic", "image/jpeg", "image/png")
    override val uri: Uri
        get() = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

    /**
     * The four "=?" placeholders pair one to one with the four mimeTypes entries, so adding a type
     * means extending both.
     */
    override val selection: String
        get() =  MediaStore.MediaColumns.MIME_TYPE + "=? or "+
                MediaStore.MediaColumns.MIME_TYPE + "=? or "+
                MediaStore.MediaColumns.MIME_TYPE + "=? or "+
                MediaStore.MediaColumns.MIME_TYPE + "=?"

    override val fileType: Int
        get() = 273
}
