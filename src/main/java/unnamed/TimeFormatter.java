/*
 * Formats a count of seconds as a clock string and drops the hour field when it is zero.
 */
package unnamed;

public class TimeFormatter {

    /**
     * 转化成hh:mm:ss的形式,小于0 返回null 大于 86400 返回 24:00:00
     */
    public static String formatSeconds(int mSeconds) {

        if (mSeconds < 0) {
            return null;
        }
        if (mSeconds > 24 * 60 * 60l) {
            return "24:00:00";
        }
        // Example: 3725 gives 1 hour, 2 minutes and 5 seconds, so "01:02:05", while 125 gives
        // "02:05". Exactly 86400 passes the check above and also gives "24:00:00".
        int hours = mSeconds / 3600;
        int minutes = (mSeconds % 3600) / 60;
        int seconds = mSeconds % 60;

        if (hours > 0) {
            return String.format("%02d:%02d:%02d", hours, minutes, seconds);
        } else {
            return String.format("%02d:%02d", minutes, seconds);
        }
    }


}
