/*
 * Declares a single accessor that supplies a name string to callers.
 */
package unnamed;

public interface NamedItem2 {
    String getName();
}
