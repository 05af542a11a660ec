/*
 * Parses colour literals written as #RRGGBB or #RRGGBB+0.x, where the suffix is an opacity
 * fraction. canAppliedTo checks both regular expressions. apply rewrites the opacity form into
 * #AARRGGBB via getARGBStr and passes the result to Color.parseColor. The default-value marker is
 * accepted and yields 0.
 */
package com.wellatro.chameleon.value;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.ColorInt;

import com.wellatro.chameleon.IValueParser;
import com.wellatro.chameleon.xml.Value;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ColorValueParser implements IValueParser<Integer> {
    public final static Pattern REX1_PATTERN = Pattern.compile("^#[0-9A-Fa-f]{6}$");
    /**
     * The fraction must start with "0." followed by a non-zero digit, so 0.5 and 0.75 match, but
     * 0.05 and 1.0 do not.
     */
    public final static Pattern REX2_PATTERN = Pattern.compile("^#[0-9A-Fa-f]{6}\\+0\\.[1-9][0-9]*$");

    @Override
    public boolean canAppliedTo(String value) {
        if (value == Value.USE_DEFAULT_VALUE_IF_HAVE) {
            return true;
        }

        if (TextUtils.isEmpty(value)) {
            return false;
        }

        Matcher matcher1 = REX1_PATTERN.matcher(value);
        Matcher matcher2 = REX2_PATTERN.matcher(value);

        return matcher1.matches() || matcher2.matches();
    }

    @ColorInt
    @Override
    public Integer apply(String value) {
        /**
         * 如果是默认值USE_DEFAULT_VALUE_IF_HAVE，则直接返回值0
         */
        if (value == Value.USE_DEFAULT_VALUE_IF_HAVE) {
            return Integer.valueOf(0);
        }

        String correctValue;
        if (value.contains("+")) {
            correctValue = getARGBStr(value);
        }
        else { //不包含透明度
            correctValue = value;
        }

        return Color.parseColor(correctValue);
    }

    /**
     * Example: for #FF0000+0.5 the alpha is 0.5, and 0.5*255 = 127.5 rounds to 128, which is hex
     * 80, so the result is #80FF0000.
     */
    public final String getARGBStr(String src) {
        //src'格式为：#RRGGBB+0.**
        int index = src.indexOf("+");
        String rgb = src.substring(1, index);

        //将透明度转换为十六进制串
        String opStr = src.substring(index + 1);
        float alpha = Float.valueOf(opStr).floatValue();
        int intHex = Math.round(alpha * 255);
        String hexAlpha = Integer.toHexString(intHex);

        return "#" + hexAlpha + rgb;
    }
}
