package com.wellatro.chameleon.layout.constraintlayout.value;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.wellatro.chameleon.IValueParser;

/**
 * The keyword "parent" in a constraint: it gives the parent id of ConstraintLayout.
 */
public class ConstraintLayoutParentValueParser implements IValueParser<Integer> {
    @Override
    public boolean canAppliedTo(String value) {
        return "parent".equals(value);
    }

    @Override
    public Integer apply(String value) {
        return ConstraintLayout.LayoutParams.PARENT_ID;
    }
}
