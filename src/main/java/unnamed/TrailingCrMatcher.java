/*
 * Holds a text and two float offsets, and compares strings to the text without regard to case. A
 * match is also accepted after one trailing carriage return is dropped from the stored text.
 */
package unnamed;

public class TrailingCrMatcher {
    public final String text;
    public final float offsetC;
    public final float offsetD;
    /**
     * Mutable static, so reassigning it changes which trailing character matchesIgnoringTrailingCr
     * strips for every instance.
     */
    public static String CARRIAGE_RETURN = "\r";

    public TrailingCrMatcher(String text, float offsetC, float offsetD) {
        this.text = text;
        this.offsetD = offsetD;
        this.offsetC = offsetC;
    }

    // Case-insensitive match that also accepts the text with a trailing carriage return removed.
    public boolean matchesIgnoringTrailingCr(String stringToCompare) {
        if (text.equalsIgnoreCase(stringToCompare)) {
            return true;
        }

        // Only the stored text is trimmed, and by one character. Text "Abc\r" matches "abc", but
        // text "abc" does not match "abc\r".
        return text.endsWith(CARRIAGE_RETURN) && text.substring(0, text.length() - 1).equalsIgnoreCase(stringToCompare);
    }

}
