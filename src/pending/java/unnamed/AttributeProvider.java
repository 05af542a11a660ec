/*
 * Looks up string attributes by name, with a separate check for presence.
 */
package unnamed;

public interface AttributeProvider {
    boolean containsAttribute(String name);

    String getAttribute(String name);
}
