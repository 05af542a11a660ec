/*
 * Parses a width or height value by delegating to the first of three parsers that accepts the
 * text, tried in the order match-parent, wrap-content, then general dimension. canAppliedTo stores
 * the chosen parser in currentValueParser, and apply uses it. Callers must therefore call
 * canAppliedTo and then apply on the same text, and each instance holds mutable state between
 * those calls.
 */
package com.wellatro.chameleon.layout.base.value;

import com.wellatro.chameleon.IValueParser;
import com.wellatro.chameleon.value.common.CommonDimensionValueParser;
import com.wellatro.chameleon.xml.Value;

public class WidthAndHeightValueParser implements IValueParser<Integer> {

    public IValueParser<Integer> currentValueParser;
    public MatchParentValueParser matchParentValueParser = new MatchParentValueParser();
    public CommonDimensionValueParser commonDimensionValueParser = new CommonDimensionValueParser();
    public WrapContentValueParser wrapContentValueParser = new WrapContentValueParser();

    @Override
    public boolean canAppliedTo(String attr) {
        // Reset first, so a parser chosen for an earlier value is never reused for this one.
        currentValueParser = null;
        //use default value if there is one
        if (attr == Value.USE_DEFAULT_VALUE_IF_HAVE) {
            return true;
        }

        if (matchParentValueParser.canAppliedTo(attr)) {
            currentValueParser = matchParentValueParser;
            return true;
        }

        if (wrapContentValueParser.canAppliedTo(attr)) {
            currentValueParser = wrapContentValueParser;
            return true;
        }

        if (commonDimensionValueParser.canAppliedTo(attr)) {
            currentValueParser = commonDimensionValueParser;
            return true;
        }
        return false;
    }

    @Override
    public Integer apply(String content) {
        if (currentValueParser != null) {
            return currentValueParser.apply(content);
        }
        return wrapContentValueParser.apply(content);
    }
}
