/*
 * Chooses between a color resource parser and a literal color parser and remembers the choice in
 * one instance field so apply can delegate. canAppliedTo must run right before apply on the same
 * value, because each call replaces that choice.
 */
package com.wellatro.chameleon.value.common;

import com.wellatro.chameleon.IValueParser;
import com.wellatro.chameleon.value.ColorResValueParser;
import com.wellatro.chameleon.value.ColorValueParser;
import com.wellatro.chameleon.xml.Value;

public class CommonColorValueParser implements IValueParser<Integer> {

    /**
     * 可应用的Parser
     */
    public IValueParser<Integer> currentApplyValueParser;

    /**
     * 值解析器
     */
    public ColorValueParser colorValueParser = new ColorValueParser();
    public ColorResValueParser colorResValueParser = new ColorResValueParser();

    @Override
    public boolean canAppliedTo(String value) {
        currentApplyValueParser = null;

        // Reference comparison: only the exact constant object matches, and it leaves no parser
        // chosen, so apply yields 0.
        if (value == Value.USE_DEFAULT_VALUE_IF_HAVE) {
            return true;
        }

        // The resource form is tried first, so a value both parsers accept goes to the resource
        // parser.
        if (colorResValueParser.canAppliedTo(value)) {
            currentApplyValueParser = colorResValueParser;
            return true;
        }

        if (colorValueParser.canAppliedTo(value)) {
            currentApplyValueParser = colorValueParser;
            return true;
        }

        return false;
    }

    @Override
    public Integer apply(String value) {
        if (currentApplyValueParser != null) {
            return currentApplyValueParser.apply(value);
        }

        return 0;
    }
}
