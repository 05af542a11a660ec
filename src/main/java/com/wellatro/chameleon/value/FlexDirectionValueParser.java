/*
 * Maps the flex-direction keywords "row", "rowReverse", "column" and "columnReverse" to the codes
 * 0 to 3. The static table is filled on the first canAppliedTo call, and apply only reads it.
 */
package com.wellatro.chameleon.value;

import com.wellatro.chameleon.IValueParser;

import java.util.HashMap;
import java.util.Map;

public final class FlexDirectionValueParser implements IValueParser<Integer> {
    /**
     * The table is shared by all instances and lookups are case-sensitive. apply returns null for
     * an unknown key, or for any key before the table is loaded.
     */
    public static final Map<String, Integer> constantMapping = new HashMap<>();

    @Override
    public final boolean canAppliedTo(String value) {
        if (constantMapping.isEmpty()) {
            load();
        }
        return constantMapping.containsKey(value);
    }

    @Override
    public final Integer apply(String value) {
        return constantMapping.get(value);
    }

    public final void load() {
        constantMapping.put("row", 0);
        constantMapping.put("rowReverse", 1);
        constantMapping.put("column", 2);
        constantMapping.put("columnReverse", 3);
    }
}
