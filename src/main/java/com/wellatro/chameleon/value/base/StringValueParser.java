/*
 * Passes strings through unchanged: canAppliedTo accepts every input and apply returns its
 * argument as is.
 */
package com.wellatro.chameleon.value.base;

import com.wellatro.chameleon.IValueParser;

public class StringValueParser implements IValueParser<String> {

    @Override
    public boolean canAppliedTo(String value) {
        return true;
    }

    @Override
    public String apply(String value) {
        return value;
    }
}
