/*
 * One global mutable switch, off by default, that any code may read or set.
 */
package unnamed;

public final class DebugFlags {

    public static boolean enabled = false;
}
