/*
 * Accepts plain decimal strings and converts them to Float.
 */
package com.wellatro.chameleon.value.base;

import android.text.TextUtils;

import com.wellatro.chameleon.IValueParser;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FloatValueParser implements IValueParser<Float> {

    @Override
    public boolean canAppliedTo(String value) {
        if (TextUtils.isEmpty(value)) {
            return false;
        }

        // An optional minus, then digits, then an optional fraction: "-3" and "1.25" match, but
        // ".5", "+1" and "1e3" do not.
        Pattern pattern = Pattern.compile("^(-?\\d+)(\\.\\d+)?$");
        String lowerCaseStr = value.toLowerCase();
        Matcher matcher = pattern.matcher(lowerCaseStr);
        return matcher.matches();
    }

    @Override
    public Float apply(String value) {
        return Float.valueOf(value);
    }
}
