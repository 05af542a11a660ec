/*
 * Builds one Intent that opens GalleryWallActivity and puts the choose type under "item_type".
 * Each setter adds an extra to that same Intent and returns the navigator, so the calls can be
 * chained before the Intent is read.
 */
package com.wellatro.news.ui.publishjoke.gallerywall

import android.content.Context
import android.content.Intent

class GalleryWallNavigator(context: Context?, type: Int) {

    @JvmField
    val intent = Intent(context, GalleryWallActivity::class.java).apply {
        putExtra("item_type", type)
    }

    fun getIntent() = intent

    /**
     * Counts of zero or below are stored as 1, so both 0 and -3 allow one picture. Positive values
     * are stored unchanged.
     */
    fun setMaxPicAllow(maxPicAllows: Int): GalleryWallNavigator {
        if (maxPicAllows <= 0) {
            intent.putExtra("max_pic_allows", 1)
        } else {
            intent.putExtra("max_pic_allows", maxPicAllows)
        }
        return this
    }

    fun showTakePicIcon(showTakePicIcon: Boolean): GalleryWallNavigator {
        intent.putExtra("need_show_take_pic_icon", showTakePicIcon)
        return this
    }

    fun compressVideo(needCompressVideo: Boolean): GalleryWallNavigator {
        intent.putExtra("need_compress_video", needCompressVideo)
        return this
    }

}
