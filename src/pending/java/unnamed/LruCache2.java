package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An LRU cache that evicts the least recently used item if we've reached the maximum size of items
 * we wish to store in memory.
 *
 * @param <T> The type of key we will use to retrieve items from the cache.
 * @param <Y> The type of resource that will be stored in the cache.
 */
public class LruCache2<T, Y> {
    /**
     * An access-order LinkedHashMap: get and put move a key to the end, so iteration starts at the
     * least recently used entry.
     */
    public final Map<T, Entry<Y>> cache = new LinkedHashMap<>(100, 0.75f, true);
    public final long maxSize;
    public long currentSize;

    /**
     * This is the limit that is actually enforced. It starts equal to maxSize, and getMaxSize
     * returns it.
     */
    public long sizeLimit;

    /**
     * Constructor for LruCache.
     *
     * @param size The maximum size of the cache.
     */
    public LruCache2(long size) {
        this.maxSize = size;
        this.sizeLimit = maxSize;
    }

    /**
     * Clears the memory cache.
     */
    public void clear() {
        // Trimming to 0 evicts every entry and calls onItemEvicted for each.
        trimToSize(0);
    }

    /**
     * Returns the item in the cache for the given key, or null if no such item exists.
     *
     * @param key The key that identifies the item.
     */
    @Nullable
    public synchronized Y get(@NonNull T key) {
        Entry<Y> entry = cache.get(key);
        return entry != null ? entry.value : null;
    }

    public synchronized long getMaxSize() {
        return sizeLimit;
    }

    /**
     * Adds the given item to the cache with the given key and returns any previous entry for the
     * given key that may have already been in the cache.
     *
     * @param key The key identifying the item.
     * @param item The item being put.
     */
    @Nullable
    public synchronized Y put(@NonNull T key, @Nullable Y item) {
        final int itemSize = getSize(item);
        // An item as large as the limit or larger is never stored. It is reported as evicted at
        // once, and any entry already under the key stays. With the default size of 1 and a limit
        // of 1, every put is rejected.
        if (itemSize >= sizeLimit) {
            onItemEvicted(key, item);
            return null;
        }

        // A null item adds nothing to currentSize.
        if (item != null) {
            currentSize += itemSize;
        }

        @Nullable
        Entry<Y> old = cache.put(key, item == null ? null : new Entry<>(item, itemSize));
        // Replacing a key subtracts the old size. The old value is reported evicted only when it
        // does not equal the new one.
        if (old != null) {
            currentSize -= old.size;

            if (!old.value.equals(item)) {
                onItemEvicted(key, old.value);
            }
        }
        // Eviction runs after the new entry is in place. Being most recent, the new entry is
        // evicted last.
        evictToLimit();
        return old != null ? old.value : null;
    }

    /**
     * Removes the item at the given key and returns the removed item if present, and null otherwise.
     *
     * @param key The key identifying the item.
     */
    @Nullable
    public synchronized Y remove(@NonNull T key) {
        // Explicit removal does not call onItemEvicted.
        Entry<Y> entry = cache.remove(key);
        if (entry == null) {
            return null;
        }
        currentSize -= entry.size;
        return entry.value;
    }

    /**
     * Every item counts as 1 by default, so the limit is an item count. Override this for weighted
     * sizes.
     */
    public int getSize(@Nullable Y item) {
        return 1;
    }

    public void onItemEvicted(@NonNull T key, @Nullable Y item) {}

    public final void evictToLimit() {
        trimToSize(sizeLimit);
    }

    /**
     * Remove the least recently used items from the cache until the current size is less than the
     * given size.
     *
     * @param size The size the cache should be less than.
     */
    public synchronized void trimToSize(long size) {
        // Evicts from the least recently used end until currentSize <= size. Example: with sizes
        // of 1 and a limit of 3, a fourth put evicts the oldest key.
        while (currentSize > size) {
            final Iterator<Map.Entry<T, Entry<Y>>> iterator = cache.entrySet().iterator();
            final Map.Entry<T, Entry<Y>> last = iterator.next();
            final Entry<Y> toRemove = last.getValue();
            currentSize -= toRemove.size;
            final T key = last.getKey();
            iterator.remove();
            onItemEvicted(key, toRemove.value);
        }
    }

    public static final class Entry<Y> {
        public final Y value;
        public final int size;

        public Entry(Y value, int size) {
            this.value = value;
            this.size = size;
        }
    }
}
