/*
 * Parses a constraint target by trying the parent parser first and then the id resource parser. It
 * remembers which one accepted the text in currentApplyValueParser, and the next apply call uses
 * that parser.
 */
package com.wellatro.chameleon.layout.constraintlayout.value;

import com.wellatro.chameleon.IValueParser;
import com.wellatro.chameleon.value.IdResValueParser;

public class ConstraintLayoutValueParser implements IValueParser<Integer> {
    public ConstraintLayoutParentValueParser constraintLayoutParentValueParser = new ConstraintLayoutParentValueParser();
    public IdResValueParser idResValueParser = new IdResValueParser();
    public IValueParser<Integer> currentApplyValueParser;

    @Override
    public boolean canAppliedTo(String attr) {
        // currentApplyValueParser is not cleared when both parsers reject the text, so it keeps
        // the choice made for the last accepted value.
        if (constraintLayoutParentValueParser.canAppliedTo(attr)) {
            currentApplyValueParser = constraintLayoutParentValueParser;
            return true;
        }
        if (idResValueParser.canAppliedTo(attr)) {
            currentApplyValueParser = idResValueParser;
            return true;
        }

        return false;
    }

    @Override
    public Integer apply(String content) {
        if (currentApplyValueParser != null) {
            return currentApplyValueParser.apply(content);
        }
        // Before any value has been accepted, the parent parser serves as the fallback.
        return constraintLayoutParentValueParser.apply(content);
    }
}
