/*
 * Keeps up to five wrapped refresh-list repositories keyed by string. cacheRepository wraps each
 * repository before storing it, and getCachedRepository logs every current entry, then looks the
 * key up.
 */
package unnamed;

import android.util.LruCache;

import com.wellatro.thor.annotation.UserScope;

import java.util.Map;

import javax.inject.Inject;
import com.wellatro.thor.domain.repository.IRefreshListRepository;
import com.wellatro.news.util.LogUtils;

@UserScope
public class ProfileRepositoryCache {
    /**
     * sizeOf is not overridden, so capacity 5 counts entries; a sixth put evicts the least
     * recently used key.
     */
    public final LruCache<String, VideoLiveCardRepository3> cache = new LruCache<>(5);

    @Inject
    public ProfileRepositoryCache() {
    }

    public void cacheRepository(String mKey, IRefreshListRepository repository) {
        VideoLiveCardRepository3 wrappedRepository = new VideoLiveCardRepository3(repository);
        LogUtils.d("profile_log", "VineProfileRepositoryFactory Cache add data Key = " + mKey + ", Value: " + wrappedRepository + ", repository: " + repository.getClass().getSimpleName());
        cache.put(mKey, wrappedRepository);
    }

    public VideoLiveCardRepository3 getCachedRepository(String mKey) {
        Map<String, VideoLiveCardRepository3> map = cache.snapshot();
        for (Map.Entry<String, VideoLiveCardRepository3> entry : map.entrySet()) {
            LogUtils.d("profile_log", "Key: " + entry.getKey() + ", Value: " + entry.getValue());
        }
        // The get marks the key as most recently used, while the snapshot above does not; an
        // unknown key gives null.
        return cache.get(mKey);
    }
}
