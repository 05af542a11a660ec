/*
 * Receives properties parsed from a key string and stores each value in the cache's map under its
 * key. A property named id is also set as the cache's own value.
 */
package unnamed;

import android.text.TextUtils;

public class ItemCacheHandler implements PropertyParser.Listener {

    public ValueStore cache;

    public ItemCacheHandler(ValueStore cache) {
        this.cache = cache;
    }

    @Override
    public void onProperty(PropertyParser.Property2 property) {
        putCacheEntry(property.key, property.value);
    }

    public void putCacheEntry(final String key, final DataLocator locator) {

        if (isIdKey(key)) {
            cache.setValue(locator);
        }

        cache.getValues().put(key, locator);
    }

    public final boolean isIdKey(String key) {
        return "id".equals(key);
    }

    public void loadKey(String key) {
        // Null or empty keys return without parsing.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        PropertyParser.parse(key, this);
    }
}
