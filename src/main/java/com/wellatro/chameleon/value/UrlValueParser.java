/*
 * Passes the string through unchanged and accepts any input, so the value is used exactly as
 * given.
 */
package com.wellatro.chameleon.value;

import com.wellatro.chameleon.IValueParser;

public class UrlValueParser implements IValueParser<String> {
    @Override
    public String apply(String value) {
        return value;
    }

    @Override
    public boolean canAppliedTo(String value) {
        return true;
    }
}
