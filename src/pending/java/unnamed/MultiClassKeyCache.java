/*
 * Caches a list of classes keyed by three classes, with every map read and write synchronized on
 * the map. A lookup takes the one pooled key out of an atomic reference, or builds a new key when
 * another lookup is holding it, and returns the key to the pool after the read.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class MultiClassKeyCache {
    public final AtomicReference<wj> keyRef = new AtomicReference<>();
    public final ArrayMap<wj, List<Class<?>>> cache = new ArrayMap<>();

    @Nullable
    public List<Class<?>> get(@NonNull Class<?> first, @NonNull Class<?> second, @NonNull Class<?> third) {
        // Reuses a pooled key so a lookup does not allocate a new one
        wj key = this.keyRef.getAndSet(null);
        if (key == null) {
            key = new wj(first, second, third);
        } else {
            key.a(first, second, third);
        }

        List<Class<?>> classes;
        synchronized(this.cache) {
            classes = this.cache.get(key);
        }

        // The key goes back into the pool only after the map read, so no other lookup holds it
        // during that read.
        this.keyRef.set(key);
        return classes;
    }

    public void put(@NonNull Class<?> first, @NonNull Class<?> second, @NonNull Class<?> third, @NonNull List<Class<?>> classes) {
        synchronized(this.cache) {
            // Stores under a new key object, never the pooled one, since later lookups reuse the
            // pooled key.
            this.cache.put(new wj(first, second, third), classes);
        }
    }
}
