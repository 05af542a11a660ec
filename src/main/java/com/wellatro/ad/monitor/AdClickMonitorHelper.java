package com.wellatro.ad.monitor;

import android.text.TextUtils;

import com.wellatro.ad.thirdad.AllClickParamData;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Fills the click-position macros of a click url from the recorded click.
 */
public class AdClickMonitorHelper {
    private static final Pattern CLICK_MACRO_PATTERN =
            Pattern.compile("__(WIDTH|HEIGHT|DOWN_X|DOWN_Y|UP_X|UP_Y)__");

    public static boolean hasMacroToReplace(String url) {
        return !TextUtils.isEmpty(url) && CLICK_MACRO_PATTERN.matcher(url).find();
    }

    /**
     * The url with each click macro replaced by the click's value. The url comes back unchanged
     * when it has no such macro or no click was recorded.
     */
    public static String generalParameterReplacement(String url, AllClickParamData data) {
        if (data == null || !hasMacroToReplace(url)) {
            return url;
        }
        Matcher matcher = CLICK_MACRO_PATTERN.matcher(url);
        StringBuffer buffer = new StringBuffer();
        while (matcher.find()) {
            String value;
            switch (matcher.group(1)) {
                case "WIDTH":
                    value = String.valueOf(data.getWidth());
                    break;
                case "HEIGHT":
                    value = String.valueOf(data.getHeight());
                    break;
                case "DOWN_X":
                    value = String.valueOf(data.getDownX());
                    break;
                case "DOWN_Y":
                    value = String.valueOf(data.getDownY());
                    break;
                case "UP_X":
                    value = String.valueOf(data.getUpX());
                    break;
                default:
                    value = String.valueOf(data.getUpY());
                    break;
            }
            matcher.appendReplacement(buffer, Matcher.quoteReplacement(value));
        }
        matcher.appendTail(buffer);
        return buffer.toString();
    }
}
