/*
 * setEnabledState ignores its item and flag and has no effect.
 */
package unnamed;

public final class CommonUtils {

    public static void setEnabledState(EnabledStates.Item item, boolean enabled) {
        // Intentionally does nothing.
    }

}
