/*
 * Supplies a fixed folder key and one LocalFolderData built from that same key, so both accessors
 * return matching values on every call.
 */
package com.wellatro.news.ui.publishjoke.gallerywall.IScanFileIntercpter

import com.wellatro.news.ui.publishjoke.gallerywall.LocalFolderData

class AllImageVideoResultIntercepter : IScanFileResultIntercepter {
    @JvmField
    val KEY = "所有照片"

    @JvmField
    val localFolderData = LocalFolderData(KEY)

    override fun getSourceFolder(): String {
        return KEY
    }


    override fun getLocalFolderData(): LocalFolderData {
        return localFolderData
    }
}
