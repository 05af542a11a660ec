/*
 * Returns base plus (end - start) * 1000000 / divisor. For example, a span of 90000 with divisor
 * 90000 adds 1000000.
 */
package unnamed;

import com.google.android.exoplayer2.util.Util;

public class TimeOffsetUtil {

    public static long offsetTime(long base, long end, long start, int divisor) {
        return base + Util.scaleLargeTimestamp(end - start, 1000000L, divisor);
    }
}
