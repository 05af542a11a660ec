/*
 * Collects key/value parameters in a mutable map alongside a list of removed keys, and hands out
 * read-only copies of both. put rejects null keys and values, then removes the first matching
 * entry from the removed list, so setting a key takes it back out of that list.
 */
package unnamed;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ParamsBuilder {
    public final Map<String, Object> params = new HashMap();
    public final List<String> removedKeys = new ArrayList();

    /**
     * Stores the length as a Long under the key exo_len; the method is static and works on
     * whichever builder is passed in.
     */
    public static ParamsBuilder withLength(ParamsBuilder paramsBuilder, long length) {
        return paramsBuilder.putLong("exo_len", length);
    }

    @CanIgnoreReturnValue
    public final ParamsBuilder put(String key, Object value) {
        // The key and value each go through Assertions.checkNotNull before they are stored; only
        // the first occurrence of the key is removed from removedKeys.
        this.params.put(Assertions.checkNotNull(key), Assertions.checkNotNull(value));
        this.removedKeys.remove(key);
        return this;
    }

    /**
     * Copies the map and clones any byte[] value, so later changes to the builder or to those
     * arrays do not show in the result; other values are shared by reference.
     */
    public Map<String, Object> snapshot() {
        HashMap hashMap = new HashMap(this.params);
        for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof byte[]) {
                byte[] bytes = (byte[]) value;
                entry.setValue(Arrays.copyOf(bytes, bytes.length));
            }
        }
        return Collections.unmodifiableMap(hashMap);
    }

    public List<String> getRemovedKeys() {
        // Copies the list before wrapping it, so the result does not change with later puts.
        return Collections.unmodifiableList(new ArrayList(this.removedKeys));
    }

    @CanIgnoreReturnValue
    public ParamsBuilder putLong(String key, long value) {
        return put(key, Long.valueOf(value));
    }
}
