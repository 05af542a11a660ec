/*
 * Wraps the pass-through string parser in the same choose-then-delegate flow as the color and
 * dimension parsers: canAppliedTo sets the delegate that apply uses.
 */
package com.wellatro.chameleon.value.common;

import com.wellatro.chameleon.IValueParser;
import com.wellatro.chameleon.value.base.StringValueParser;
import com.wellatro.chameleon.xml.Value;

public class CommonTextViewStringValueParser implements IValueParser<String> {

    public IValueParser<String> currentApplyValueParser;

    public StringValueParser stringValueParser = new StringValueParser();


    @Override
    public boolean canAppliedTo(String value) {
        currentApplyValueParser = null;

        // Identity check against the marker constant; it gets no delegate, so apply returns an
        // empty string.
        if (value == Value.USE_DEFAULT_VALUE_IF_HAVE) {
            return true;
        }

        if (stringValueParser.canAppliedTo(value)) {
            currentApplyValueParser = stringValueParser;
            return true;
        }

        return false;
    }

    @Override
    public String apply(String value) {
        if (currentApplyValueParser != null) {
            return currentApplyValueParser.apply(value);
        }

        return "";
    }
}
