/*
 * Pairs an item list, held by the parent holder, with one boolean flag that is fixed at
 * construction.
 */
package unnamed;

import java.util.List;

public class FlaggedItemList<Item> extends ItemListHolder<Item> {
    public final boolean flagged;

    public FlaggedItemList(List<Item> items, boolean flagged) {
        super(items);
        this.flagged = flagged;
    }
}
