package com.wellatro.news.util;

/**
 * The shown length of a text: a Chinese (or any other wide) character counts as one, an ASCII
 * character as half of one.
 */
public class StringLengthUtil {
    private static final String ELLIPSIS = "...";

    public static int getStringLength(CharSequence text) {
        if (text == null) {
            return 0;
        }
        int halves = 0;
        for (int i = 0; i < text.length(); i++) {
            halves += text.charAt(i) < 0x80 ? 1 : 2;
        }
        return (halves + 1) / 2;
    }

    /** The text cut to maxLength shown characters, with "..." after it when cut and asked for. */
    public static String getTruncatedString(String text, int maxLength, boolean withEllipsis) {
        if (text == null || getStringLength(text) <= maxLength) {
            return text;
        }
        int halves = 0;
        int end = 0;
        while (end < text.length()) {
            int width = text.charAt(end) < 0x80 ? 1 : 2;
            if (halves + width > maxLength * 2) {
                break;
            }
            halves += width;
            end++;
        }
        String cut = text.substring(0, end);
        return withEllipsis ? cut + ELLIPSIS : cut;
    }
}
