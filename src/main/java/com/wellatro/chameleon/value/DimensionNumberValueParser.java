/*
 * Converts numeric dimension strings with an optional dp, px or sp suffix into integer pixel
 * values. canAppliedTo matches the lowercased string against REX_PATTERN, and apply chooses a
 * converter by suffix. The default-value marker yields 0.
 */
package com.wellatro.chameleon.value;

import android.text.TextUtils;

import com.wellatro.chameleon.IValueParser;
import com.wellatro.chameleon.xml.Value;
import com.wellatro.news.util.DensityUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DimensionNumberValueParser implements IValueParser<Integer> {
    /**
     * ^-?[0-9]*(dp|px|sp)?$
     */
    public final static Pattern REX_PATTERN = Pattern.compile("^-?[0-9]*(dp|px|sp)?$");

    @Override
    public boolean canAppliedTo(String value) {
        if (value == Value.USE_DEFAULT_VALUE_IF_HAVE) {
            return true;
        }

        if (TextUtils.isEmpty(value)) {
            return false;
        }

        Matcher matcher = REX_PATTERN.matcher(value.toLowerCase());
        return matcher.matches();
    }

    @Override
    public Integer apply(String value) {
        /**
         * 如果是默认值USE_DEFAULT_VALUE_IF_HAVE，则直接返回值0
         */
        if (value == Value.USE_DEFAULT_VALUE_IF_HAVE) {
            return Integer.valueOf(0);
        }

        // Lowercasing here mirrors canAppliedTo, so "16DP" is handled the same way as "16dp".
        value = value.toLowerCase();
        if (value.endsWith("px")) {
            return getPxValue(value);
        }
        else if (value.endsWith("sp")) {
            return getSpValue(value);
        }
        else { //如果是dp或者没有后缀，都认为是dp
            // Both "16dp" and "16" go through DensityUtil.dp2px with the value 16.0.
            return getDpValue(value);
        }
    }

    public final int getDpValue(String value) {
        if (value.endsWith("dp")) {
            return DensityUtil.dp2px(Float.valueOf(value.substring(0, value.indexOf("dp"))));
        }
        else {
            return DensityUtil.dp2px(Float.valueOf(value));
        }
    }

    /**
     * px values are returned as written, so "10px" gives 10.
     */
    public final int getPxValue(String value) {
        return Integer.valueOf(value.substring(0, value.indexOf("px")));
    }

    /**
     * sp values are also returned as the bare number, so "12sp" gives 12, without passing through
     * DensityUtil.
     */
    public final int getSpValue(String value) {
        return Integer.valueOf(value.substring(0, value.indexOf("sp")));
    }
}
