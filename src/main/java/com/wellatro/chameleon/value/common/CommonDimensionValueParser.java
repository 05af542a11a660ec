/*
 * Chooses between a dimension resource parser and a numeric dimension parser in canAppliedTo and
 * stores the choice for apply to delegate to. The two calls must run in that order on the same
 * value, since the shared field is overwritten on every check.
 */
package com.wellatro.chameleon.value.common;

import com.wellatro.chameleon.IValueParser;
import com.wellatro.chameleon.value.DimensionNumberValueParser;
import com.wellatro.chameleon.value.DimensionResValueParser;
import com.wellatro.chameleon.xml.Value;

public class CommonDimensionValueParser implements IValueParser<Integer> {

    public IValueParser<Integer> currentApplyValueParser;

    public DimensionNumberValueParser dimensionNumberValueParser = new DimensionNumberValueParser();
    public DimensionResValueParser dimensionResValueParser = new DimensionResValueParser();

    @Override
    public boolean canAppliedTo(String value) {
        currentApplyValueParser = null;

        // Identity check against the marker constant; this path chooses no parser.
        if (value == Value.USE_DEFAULT_VALUE_IF_HAVE) {
            return true;
        }

        // The resource form wins when both parsers accept a value.
        if (dimensionResValueParser.canAppliedTo(value)) {
            currentApplyValueParser = dimensionResValueParser;
            return true;
        }

        if (dimensionNumberValueParser.canAppliedTo(value)) {
            currentApplyValueParser = dimensionNumberValueParser;
            return true;
        }
        return false;
    }

    @Override
    public Integer apply(String value) {
        if (currentApplyValueParser != null) {
            return currentApplyValueParser.apply(value);
        }

        // Reached for the default marker, or when apply runs after a rejected value, giving 0.
        return 0;
    }
}
