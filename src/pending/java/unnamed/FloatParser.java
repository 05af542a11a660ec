/*
 * Parser that turns plain decimal strings into Float.
 */
package unnamed;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class FloatParser implements StringParser<Float> {

    /**
     * Accepts an optional minus sign, digits, then an optional dot followed by digits: "-3.25" and
     * "7" pass, while ".5", "+1" and "1e3" fail.
     */
    @Override
    public boolean accept(String value) {
        if (TextUtils.isEmpty(value)) {
            return false;
        }
        String FLOAT_PATTERN = "^(-?\\d+)(\\.\\d+)?$";
        Pattern pattern = Pattern.compile(FLOAT_PATTERN);
        return pattern.matcher(value.toLowerCase()).matches();
    }

    @Override
    public Float apply(String value) {
        return Float.valueOf(value);
    }
}
