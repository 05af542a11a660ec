/*
 * An ArrayMap that caches its hash code and clears that cache in each overridden mutator.
 */
package unnamed;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

public final class HashCachedArrayMap<K, V> extends ArrayMap<K, V> {

    public int hashCache;

    @Override
    public void clear() {
        hashCache = 0;
        super.clear();
    }

    @Override
    public int hashCode() {
        // Zero means the hash has not been computed, so a map whose real hash is 0 computes it
        // again on every call.
        if (hashCache == 0) {
            hashCache = super.hashCode();
        }
        return hashCache;
    }

    @Override
    public V put(K key, V value) {
        // Cleared before the write, so the next hashCode call reflects the new content.
        hashCache = 0;
        return super.put(key, value);
    }

    @Override
    public void putAll(SimpleArrayMap<? extends K, ? extends V> array) {
        hashCache = 0;
        super.putAll(array);
    }

    @Override
    public V removeAt(int index) {
        hashCache = 0;
        return super.removeAt(index);
    }

    @Override
    public V setValueAt(int index, V value) {
        hashCache = 0;
        return super.setValueAt(index, value);
    }
}
