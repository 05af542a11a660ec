package unnamed;

public class Placeholders {
    /**
     * A good old empty-string placeholder.
     */
    public static final String EMPTY = new String();

    /**
     * Checks whether string is a placeholder
     * @return true if string is a placeholder
     */
    public static boolean isPlaceholder(String string) {
        // True for strings like "${name}" and also "${}"; a null argument throws
        // NullPointerException.
        return string.startsWith("${") && string.endsWith("}");
    }

    /**
     * Identity-mapper. Returns src param without any changes
     * @return src parameter without any changes
     */
    public static String passThrough(String src) {
        return src;
    }
}
