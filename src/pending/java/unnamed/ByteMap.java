/*
 * Immutable map from string keys to byte arrays. Values are decoded as longs on request.
 * withChanges merges a ParamsBuilder's removals and additions into a copy. It returns the same
 * instance when nothing changed, so identity comparisons stay cheap. Equality and hashing compare
 * array contents rather than references.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** An immutable map of key string to byte[] value. */
public final class ByteMap implements LongValueGetter {

    /**
     * Shared empty instance, usable as a starting point for withChanges.
     */
    public static final ByteMap EMPTY = new ByteMap(Collections.emptyMap());

    public final Map<String, byte[]> entries;

    // Lazily initialized hashcode.
    public int hashCache;

    public ByteMap() {
        this(Collections.<String, byte[]>emptyMap());
    }

    /**
     * Returns a map with all change operations in {@code updates} applied.
     */
    public ByteMap withChanges(ParamsBuilder updates) {
        // merge copies the entries, so the current map is never modified.
        Map<String, byte[]> resultEntries = merge(entries, updates);
        // Content equality rather than identity: an update that writes the same bytes back still
        // returns this.
        if (mapsEqual(entries, resultEntries)) {
            return this;
        } else {
            return new ByteMap(resultEntries);
        }
    }


    public Set<Map.Entry<String, byte[]>> entrySet() {
        return entries.entrySet();
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        // The exact class is compared, so a subclass instance never equals a ByteMap, and equality
        // stays symmetric.
        if (other == null || ByteMap.class != other.getClass()) {
            return false;
        }
        return mapsEqual(this.entries, ((ByteMap) other).entries);
    }

    @Override
    public int hashCode() {
        // Zero marks "not yet computed". A map whose sum is zero, such as EMPTY, is summed again
        // on each call.
        if (hashCache == 0) {
            int result = 0;
            for (Map.Entry<String, byte[]> entry : entries.entrySet()) {
                // Addition makes the result independent of iteration order, and Arrays.hashCode
                // hashes contents, which matches mapsEqual.
                result += entry.getKey().hashCode() ^ Arrays.hashCode(entry.getValue());
            }
            hashCache = result;
        }
        return hashCache;
    }

    @Override
    public final long getLong3(String key, long defaultValue) {
        byte[] value = entries.get(key);
        if (value != null) {
            // ByteBuffer reads the first eight bytes big-endian. For example, toBytes(1L) gives
            // seven zero bytes then 1, which reads back as 1. A value shorter than eight bytes,
            // such as the UTF-8 bytes of a short string, throws BufferUnderflowException.
            return ByteBuffer.wrap(value).getLong();
        } else {
            return defaultValue;
        }
    }

    public static Map<String, byte[]> merge(Map<String, byte[]> initials,
                                            ParamsBuilder updates) {
        HashMap<String, byte[]> result = new HashMap<>(initials);
        // Removals are applied before additions.
        removeKeys(result, updates.getRemovedKeys());
        // A key that appears both in the removals and in the snapshot keeps the added value,
        // because additions run second.
        putAllConverted(result, updates.snapshot());
        return result;
    }

    public static void putAllConverted(HashMap<String, byte[]> result, Map<String, Object> addedEntries) {
        for (Map.Entry<String, Object> entry : addedEntries.entrySet()) {
            result.put(entry.getKey(), toBytes(entry.getValue()));
        }
    }

    public static void removeKeys(HashMap<String, byte[]> result, List<String> removedKeys) {
        for (int i = 0; i < removedKeys.size(); ++i) {
            result.remove(removedKeys.get(i));
        }
    }

    public static byte[] toBytes(Object value) {
        if (value instanceof Long) {
            // Eight big-endian bytes, the layout that getLong3 reads back.
            return ByteBuffer.allocate(Long.BYTES).putLong((long) value).array();
        } else if (value instanceof String) {
            return ((String) value).getBytes(java.nio.charset.StandardCharsets.UTF_8);
        } else if (value instanceof byte[]) {
            // The array itself is stored, not a copy, so later writes to it by the caller show
            // through this map.
            return (byte[]) value;
        } else {
            // Any other type, such as an Integer or Boolean, is rejected, so callers must pass a
            // Long, a String or a byte[].
            throw new IllegalArgumentException();
        }
    }

    public static boolean mapsEqual(Map<String, byte[]> a, Map<String, byte[]> b) {
        if (a.size() != b.size()) {
            return false;
        }
        for (Map.Entry<String, byte[]> entry : a.entrySet()) {
            // A key missing from b gives null from get. Arrays.equals then returns false unless
            // a's value is also null.
            if (!Arrays.equals(entry.getValue(), b.get(entry.getKey()))) {
                return false;
            }
        }
        return true;
    }

    public ByteMap(Map<String, byte[]> entries) {
        // The unmodifiable view keeps callers from changing the entries through this map. merge
        // always passes a fresh HashMap, which no other code holds.
        this.entries = Collections.unmodifiableMap(entries);
    }
}
