package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.collect.ElementTypesAreNonnullByDefault;
import com.google.common.collect.ParametricNullness;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Map;
import java.util.Set;

import javax.annotation.CheckForNull;

/**
 * A multimap that cannot hold duplicate key-value pairs, so the values for a key and the entries
 * are returned as sets.
 */
@ElementTypesAreNonnullByDefault
@GwtCompatible
public interface SetMultimap<K, V> extends Multimap<K, V> {
    /**
     * Narrows Multimap's return types to Set, because one key-value pair can be stored only once.
     */
    Set<V> get(@ParametricNullness K key);

    @CanIgnoreReturnValue
    Set<V> removeAll(@CheckForNull Object key);

    @CanIgnoreReturnValue
    Set<V> replaceValues(@ParametricNullness K key, Iterable<? extends V> values);

    /**
     * Returned as a Set, since two equal pairs cannot both be present.
     */
    Set<Map.Entry<K, V>> entries();

}
