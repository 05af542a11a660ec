/*
 * Holds items in its own mutable ArrayList copied from the given list, or an empty list when given
 * null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ItemListHolder<Item> {
    
    public final List<Item> itemList;
    
    public ItemListHolder(List<Item> list) {
        if (list != null) {
            itemList = new ArrayList<>(list);
        } else {
            itemList = new ArrayList<>();
        }
    }
}
