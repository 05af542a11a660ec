/*
 * Holds one image quality value for the whole process, 90 by default, which any caller may
 * overwrite.
 */
package com.wellatro.news.test.module.card

object ImageQualityManager {
    @JvmField
    var imageQuality = 90

    fun setImageQuality(imageQuality: Int) {
        ImageQualityManager.imageQuality = imageQuality
    }
}
