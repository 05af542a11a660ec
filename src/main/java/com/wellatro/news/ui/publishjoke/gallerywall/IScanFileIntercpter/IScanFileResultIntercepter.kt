/*
 * Contract that pairs a source-folder string with the LocalFolderData object belonging to it.
 */
package com.wellatro.news.ui.publishjoke.gallerywall.IScanFileIntercpter

import com.wellatro.news.ui.publishjoke.gallerywall.LocalFolderData

interface IScanFileResultIntercepter {

    fun getSourceFolder(): String;

    fun getLocalFolderData(): LocalFolderData;
}
