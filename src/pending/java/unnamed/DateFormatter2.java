/*
 * Static helpers that turn epoch-millisecond times into locale-aware date strings and drop the
 * year when it is the current one. formatRange and formatSmart compare calendar years from
 * DateFormats against today and pass each time to the short or full formatter. An optional
 * SimpleDateFormat bypasses the year rules. The short, long, full and date-with-time formatters
 * each take DateFormats' pattern on API 24 and newer and its legacy counterpart below. Each
 * single-argument overload uses the default locale.
 */
package unnamed;

import android.os.Build;
import android.text.format.DateUtils;

import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateFormatter2 {
    /**
     * 格式化一段时间，同年下不显示年
     */
    public static Pair<String, String> formatRange(@Nullable Long startTime, @Nullable Long endTime) {
        // Passes no custom format, so the year rules apply.
        return formatRange(startTime, endTime, null);
    }

    /**
     * A null end stays null in the pair; with one end null, the other is formatted alone by
     * formatSmart, e.g. (null, t) gives (null, formatSmart(t)).
     */
    public static Pair<String, String> formatRange(@Nullable Long startTime, @Nullable Long endTime, @Nullable SimpleDateFormat useSmart) {
        // nulls handling
        if (startTime == null && endTime == null) {
            return Pair.create(null, null);
        } else if (startTime == null) {
            return Pair.create(null, formatSmart(endTime, useSmart));
        } else if (endTime == null) {
            return Pair.create(formatSmart(startTime, useSmart), null);
        }

        Calendar nowCalendar = DateFormats.getTodayCalendar();
        Calendar startCalendar = DateFormats.getCalendar();
        startCalendar.setTimeInMillis(startTime);
        Calendar endCalendar = DateFormats.getCalendar();
        endCalendar.setTimeInMillis(endTime);
        // A supplied format overrides the year rules and is applied to both ends.
        if (useSmart != null) {
            Date startDate = new Date(startTime);
            Date endDate = new Date(endTime);
            return Pair.create(useSmart.format(startDate), useSmart.format(endDate));
        } else if (startCalendar.get(Calendar.YEAR) == endCalendar.get(Calendar.YEAR)) {
            if (startCalendar.get(Calendar.YEAR) == nowCalendar.get(Calendar.YEAR)) {
                return Pair.create(formatShortDate(startTime, Locale.getDefault()), formatShortDate(endTime, Locale.getDefault()));
            } else {
                return Pair.create(formatShortDate(startTime, Locale.getDefault()), formatFullDate(endTime, Locale.getDefault()));
            }
        } else {// diff year
            return Pair.create(formatFullDate(startTime, Locale.getDefault()), formatFullDate(endTime, Locale.getDefault()));
        }
    }

    /**
     * 同年时打印省略年的日期，否则打印完整日期
     *
     * @param timeInMillis 时间
     * @return formatted date
     */
    public static String formatSmart(long timeInMillis) {
        return formatSmart(timeInMillis, null);
    }

    /**
     * Compares the calendar year with today's; when useSmart is given, it formats the time
     * directly instead.
     */
    public static String formatSmart(long timeInMillis, @Nullable SimpleDateFormat useSmart) {
        Calendar nowCalendar = DateFormats.getTodayCalendar();
        Calendar targetCalendar = DateFormats.getCalendar();
        targetCalendar.setTimeInMillis(timeInMillis);

        if (useSmart != null) {
            return useSmart.format(new Date(timeInMillis));
        } else if (nowCalendar.get(Calendar.YEAR) == targetCalendar.get(Calendar.YEAR)) {
            return formatShortDate(timeInMillis);
        } else {
            return formatFullDate(timeInMillis);
        }
    }

    /**
     * 省略了年的日期
     *
     * @param timeInMillis 时间
     * @return formatted date
     */
    public static String formatShortDate(long timeInMillis) {
        return formatShortDate(timeInMillis, Locale.getDefault());
    }

    public static String formatShortDate(long timeInMillis, Locale locale) {
        // Build.VERSION_CODES.N is API 24; below it, the legacy format from DateFormats is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return DateFormats.getShortDateFormat(locale).format(new Date(timeInMillis));
        } else {
            return DateFormats.getShortDateFormatLegacy(locale).format(new Date(timeInMillis));
        }
    }

    /**
     * 长日期
     *
     * @param timeInMillis 时间
     * @return formatted date
     */
    public static String formatLongDate(long timeInMillis) {
        return formatLongDate(timeInMillis, Locale.getDefault());
    }

    public static String formatLongDate(long timeInMillis, Locale locale) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return DateFormats.getLongDateFormat(locale).format(new Date(timeInMillis));
        } else {
            return DateFormats.getLongDateFormatLegacy(locale).format(new Date(timeInMillis));
        }
    }

    public static String formatDateTime(long ms) {
        // With FORMAT_UTC, FORMAT_NO_MONTH_DAY and FORMAT_SHOW_YEAR, the time is read in UTC and
        // printed as month and year, without the day.
        return DateUtils.formatDateTime(null, ms, DateUtils.FORMAT_UTC |
                DateUtils.FORMAT_NO_MONTH_DAY | DateUtils.FORMAT_SHOW_YEAR);
    }

    /**
     * 不省略年月日
     *
     * @param timeInMillis 时间
     * @return formatted date
     */
    public static String formatFullDate(long timeInMillis) {
        return formatFullDate(timeInMillis, Locale.getDefault());
    }

    public static String formatFullDate(long timeInMillis, Locale locale) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return DateFormats.getFullDateFormat(locale).format(new Date(timeInMillis));
        } else {
            return DateFormats.getFullDateFormatLegacy(locale).format(new Date(timeInMillis));
        }
    }

    public static String formatDateWithTime(long timeInMillis) {
        return formatDateWithTime(timeInMillis, Locale.getDefault());
    }

    /**
     * Same API 24 split as the other formatters.
     */
    public static String formatDateWithTime(long timeInMillis, Locale locale) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return DateFormats.getDateWithTimeFormat(locale).format(new Date(timeInMillis));
        } else {
            return DateFormats.getDateWithTimeFormatLegacy(locale).format(new Date(timeInMillis));
        }
    }
}
