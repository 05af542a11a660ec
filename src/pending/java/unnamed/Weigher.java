package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.cache.ElementTypesAreNonnullByDefault;

/**
 * The weight is computed from the key and value alone and returned as an int.
 */
@ElementTypesAreNonnullByDefault
@GwtCompatible
public interface Weigher<K, V> {
    /**
     * Returns the weight of a cache entry.
     *
     * @param key   cache key
     * @param value cache value
     */
    int weigh(K key, V value);
}
