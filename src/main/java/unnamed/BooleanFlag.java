/*
 * Mutable holder for one public boolean, set at construction and changeable afterwards.
 */
package unnamed;

public class BooleanFlag {
    public boolean enabled;

    public BooleanFlag(boolean enabled) {
        this.enabled = enabled;
    }
}
