/*
 * Holds the app's Application; reading it before it is set throws.
 */
package com.wellatro.yddownload.download

import android.app.Application
import java.util.Objects

object YDDownloadApplication {
    var application: Application? = null
        get() = Objects.requireNonNull(field, "先调用DownloadManager的init方法")

}
