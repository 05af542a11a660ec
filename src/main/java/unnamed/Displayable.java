/*
 * Identifiable2 extension that adds a display name and a key.
 */
package unnamed;

public interface Displayable extends Identifiable2 {
    String getName();
    String getKey();
}
