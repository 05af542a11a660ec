/*
 * Wraps a string in double quotes and turns null into an empty string.
 */
package unnamed;

public class StringQuoter {
    public String quote(String s) {
        if (s == null) {
            return "";
        }
        return "\"" + s + "\"";
    }
}
