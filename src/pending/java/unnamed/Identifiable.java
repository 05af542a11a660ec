package unnamed;

/**
 * An item with a uid that can also expose its MediaItemData.
 */
public interface Identifiable {

    Object getUid();

    MediaItemData getTvItem();
}
