package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.cache.ElementTypesAreNonnullByDefault;
import com.google.common.collect.ImmutableMap;

import java.util.concurrent.ExecutionException;

/**
 * A cache that can load the values for its keys.
 *
 * @param <K> the type of keys maintained by this cache
 * @param <V> the type of mapped values
 */
@ElementTypesAreNonnullByDefault
@GwtCompatible
public interface LoadingValueCache<K, V> extends ValueCache<K, V>, Function5<K, V> {

    /**
     * Returns the value associated with {@code key}, loading it if necessary.
     *
     * @throws ExecutionException if loading the value failed with a checked exception
     */
    public V get(K key) throws ExecutionException;

    /**
     * Returns the value associated with {@code key} without declaring a checked exception.
     */
    public V getUnchecked(K key);

    /**
     * @deprecated use {@link #get} or {@link #getUnchecked} instead.
     */
    @Deprecated
    @Override
    public V apply(K key);

    /**
     * Loads a new value for {@code key}.
     */
    void refresh(K key);

    /**
     * Returns a map of the values associated with {@code keys}.
     *
     * @throws ExecutionException if loading a value failed with a checked exception
     */
    public ImmutableMap<K, V> getAll(Iterable<? extends K> keys) throws ExecutionException;
}
