/*
 * Static registry that maps ids to formatters, each turning a ResourceHost into a string.
 * Registering an existing id replaces the earlier formatter. getFormatters returns the live,
 * unsynchronized map itself.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class FormatterRegistry {

    public interface Formatter {
        String format(ResourceHost host);
    }

    public static final Map<String, Formatter> formatters = new HashMap<>();

    public static void register(String formatterId, Formatter formatter) {
        formatters.put(formatterId, formatter);
    }

    public static Map<String, Formatter> getFormatters() {
        return formatters;
    }
}
