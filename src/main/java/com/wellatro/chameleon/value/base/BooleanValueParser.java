/*
 * Turns a string into a Boolean and accepts every input, so it never rejects a value.
 */
package com.wellatro.chameleon.value.base;

import android.text.TextUtils;

import com.wellatro.chameleon.IValueParser;

public class BooleanValueParser implements IValueParser<Boolean> {

    @Override
    public boolean canAppliedTo(String value) {
        return true;
    }

    @Override
    public Boolean apply(String value) {
        // Any other input, such as "TRUE", "" or null, stays true.
        Boolean result = Boolean.TRUE;

        if (TextUtils.equals("true", value)) {
            result = Boolean.TRUE;
        } else if (TextUtils.equals("false", value)) {
            result = Boolean.FALSE;
        }

        return result;
    }
}
