/*
 * Finds and strips inline GIF emotion tags written as #gif#...#gif#, with the marker matched in
 * any letter case. The pattern is run against a lowercased copy of the text.
 */
package com.wellatro.news.util;

import android.text.TextUtils;

import java.util.regex.MatchResult;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GifEmotionUtil {

    /**
     * The lazy .*? pairs each opening marker with the nearest following one.
     */
    public static final Pattern PATTERN_GIF_EMOTION = Pattern.compile("(#gif#.*?#gif#)");

    public static String getTextWithoutGif(final String text) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }

        String textClone = text.toLowerCase();

        // Both indexes come from the same search, so this returns early only when no marker
        // appears.
        int startIndex = textClone.indexOf("#gif#");
        int endIndex = textClone.indexOf("#gif#");

        if (startIndex < 0 || endIndex < 0 || startIndex > endIndex) {
            return text;
        }

        String result = text;

        Matcher matcher = PATTERN_GIF_EMOTION.matcher(textClone);
        while (matcher.find()) {
            MatchResult matchResult = matcher.toMatchResult();
            String content = matchResult.group(0);
            // Locates the match in the lowercased copy and cuts the same span from the original,
            // e.g. "Hi#GIF#Smile#GIF#" yields "#GIF#Smile#GIF#" and leaves "Hi".
            int startIdx = textClone.indexOf(content);
            int endIdx = startIdx + content.length();
            // indices refer to the unmodified text, so take the tag from there
            result = result.replace(text.substring(startIdx, endIdx), "");
        }

        return result;
    }

    public static String getGifContent(final String text) {

        if (TextUtils.isEmpty(text)) {
            return null;
        }

        String textClone = text.toLowerCase();

        int startIndex = textClone.indexOf("#gif#");
        int endIndex = textClone.indexOf("#gif#");

        if (startIndex < 0 || endIndex < 0 || startIndex > endIndex) {
            return null;
        }

        Matcher matcher = PATTERN_GIF_EMOTION.matcher(textClone);
        if (matcher.find()) {
            MatchResult matchResult = matcher.toMatchResult();
            String content = matchResult.group(0);
            // Only the first tag is read, and its inner text comes from the lowercased copy, so
            // "#GIF#Smile#GIF#" gives "smile".
            return content.replace("#gif#", "");
        }

        return null;
    }
}
