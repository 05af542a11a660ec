/*
 * Cache listener contract that can also report and perform its own release.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.cache.Cache;

public interface CacheFileSink extends Cache.Listener {
    boolean isReleased();

    void release();
}
