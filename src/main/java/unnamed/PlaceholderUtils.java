/*
 * Recognises placeholders of the form @{a.b} and splits their inner path on dots.
 */
package unnamed;

import java.util.regex.Pattern;

public class PlaceholderUtils {
    // @{content.info}
    public static boolean isPlaceholder(String text) {
        Pattern pattern = Pattern.compile("@\\{[\\w*\\.]*\\w\\}");
        return pattern.matcher(text).matches();
    }

    public static String[] splitPlaceholderPath(String placeholder) {
        // Drops the leading two characters and the trailing brace, so "@{user.name}" gives
        // ["user", "name"].
        return placeholder.substring(2, placeholder.length() - 1).split("\\.");
    }
}
