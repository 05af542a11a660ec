/*
 * Recognizes the size values matchParent and 100%, ignoring case, and maps them to
 * ViewGroup.LayoutParams.MATCH_PARENT.
 */
package com.wellatro.chameleon.layout.base.value;

import android.view.ViewGroup;

import com.wellatro.chameleon.IValueParser;

public class MatchParentValueParser implements IValueParser<Integer> {

    @Override
    public boolean canAppliedTo(String attr) {
        if ("matchParent".equalsIgnoreCase(attr))
            return true;
        if ("100%".equalsIgnoreCase(attr))
            return true;

        return false;
    }

    @Override
    public Integer apply(String content) {
        // The content is ignored here; canAppliedTo alone decides whether this parser applies.
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

}
