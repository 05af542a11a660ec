/*
 * Immutable group of items with a position and a header range; the items are copied with
 * ImmutableList.copyOf, which rejects null elements.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.List;

public final class ItemGroup {
    public final int position;
    public final NptRange header;
    public final ImmutableList<GroupItem> items;

    public ItemGroup(final int position, final NptRange header, final List<GroupItem> items) {
        this.position = position;
        this.header = header;
        this.items = ImmutableList.copyOf(items);
    }
}
