/*
 * Bounded key-value cache that evicts by access count first, not by recency alone. Each key has a
 * CacheEntry counting its accesses, and when a new key arrives at capacity, the entry with the
 * fewest accesses is dropped, ties going to the oldest last access. put and evictOldest keep
 * valueMap and entryMap in step, and get, put and snapshot synchronize on the cache.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class LruCache3<Key, Value> {

    public final int maxSize;

    public final Map<Key, Value> valueMap = new HashMap<>();
    public final Map<Key, CacheEntry> entryMap = new HashMap<>();

    public LruCache3(int maxSize) {
        this.maxSize = maxSize;
    }

    /**
     * Not synchronized itself; the shown callers get and put hold the lock, and it expects an
     * entry to exist for key.
     */
    public final void touch(Key key) {
        CacheEntry entry = entryMap.get(key);
        entry.accessCount++;
        entry.lastAccess = System.nanoTime();
    }

    @Nullable
    public synchronized Value get(Key key) {
        Value value = valueMap.get(key);
        if (value != null) {
            touch(key);
        }
        return value;
    }

    public synchronized void put(Key key, Value value) {
        Value old = valueMap.get(key);
        if (old == null) {
            // Example with maxSize 2: put A, put B, then get A leaves counts A=2 and B=1, so
            // putting C evicts B. Replacing an existing key never evicts; it adds an access and
            // swaps the value.
            if (valueMap.size() == maxSize) {
                evictOldest();
            }

            entryMap.put(key, new CacheEntry(key, 1, System.nanoTime()));

        } else {
            touch(key);
        }

        valueMap.put(key, value);

    }

    public final void evictOldest() {
        // Collections.min uses compareTo, so it picks the lowest accessCount, then the earliest
        // nanoTime.
        CacheEntry entry = Collections.min(entryMap.values());
        valueMap.remove(entry.key);
        entryMap.remove(entry.key);
    }

    public synchronized Map<Key, Value> snapshot() {
        return new HashMap<>(valueMap);
    }

    public final class CacheEntry implements Comparable<CacheEntry> {

        public final Key key;
        public int accessCount;
        public long lastAccess;

        public CacheEntry(Key key, int accessCount, long lastAccess) {
            this.key = key;
            this.accessCount = accessCount;
            this.lastAccess = lastAccess;
        }

        @Override
        public int compareTo(CacheEntry o) {
            int ret = compareInts(accessCount, o.accessCount);
            if (ret == 0) {
                ret = compareLongs(lastAccess, o.lastAccess);
            }
            return ret;
        }

        public final int compareInts(int x, int y) {
            return (x < y) ? -1 : ((x == y) ? 0 : 1);
        }

        public final int compareLongs(long x, long y) {
            return (x < y) ? -1 : ((x == y) ? 0 : 1);
        }
    }
}
