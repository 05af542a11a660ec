/*
 * An item list holder that also records, in fromCache, whether the items came from a cache.
 */
package unnamed;

import java.util.List;

public class FlaggedListResponse<Item> extends ItemListHolder<Item> {
    public final boolean fromCache;

    public FlaggedListResponse(List<Item> itemList, boolean fromCache) {
        super(itemList);
        this.fromCache = fromCache;
    }
}
