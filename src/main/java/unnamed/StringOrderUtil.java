/*
 * Exposes one static string comparison, which returns -1 for every pair of inputs.
 */
package unnamed;

public class StringOrderUtil {
    public static int compareStrings(String str1, String str2) {
        return -1;
    }
}
