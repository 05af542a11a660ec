/*
 * Turns dimension strings such as "12dp", "-4PX" or "8" into ints. accepts lowercases the text and
 * matches it against DIMENSION_PATTERN. apply picks a parser by suffix: dp and bare numbers go
 * through DensityUtil.dp2px, while px and sp values come back as plain integers.
 */
package unnamed;

import android.text.TextUtils;

import java.util.regex.Pattern;
import com.wellatro.news.util.DensityUtil;

public class DimensionConverter implements StringParser<Integer> {

    public static final Pattern DIMENSION_PATTERN =  Pattern.compile("^-?[0-9]*(dp|px|sp)?$");

    @Override
    public boolean accepts(String targetString) {
        // The == compares references, so only the DataLocator.EMPTY instance itself counts, not an
        // equal string. It is accepted here and becomes 0 in apply.
        if (targetString == DataLocator.EMPTY) {
            return true;
        }
        if (TextUtils.isEmpty(targetString)) {
            return false;
        }
        targetString = targetString.toLowerCase();
        return DIMENSION_PATTERN.matcher(targetString).matches();
    }

    @Override
    public Integer apply(String targetString) {
        if (targetString == DataLocator.EMPTY) {
            return 0;
        }
        targetString = targetString.toLowerCase();
        // For example, "16PX" is lowercased to "16px" and parsePx returns 16.
        if (targetString.endsWith("px")) {
            return parsePx(targetString);
        } else if (targetString.endsWith("sp")) {
            return parseSp(targetString);
        } else {
            return parseDp(targetString);
        }
    }

    /**
     * "24dp" has its suffix cut to "24" and is converted with dp2px; a string with no suffix is
     * converted as it is.
     */
    public final int parseDp(String targetString) {
        if (targetString.endsWith("dp")) {
            return DensityUtil.dp2px(
                    Float.valueOf(targetString.substring(0, targetString.indexOf("dp"))));
        } else {
            return DensityUtil.dp2px(Float.valueOf(targetString));
        }
    }

    public final int parsePx(String targetString) {
        return Integer.valueOf(targetString.substring(0, targetString.indexOf("px")));
    }

    /**
     * The sp number is returned as written, with no scaling.
     */
    public final int parseSp(String targetString) {
        return Integer.valueOf(targetString.substring(0, targetString.indexOf("sp")));
    }
}
