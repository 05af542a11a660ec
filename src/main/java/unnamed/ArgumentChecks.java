/*
 * Static guards that throw IllegalStateException when a condition is false, or when an argument is
 * null with " is null" appended to the message.
 */
package unnamed;

public class ArgumentChecks {
    public static void checkState(boolean expression, String msg) {
        if (!expression) {
            throw new IllegalStateException(msg);
        }
    }

    public static void checkNotNull(Object arg, String msg) {
        if (arg == null) {
            throw new IllegalStateException(msg + " is null");
        }
    }
}
