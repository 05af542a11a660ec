/*
 * Builds the Intent that opens GalleryWallActivity by writing each option as an extra when its
 * setter is called. The item type is set at construction, and build returns that same Intent
 * instance, so setter calls made after build still change it.
 */
package unnamed

import android.content.Context
import android.content.Intent
import com.wellatro.news.ui.publishjoke.gallerywall.GalleryWallActivity

class GalleryWallIntentBuilder(context: Context?, type: Int) {

    private val intent: Intent = Intent(context, GalleryWallActivity::class.java)

    init {
        intent.putExtra("item_type", type)
    }


    fun setNeedCompressVideo(needCompressVideo: Boolean): GalleryWallIntentBuilder {
        intent.putExtra("need_compress_video", needCompressVideo)
        return this
    }

    fun build(): Intent {
        return intent
    }

    fun setMaxPicAllows(maxPicAllows: Int): GalleryWallIntentBuilder {
        // Counts of zero or below are stored as 1, e.g. setMaxPicAllows(-3) stores 1 under
        // max_pic_allows.
        if (maxPicAllows <= 0) {
            intent.putExtra("max_pic_allows", 1)
        } else {
            intent.putExtra("max_pic_allows", maxPicAllows)
        }
        return this
    }

    fun setNeedShowTakePicIcon(needShowTakePicIcon: Boolean): GalleryWallIntentBuilder {
        intent.putExtra("need_show_take_pic_icon", needShowTakePicIcon)
        return this
    }
}
