package unnamed;

public class CharSequenceUtils {

    public static boolean contentEquals(CharSequence cs1, CharSequence cs2) {
        // Same reference, including both null, counts as equal.
        if (cs1 == cs2) {
            return true;
        }

        if (cs1 == null || cs2 == null) {
            return false;
        }

        final int length = cs1.length();
        if (length != cs2.length()) {
            return false;
        }

        // The String path uses equals; other pairs compare char by char, so a String and a
        // StringBuilder holding the same text are equal.
        if (cs1 instanceof String && cs2 instanceof String) {
            return cs1.equals(cs2);
        }

        for (int i = 0; i < length; i++) {
            if (cs1.charAt(i) != cs2.charAt(i)) {
                return false;
            }
        }

        return true;
    }

    /**
     * <p>Checks if a CharSequence is empty ("") or null.</p>
     *
     * @param cs the CharSequence to check, may be null
     * @return {@code true} if the CharSequence is empty or null
     */
    public static boolean isEmpty(CharSequence cs) {
        return cs == null || cs.length() == 0;
    }
}
