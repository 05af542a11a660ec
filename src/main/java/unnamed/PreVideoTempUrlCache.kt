/*
 * Keeps up to 16 temporary play-URL results keyed by URL and evicts the least recently used first.
 * An entry is dropped when it is read after it stops being time-valid.
 */
package unnamed

import android.util.LruCache
import com.wellatro.news.util.TimeUtil
import com.wellatro.news.ui.content.paikePreview.getTempPlayUrl.api.PreVideoTempUrlResult

object PreVideoTempUrlCache {
    private val cache = LruCache<String, PreVideoTempUrlResult>(16)

    fun clear() {
        cache.evictAll()
    }

    fun getCachedResult(url: String): PreVideoTempUrlResult? {
        return cache[url]?.let {
            // Validity is checked against the current time converted to server time, in seconds.
            if (it.timeValid(TimeUtil.convertToServerTimeMillis(System.currentTimeMillis()) / 1000)) {
                it
            } else {
                cache.remove(url)
                null
            }
        }
    }

    fun cacheResult(url: String, temp: PreVideoTempUrlResult) {
        cache.put(url, temp)
    }

}
