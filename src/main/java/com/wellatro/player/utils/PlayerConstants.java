/*
 * Formats a count of seconds as a clock string for showing player durations.
 */
package com.wellatro.player.utils;

public class PlayerConstants {
    public static String convertToMinuteSecond(int totalSecond) {
        String durationStr = null;

        if (totalSecond < 0) {
            return durationStr;
        }

        if (totalSecond > 24 * 3600) {
            return "24:00:00";
        }

        // Example: 3725 gives hour 1, minute 2, second 5, so "01:02:05", while 125 gives "02:05";
        // negative input returns null and anything over a day is capped at "24:00:00".
        int hour = totalSecond / 3600;
        int minute = (totalSecond % 3600) / 60;
        int second = totalSecond % 60;

        if (hour > 0) {
            durationStr = String.format("%02d:%02d:%02d", hour, minute, second);
        } else {
            durationStr = String.format("%02d:%02d", minute, second);
        }
        return durationStr;
    }
}
