package unnamed;

import java.util.regex.Pattern;

public class PlaceholderUtils {
    // @{content.info}
    public static boolean isPlaceholder(String str) {
        Pattern pattern = Pattern.compile("@\\{[\\w*\\.]*\\w\\}");
        return pattern.matcher(str).matches();
    }

    /**
     * Expects a string that passed isPlaceholder: it drops "@{" and "}". "@{content.info}" gives
     * ["content", "info"].
     */
    public static String[] splitPlaceholderPath(String str) {
        return str.substring(2, str.length() - 1).split("\\.");
    }
}
