/*
 * Describes a MediaStore query over external video that keeps only "video/mp4" files through the
 * "mime_type=?" selection; selection arguments and sort order come from the MediaQuery defaults.
 */
package unnamed

import android.net.Uri
import android.provider.MediaStore

class VideoMediaQuery : MediaQuery {
    override val selectionArgs: Array<String>?
        get() = MediaQuery.MediaQueryDefaults.defaultSelectionArgs(this)
    override val sortOrder: String
        get() = MediaQuery.MediaQueryDefaults.defaultSortOrder(this)

    override val mimeTypes: Array<String>
        get() = arrayOf("video/mp4")

    override val uri: Uri
        get() = MediaStore.Video.Media.EXTERNAL_CONTENT_URI

    override val selection: String
        get() = "mime_type=?"

    override val fileType: Int
        get() = 289
}
