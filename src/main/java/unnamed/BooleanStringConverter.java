/*
 * Turns event text into a Boolean and accepts any input.
 */
package unnamed;

import android.text.TextUtils;

public class BooleanStringConverter implements StringParser<Boolean> {

    @Override
    public boolean accepts(String text) {
        return true;
    }

    @Override
    public Boolean apply(String eventText) {
        // Matching is exact and case-sensitive: "false" gives false, while "False" or null give
        // true.
        if (TextUtils.equals("true", eventText)) {
            return true;
        }
        if (TextUtils.equals("false", eventText)) {
            return false;
        }

        // 解析不出来的时候，默认为 true
        return true;
    }
}
