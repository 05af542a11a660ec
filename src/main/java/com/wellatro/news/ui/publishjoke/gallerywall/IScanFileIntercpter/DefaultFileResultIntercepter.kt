/*
 * Implements the interceptor contract with one LocalFolderData made at construction, which
 * getLocalFolderData hands back as the same instance each call.
 */
package com.wellatro.news.ui.publishjoke.gallerywall.IScanFileIntercpter

import com.wellatro.news.ui.publishjoke.gallerywall.LocalFolderData

class DefaultFileResultIntercepter : IScanFileResultIntercepter {

    @JvmField
    val KEY = ""

    @JvmField
    val localFolderData = LocalFolderData("")

    override fun getSourceFolder(): String {
        return KEY
    }


    override fun getLocalFolderData(): LocalFolderData {
        return localFolderData
    }
}
