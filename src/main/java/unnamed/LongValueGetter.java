/*
 * Lookup contract that returns a long stored under a key, or the given default.
 */
package unnamed;

public interface LongValueGetter {
    long getLong3(String key, long defaultValue);
}
