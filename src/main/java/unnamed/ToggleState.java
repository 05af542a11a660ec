/*
 * Mutable holder for a single public boolean flag, set at construction.
 */
package unnamed;

public class ToggleState {
    public boolean enabled;

    public ToggleState(boolean enabled) {
        this.enabled = enabled;
    }
}
