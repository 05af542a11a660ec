package com.wellatro.chameleon.value.base;

import android.text.TextUtils;

import com.wellatro.chameleon.IValueParser;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class IntegerValueParser implements IValueParser<Integer> {

    @Override
    public boolean canAppliedTo(String value) {
        if (TextUtils.isEmpty(value)) {
            return false;
        }

        // No leading zero or plus sign, so "0" and "007" fail; digit strings past int range pass
        // here yet make apply throw.
        Pattern pattern = Pattern.compile("^-?[1-9][0-9]*$");
        String lowerCaseStr = value.toLowerCase();
        Matcher matcher = pattern.matcher(lowerCaseStr);
        return matcher.matches();
    }

    @Override
    public Integer apply(String value) {
        return Integer.valueOf(value);
    }
}
