/*
 * Cache that stores nothing: get always returns null and put discards.
 */
package unnamed;

public class NoOpCache implements Cache2 {
    @Override
    public CacheEntry get(String cacheKey) {
        return null;
    }

    @Override
    public void put(String cacheKey, CacheEntry cacheEntry) {
        // no-op
    }
}
