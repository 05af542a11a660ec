/*
 * Defines three Int codes, checked by IntDef and kept only in source, that choose whether the
 * gallery picks images, videos or both.
 */
package com.wellatro.news.ui.publishjoke.gallerywall

import androidx.annotation.IntDef

@IntDef(GalleryWallChooseType.CHOOSE_IMAGE, GalleryWallChooseType.CHOOSE_VIDEO, GalleryWallChooseType.CHOOSE_IMAGE_AND_VIDEO)
@Retention(AnnotationRetention.SOURCE)
annotation class GalleryWallChooseType {
    companion object {
        const val CHOOSE_IMAGE = 0x121
        const val CHOOSE_VIDEO = 0x122
        const val CHOOSE_IMAGE_AND_VIDEO = 0x123
    }
}
