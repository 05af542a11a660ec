/*
 * Pairs a name with a string value through two read-only accessors.
 */
package unnamed;

public interface NamedValue {
    String getName();

    String getValue();
}
