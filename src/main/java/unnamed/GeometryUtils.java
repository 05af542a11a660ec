/*
 * Static helpers for touch geometry and for turning counts and durations into display strings.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.PointF;
import android.view.MotionEvent;

import java.util.Locale;
import com.wellatro.news.util.ResourceUtil;

public class GeometryUtils {
    public static float angleBetween(float x1, float y1, float x2, float y2) {
        // Returns the direction from the first point to the second in radians, in the range -π to
        // π, with atan2 handling vertical lines.
        return (float) Math.atan2((double) (y2 - y1), (double) (x2 - x1));
    }

    public static float angleBetweenPoints(PointF p1, PointF p2) {
        return angleBetween(p1.x, p1.y, p2.x, p2.y);
    }

    public static float distanceBetween(PointF p1, PointF p2) {
        float x = p1.x - p2.x;
        float y = p1.y - p2.y;
        return (float) Math.sqrt((double) ((x * x) + (y * y)));
    }

    public static void midpoint(float x1, float y1, float x2, float y2, PointF mid) {
        mid.x = (x1 + x2) / 2.0f;
        mid.y = (y1 + y2) / 2.0f;
    }

    public static void pointerMidpoint(MotionEvent event, PointF mid) {
        // Reads pointer indices 0 and 1, so the event must carry at least two pointers.
        midpoint(event.getX(0), event.getY(0), event.getX(1), event.getY(1), mid);
    }

    public static float pointerSpan(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt((double) ((x * x) + (y * y)));
    }

    public static String formatCount(int count) {
        return formatCountAbbreviated(count, false, true);
    }

    public static String formatCountAbbreviated(int count, boolean abbreviateTens, boolean abbreviateTenths) {
        // Counts below 10000 in magnitude are shown exactly, e.g. 9999 gives "9999".
        if (Math.abs(count) < 10000) {
            return String.valueOf(count);
        }
        String format = "%,.1f";
        if (abbreviateTens) {
            float tenThousands = ((float) count) / 10000.0f;
            // Switch to the 1e8 unit once the 1e4 value reaches 10000
            if (Math.round(tenThousands) >= 10000 && (!abbreviateTenths || !(Math.abs(tenThousands) < 10000.0f))) {
                return String.format(Locale.getDefault(), "%,.1f", Float.valueOf(((float) count) / 1.0E8f))
                        + ResourceUtil.getString(2131886279);
            }
        }
        // With the defaults, 123456 gives "12.3" plus a suffix string. If abbreviateTenths is
        // false, 12.3456 is at least 10, so the format drops decimals and gives "12".
        if (!abbreviateTenths && !(Math.abs(((float) count) / 10000.0f) < 10.0f)) {
            format = "%,.0f";
        }
        return new StringBuilder(String.format(Locale.getDefault(), format, Float.valueOf(((float) count) / 10000.0f)))
                .append(ResourceUtil.getString(2131888160)).toString();
    }

    public static String formatDuration(int sec) {
        int below60;
        String string;
        if (sec <= 0) {
            return null;
        }
        // For example, 125 gives "02:05", and 3725 (62 minutes) gives "01:02:05". A zero or
        // negative input returns null.
        below60 = sec % 60;
        int totalMinutes = sec / 60;
        if (totalMinutes < 60) {
            string = String.format("%02d:%02d", new Object[]{Integer.valueOf(totalMinutes), Integer.valueOf(below60)});
        } else {
            string = String.format("%02d:%02d:%02d", new Object[]{Integer.valueOf(totalMinutes / 60), Integer.valueOf(totalMinutes % 60), Integer.valueOf(below60)});
        }
        return string;
    }

    public static String formatBadgeCount(int count) {
        return count > 999 ? "999+" : String.valueOf(count);
    }

    @SuppressLint({"DefaultLocale"})
    public static String formatLargeCount(long count, char m) {
        if (count <= 0) {
            return null;
        }
        // For example, 15000 with m = 'x' gives "1.5x", while 9999 gives "9999".
        return ((long) ((float) count)) >= 10000 ? String.format("%.1f", new Object[]{Float.valueOf(((float) count) / 10000.0f)}) + m : String.valueOf(count);
    }

    public static boolean differsInDisplay(int usageCount1, int usageCount2) {
        // Below 10000 any change counts. Otherwise only the thousands bucket is compared: 12300
        // and 12900 both give 12 and count as unchanged, while 9999 and 10000 give 9 and 10.
        return usageCount1 < 10000 && usageCount2 < 10000 ? usageCount1 != usageCount2 : usageCount1 / 1000 != usageCount2 / 1000;
    }
}
