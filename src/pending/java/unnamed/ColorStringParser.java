/*
 * Checks and converts color strings into ARGB ints. Accepted forms are #RRGGBB, or #RRGGBB
 * followed by "+0.x", where the suffix is an alpha fraction. DataLocator.EMPTY is accepted and
 * converts to 0.
 */
package unnamed;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.ColorInt;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ColorStringParser implements StringParser<Integer> {

    public static final Pattern hexPattern = Pattern.compile("^#[0-9A-Fa-f]{6}$");
    /**
     * The alpha part must be "0." followed by a nonzero digit and then any digits, so "+0.5"
     * matches but "+0.05" and "+1.0" do not.
     */
    public static final Pattern hexAlphaPattern = Pattern.compile("^#[0-9A-Fa-f]{6}\\+0\\.[1-9][0-9]*$");

    @Override
    public boolean accepts(String value) {
        if (value == DataLocator.EMPTY) {
            return true;
        }
        if (TextUtils.isEmpty(value)) {
            return false;
        }
        Matcher matcher1 = hexPattern.matcher(value);
        Matcher matcher2 = hexAlphaPattern.matcher(value);
        return matcher1.matches() || matcher2.matches();
    }

    @ColorInt
    @Override
    public Integer apply(String value) {
        if (value == DataLocator.EMPTY) {
            return 0;
        }
        String argb = value;
        if (value.contains("+")) {
            argb = convertAlphaToArgb(argb);
        }
        return Color.parseColor(argb);
    }

    public final String convertAlphaToArgb(String value) {
        int alphaIndex = value.indexOf("+");

        String rgb = value.substring(1, alphaIndex);

        String alpha = value.substring(alphaIndex + 1);
        // Example: for "#FF0000+0.5", 0.5 × 255 = 127.5 rounds to 128, hex "80", giving
        // "#80FF0000". Any accepted alpha is at least 0.1, which gives 26 ("1a"), so the hex is
        // always two digits.
        int alphaInt = Math.round(Float.valueOf(alpha) * 255f);
        return "#" + Integer.toHexString(alphaInt) + rgb;
    }
}
