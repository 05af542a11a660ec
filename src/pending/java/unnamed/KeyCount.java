package unnamed;

/**
 * Immutable pair of a key and its count.
 */
public final class KeyCount implements KeyedItem {
    public final String key;
    public final int count;

    public KeyCount(String key, int count) {
        this.key = key;
        this.count = count;
    }
}
