/*
 * Gives each listener callback an empty body, so a subclass overrides only the events it cares
 * about and the rest are ignored.
 */
package com.wellatro.yddownload.download

import java.io.File

/**
 * This is a simple implement of [YDDownloadListener]
 *
 */
open class YDDownloadSimpleListener : YDDownloadListener {
    override fun onStart(url: String, currentSize: Long, totalSize: Long, progress: Float) {

    }

    override fun onProgress(url: String, currentSize: Long, totalSize: Long, progress: Float) {

    }

    override fun onResume(url: String, currentSize: Long, totalSize: Long, progress: Float) {

    }

    override fun onPause(url: String) {

    }

    override fun onCancel(url: String) {

    }

    /**
     * The error text may be null, so an override should not assume a message is present.
     */
    override fun onError(url: String, error: String?) {

    }

    override fun onFinish(url: String, file: File) {

    }
}
