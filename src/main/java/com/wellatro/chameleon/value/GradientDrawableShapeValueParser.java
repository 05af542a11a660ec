/*
 * Maps the shape words rectangle, line, oval and ring to the matching GradientDrawable constants.
 * canAppliedTo loads the static table the first time it finds it empty, and apply then reads from
 * it.
 */
package com.wellatro.chameleon.value;

import android.graphics.drawable.GradientDrawable;

import com.wellatro.chameleon.IValueParser;

import java.util.HashMap;
import java.util.Map;

public final class GradientDrawableShapeValueParser implements IValueParser<Integer> {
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
        // The lookup is case-sensitive and returns null for a key outside the four, or for a call
        // made before the table is loaded.
        return constantMapping.get(value);
    }

    public final void load() {
        constantMapping.put("rectangle", GradientDrawable.RECTANGLE);
        constantMapping.put("line", GradientDrawable.LINE);
        constantMapping.put("oval", GradientDrawable.OVAL);
        constantMapping.put("ring", GradientDrawable.RING);
    }
}
