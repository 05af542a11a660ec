/*
 * Recognizes the size values wrapContent and auto, ignoring case, and maps them to
 * ViewGroup.LayoutParams.WRAP_CONTENT.
 */
package com.wellatro.chameleon.layout.base.value;

import android.view.ViewGroup;

import com.wellatro.chameleon.IValueParser;

public class WrapContentValueParser implements IValueParser<Integer> {
    @Override
    public boolean canAppliedTo(String attr) {
        if ("wrapContent".equalsIgnoreCase(attr))
            return true;
        if ("auto".equalsIgnoreCase(attr))
            return true;
        return false;
    }

    @Override
    public Integer apply(String content) {
        // Returns WRAP_CONTENT whatever the content. WidthAndHeightValueParser also uses this as
        // its fallback.
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }
}
