/*
 * Maps align-items keywords such as "flexStart" or "stretch" to the integer codes 0 to 4.
 * canAppliedTo fills the table on first use and then checks whether the key is in it; apply only
 * looks the key up.
 */
package com.wellatro.chameleon.value;

import com.wellatro.chameleon.IValueParser;

import java.util.HashMap;
import java.util.Map;

public final class AlignItemsValueParser implements IValueParser<Integer> {
    /**
     * The table is static, so every instance shares it, and keys are case-sensitive. apply returns
     * null for an unknown key, or if it runs before the table has been loaded.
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
        constantMapping.put("flexStart", 0);
        constantMapping.put("flexEnd", 1);
        constantMapping.put("center", 2);
        constantMapping.put("baseline", 3);
        constantMapping.put("stretch", 4);
    }
}
