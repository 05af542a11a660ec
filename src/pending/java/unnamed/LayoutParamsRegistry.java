/*
 * Registry of DataLocator values kept in three string-keyed maps plus a default, with one shared
 * instance in DEFAULT. The getters return the live maps, so callers add and remove entries in
 * place.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class LayoutParamsRegistry {

    public DataLocator defaultLayoutParams = TextConstants.EMPTY_TEXT;

    public Map<String, DataLocator> layoutParams = new HashMap<>();
    public Map<String, DataLocator> layoutParamsCache = new HashMap<>();
    public Map<String, DataLocator> layouts = new HashMap<>();

    public static final LayoutParamsRegistry DEFAULT = new LayoutParamsRegistry();

    public LayoutParamsRegistry() {
    }

    public DataLocator getDefaultLayoutParams() {
        return defaultLayoutParams;
    }

    public Map<String, DataLocator> getLayoutParams() {
        return layoutParams;
    }

    public Map<String, DataLocator> getLayouts() {
        return layouts;
    }

    public Map<String, DataLocator> getLayoutParamsCache() {
        return layoutParamsCache;
    }

    public void setDefaultLayoutParams(DataLocator defaultLayoutParams) {
        this.defaultLayoutParams = defaultLayoutParams;
    }

    @Override
    public String toString() {
        // Prints only layoutParams and layouts; the cache and the default are left out.
        return String.format("layoutParams : %s , layout : %s", layoutParams.toString(), layouts.toString());
    }
}
