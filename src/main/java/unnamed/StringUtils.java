/*
 * Treats a character sequence as empty when it is null or has zero length.
 */
package unnamed;

public final class StringUtils {
    public static boolean isNullOrEmpty(CharSequence lastString) {
        return lastString == null || lastString.length() == 0;
    }
}
