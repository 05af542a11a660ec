package unnamed

import android.net.Uri
import android.provider.MediaStore

/**
 * Matches only video/mp4 files in external storage. The single mime type fills the one '?' in the
 * selection.
 */
class VideoMediaQuery : MediaQuery {
    override fun getMimeTypes(): Array<String> {
        return arrayOf("video/mp4")
    }

    override fun getUri(): Uri {
        return MediaStore.Video.Media.EXTERNAL_CONTENT_URI
    }

    override fun getSelection(): String {
        return "mime_type=?"
    }

    override fun getFileType(): Int {
        return 289
    }
}
