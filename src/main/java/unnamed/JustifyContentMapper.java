/*
 * Parses justify-content keywords into integer codes 0 to 4 through a lazily filled static map
 * that all instances share.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class JustifyContentMapper implements StringParser<Integer> {
    public static final Map<String, Integer> VALUES = new HashMap<>();

    @Override
    public final boolean accepts(String value) {
        // The map is filled only here, so apply depends on accepts having run first; on an empty
        // map apply returns null.
        if (VALUES.isEmpty()) {
            populateMap();
        }

        return VALUES.containsKey(value);
    }

    @Override
    public final Integer apply(String value) {
        return VALUES.get(value);
    }

    public final void populateMap() {
        VALUES.put("flexStart", 0);
        VALUES.put("flexEnd", 1);
        VALUES.put("center", 2);
        VALUES.put("spaceBetween", 3);
        VALUES.put("spaceAround", 4);
    }
}
