/*
 * Pairs a download entity with an optional listener. Two items count as equal when their entities
 * have the same URL, and toString lists the entity's fields for logging.
 */
package com.wellatro.yddownload.data

import android.text.TextUtils
import com.wellatro.yddownload.download.YDDownloadListener

class DownloadItem {
    var data: DownloadEntity? = null
    var listener: YDDownloadListener? = null

    /**
     * TextUtils.equals treats two nulls as equal, so two items with null data or null URLs compare
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is DownloadItem && TextUtils.equals(
            data?.url,
            other.data?.url
        ) && TextUtils.equals(data?.url, other.data?.url)
    }

    override fun toString(): String {
        return if (data == null) {
            "data is null"
        } else "url = " + data?.url +
                "; path = " + data?.path +
                "; name = " + data?.name +
                "; isCache = " + data?.isCache +
                "; proxyUrl = " + data?.proxyUrl +
                "; validate = " + data?.validate +
                "; date = " + data?.date
    }

    /**
     * Folds the hashes of data and listener together with the usual multiplier of 31, and a null
     * part counts as 0.
     */
    override fun hashCode(): Int {
        var result = data?.hashCode() ?: 0
        result = 31 * result + (listener?.hashCode() ?: 0)
        return result
    }
}
