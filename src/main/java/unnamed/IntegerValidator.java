package unnamed;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class IntegerValidator implements StringParser<Integer>{

    @Override
    public boolean accepts(String input) {
        if (TextUtils.isEmpty(input)) {
            return false;
        }

        // Optional minus sign, then a lone "0" or digits without a leading zero; "-42" and "0"
        // pass, "042" fails.
        return Pattern.compile("^-?(0|[1-9][0-9]*)$").matcher(input.toLowerCase()).matches();
    }

    @Override
    public Integer apply(String input) {
        return Integer.valueOf(input);
    }
}
