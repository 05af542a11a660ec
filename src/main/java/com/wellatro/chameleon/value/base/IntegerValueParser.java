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

        // No leading zero or plus sign apart from a lone "0", so "007" fails; digit strings past int range pass
        // here yet make apply throw.
        Pattern pattern = Pattern.compile("^-?(0|[1-9][0-9]*)$");
        String lowerCaseStr = value.toLowerCase();
        Matcher matcher = pattern.matcher(lowerCaseStr);
        return matcher.matches();
    }

    @Override
    public Integer apply(String value) {
        return Integer.valueOf(value);
    }
}
