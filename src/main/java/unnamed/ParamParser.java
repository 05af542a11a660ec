/*
 * Declares one operation turning a string into a string-to-string parameter map.
 */
package unnamed;

import java.util.Map;

public interface ParamParser {
    Map<String, String> parseParams(String str);
}
