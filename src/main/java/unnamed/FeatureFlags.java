/*
 * Holds one process-wide mutable switch, false until some code assigns it.
 */
package unnamed;

public class FeatureFlags {
    public static boolean enabled;
}
