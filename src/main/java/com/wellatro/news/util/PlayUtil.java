/*
 * Formats play counts and episode numbers for display, and returns an empty string for zero or
 * negative input.
 */
package com.wellatro.news.util;

public class PlayUtil {

    public static String getPlayCount(long count) {
        if (count <= 0) {
            return "";
        }
        // Counts above 99,999,999 are scaled by 100,000,000 and those above 9,999 by 10,000
        // (12,345 becomes 1.2345f) before formatting; smaller counts print as plain digits.
        if (count > 99_999_999L) {
            return String.format("", count / 100000000f);
        } else if (count > 9999L) {
            return String.format("", count / 10000f);
        } else {
            return String.valueOf(count);
        }
    }

    public static String getEpisodesCount(int number) {
        if (number <= 0) {
            return "";
        }
        return String.format("", number);
    }

}
