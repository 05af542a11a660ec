/*
 * Caches values keyed by a model plus width and height in an LruCache2, using pooled CacheKey
 * objects so that a lookup does not allocate a new key. get borrows a key, looks up the value and
 * returns the key to the pool at once. put gives its key to the cache, which offers the key back
 * to the pool when the entry is evicted.
 */
package unnamed;

import com.bumptech.glide.util.Util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.util.Queue;

public class KeyedLruCache<A, B> {
    public final LruCache2<CacheKey<A>, B> cache;

    public KeyedLruCache(long maxSize) {
        cache = new LruCache2<CacheKey<A>, B>(maxSize) {
            @Override
            public void onItemEvicted(@NonNull CacheKey<A> key, @Nullable B item) {
                key.recycle();
            }
        };
    }

    @Nullable
    public B get(A model, int width, int height) {
        CacheKey<A> key = CacheKey.obtain(model, width, height);
        B result = cache.get(key);
        key.recycle();
        return result;
    }

    public void put(A model, int width, int height, B value) {
        CacheKey<A> key = CacheKey.obtain(model, width, height);
        cache.put(key, value);
    }

    @VisibleForTesting
    public static final class CacheKey<A> {
        /**
         * Shared pool of spare keys; every poll and offer is synchronized on it.
         */
        public static final Queue<CacheKey<?>> keyPool = Util.createQueue(0);
        public A model;
        public int width;
        public int height;

        /**
         * Reuses a pooled key when one is free, else allocates a new one, and always overwrites
         * all three fields.
         */
        public static <A> CacheKey<A> obtain(A model, int width, int height) {
            CacheKey<A> key;
            synchronized (keyPool) {
                key = (CacheKey<A>) keyPool.poll();
            }
            if (key == null) {
                key = new CacheKey<>();
            }
            key.init(model, width, height);
            return key;
        }

        public final void init(A model, int width, int height) {
            this.model = model;
            this.width = width;
            this.height = height;
        }

        public void recycle() {
            synchronized (keyPool) {
                keyPool.offer(this);
            }
        }

        @Override
        public boolean equals(Object o) {
            if (o instanceof CacheKey) {
                CacheKey<?> other = (CacheKey<?>) o;
                return width == other.width
                        && height == other.height
                        && model.equals(other.model);
            }
            return false;
        }

        @Override
        public int hashCode() {
            int result = height;
            result = 31 * result + width;
            result = 31 * result + model.hashCode();
            return result;
        }
    }
}
