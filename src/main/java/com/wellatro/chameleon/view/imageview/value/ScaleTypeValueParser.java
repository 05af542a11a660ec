/*
 * Maps scale mode names to Android ImageView.ScaleType values through a static map shared by every
 * instance. The map is filled lazily by the first canAppliedTo call, so apply finds nothing until
 * canAppliedTo has run at least once.
 */
package com.wellatro.chameleon.view.imageview.value;

import android.widget.ImageView.ScaleType;

import com.wellatro.chameleon.IValueParser;

import java.util.HashMap;
import java.util.Map;

public class ScaleTypeValueParser implements IValueParser<ScaleType> {

    /**
     * 支持的模式映射
     */
    public final static Map<String, ScaleType> constantMapping = new HashMap<>();

    @Override
    public final boolean canAppliedTo(String value) {
        if (constantMapping.isEmpty()) {
            load();
        }

        // Lookup is case-sensitive: "center" matches, "Center" does not, and null returns false.
        return constantMapping.containsKey(value);
    }

    @Override
    public final ScaleType apply(String value) {
        return constantMapping.get(value);
    }

    /**
     * Puts all seven entries, and calling it again only overwrites the same keys.
     */
    public final void load() {
        // android scale type 命名 V.S. iOS
        // FIT_XY              scaleToFill
        // CENTER_INSIDE       scaleAspectFit
        // CENTER_CROP         scaleAspectFill
        // FIT_START           topLeft
        // FIT_END             bottomRight
        // CENTER              center
        // MATRIX              matrix

        constantMapping.put("scaleToFill", ScaleType.FIT_XY);
        constantMapping.put("scaleAspectFit", ScaleType.CENTER_INSIDE);
        constantMapping.put("scaleAspectFill", ScaleType.CENTER_CROP);
        constantMapping.put("topLeft", ScaleType.FIT_START);
        constantMapping.put("bottomRight", ScaleType.FIT_END);
        constantMapping.put("center", ScaleType.CENTER);
        constantMapping.put("matrix", ScaleType.MATRIX);
    }
}
