/*
 * Converts between date strings, Date objects and millisecond timestamps, and turns elapsed times
 * into relative labels and clock-style durations for display. Shared SimpleDateFormat constants
 * serve single-pattern formatting, while the ThreadLocalDateFormat holders give each thread its
 * own formatter pinned to the PRC zone. Several methods first shift the device clock by the server
 * offset from CommonParamsDataProvider, through convertToServerTimeMillis, so shown times follow
 * the server rather than the device. Static volatile timestamps back click throttling and page
 * timing, and a static map collects cold-start durations that reportColdStar sums, sends and then
 * clears.
 */
package com.wellatro.news.util;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.data.DataProviderManager;
import com.wellatro.news.common.R;
import com.wellatro.news.data.provider.CommonParamsDataProvider;
import com.wellatro.report.ReportProxy;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import okhttp3.Response;

public final class TimeUtil {
    private static final String TAG = "TimeUtil";
    /**
     * Shared formatter instances that use the default locale and the device time zone;
     * string2Date(String) parses with DEFAULT_FORMAT, and convertMatchCardTime formats with
     * DEFAULT_FORMAT7 and DEFAULT_FORMAT8.
     */
    public static final DateFormat DEFAULT_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static final DateFormat DEFAULT_FORMAT2 = new SimpleDateFormat("yyyy-MM-dd");
    public static final DateFormat DEFAULT_FORMAT3 = new SimpleDateFormat("HH:mm:ss");
    public static final DateFormat DEFAULT_FORMAT4 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    public static final DateFormat DEFAULT_FORMAT5 = new SimpleDateFormat("yyyyMMddHHmmss");
    public static final DateFormat DEFAULT_FORMAT6 = new SimpleDateFormat("yyyyMMdd");
    public static final DateFormat DEFAULT_FORMAT7 = new SimpleDateFormat("HH:mm");
    public static final DateFormat DEFAULT_FORMAT8 = new SimpleDateFormat("MM月dd日 HH:mm");
    public static final DateFormat DEFAULT_FORMAT9 = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
    /**
     * Holders fixed to the PRC zone and Locale.CHINA; each thread gets its own SimpleDateFormat on
     * its first get(), because a SimpleDateFormat keeps mutable state while parsing and
     * formatting.
     */
    public static final ThreadLocal<SimpleDateFormat> LOG_DATE_FORMAT_HOLDER = new ThreadLocalDateFormat("yyyy-MM-dd HH:mm:ss Z", TimeZone.getTimeZone("PRC"));
    public static final ThreadLocal<SimpleDateFormat> DATE_TIME_FORMAT_HOLDER = new ThreadLocalDateFormat("yyyy-MM-dd HH:mm:ss", TimeZone.getTimeZone("PRC"));
    public static final ThreadLocal<SimpleDateFormat> DATE_FORMAT_HOLDER = new ThreadLocalDateFormat("yyyy-MM-dd", TimeZone.getTimeZone("PRC"));

    /**
     * ThreadLocal that lazily builds a SimpleDateFormat from the stored pattern and zone the first
     * time a thread calls get().
     */
    public static class ThreadLocalDateFormat extends ThreadLocal<SimpleDateFormat> {

        public final String mDateFormat;
        public final TimeZone mTimeZone;

        public ThreadLocalDateFormat(@NonNull String dateFormat, @NonNull TimeZone timeZone) {
            mDateFormat = dateFormat;
            mTimeZone = timeZone;
        }

        @Override
        public SimpleDateFormat initialValue() {
            if (Log.getLogLevel() <= 2) {
                String msg = "Creating SimpleDateFormat(" + mDateFormat + ") with timeZone (" + mTimeZone.getDisplayName() + ") for Thread : " + Thread.currentThread().getName();
            }
            // Locale.CHINA fixes locale-dependent text such as day names, and setting the zone
            // makes formatting and parsing use mTimeZone rather than the device zone.
            SimpleDateFormat sData = new SimpleDateFormat(mDateFormat, Locale.CHINA);
            sData.setTimeZone(mTimeZone);
            return sData;
        }
    }

    /**
     * mLastActionTime is the previous action checked and overwritten by isFastClick;
     * mTotalActionTime is the start point measured by pageTimeConsuming and reset by
     * resetTotalTimeConsuming. Both start at class-load time, and volatile makes each write
     * visible to other threads.
     */
    public static volatile long mLastActionTime = System.currentTimeMillis();
    public static volatile long mTotalActionTime = System.currentTimeMillis();

    @Nullable
    public static Date timeFromStringToDate(String time) {
        // Only a 19-character string is parsed, read at fixed positions as yyyy?MM?dd?HH?mm?ss, so
        // the separator characters are never checked; any other length returns null, and a
        // non-numeric field throws NumberFormatException.
        if (time != null && time.length() == 19) {
            String year = time.substring(0, 4);
            String month = time.substring(5, 7);
            String day = time.substring(8, 10);
            String hour = time.substring(11, 13);
            String minute = time.substring(14, 16);
            String second = time.substring(17, 19);
            // GregorianCalendar months are zero-based, hence the minus one; the calendar uses the
            // device default zone and is lenient by default, so out-of-range fields roll over into
            // the next unit.
            GregorianCalendar calendar = new GregorianCalendar(Integer.valueOf(year).intValue(), Integer.valueOf(month).intValue() - 1, Integer.valueOf(day).intValue(), Integer.valueOf(hour).intValue(), Integer.valueOf(minute).intValue(), Integer.valueOf(second).intValue());
            return calendar.getTime();
        } else {
            return null;
        }
    }

    /**
     * Returns a relative label for items under four days old, otherwise yyyy-MM-dd for earlier
     * years or MM-dd within the current year; null or a string not 19 characters long gives an
     * empty string.
     */
    @Nullable
    public static String convertNewsTime(String time, Context ctx, long timeOffset) {
        String strTime = "";
        if (time != null && time.length() == 19) {
            String year = time.substring(0, 4);
            String month = time.substring(5, 7);
            String day = time.substring(8, 10);
            String hour = time.substring(11, 13);
            String minute = time.substring(14, 16);
            String second = time.substring(17, 19);
            GregorianCalendar calendar = new GregorianCalendar(Integer.valueOf(year).intValue(), Integer.valueOf(month).intValue() - 1, Integer.valueOf(day).intValue(), Integer.valueOf(hour).intValue(), Integer.valueOf(minute).intValue(), Integer.valueOf(second).intValue());
            Date calendarTime = calendar.getTime();
            Date now = new Date();
            int zoneOffset = calendar.get(15);
            int dstOffset = calendar.get(16);
            // Elapsed ms from the parsed time to server now: subtracting timeOffset removes the
            // device-to-server clock gap, and adding 28800000 (8 hours) minus the device zone and
            // DST offsets reads the string as UTC+8 wall time instead of device-local time.
            // Example: on a UTC+8 device without DST the correction is zero, so a string one hour
            // behind server now gives t = 3600000.
            long t = now.getTime() - timeOffset - calendarTime.getTime() + 28800000L - (long) zoneOffset - (long) dstOffset;
            // 345600000 ms is four days; anything newer goes to getString for a relative label.
            if (t < 345600000L) {
                strTime = getString(t, ctx);
            } else {
                // Calendar field 1 is YEAR, so the string's year is compared with the device's
                // current year to decide whether the year is shown.
                int currentYear = Calendar.getInstance().get(1);
                if (Integer.valueOf(year).intValue() < currentYear) {
                    strTime = year + "-" + month + "-" + day;
                } else {
                    strTime = month + "-" + day;
                }
            }
        }

        return strTime;
    }

    /**
     * Same steps as convertNewsTime, but relative labels stop after one day (86400000 ms) instead
     * of four.
     */
    @Nullable
    public static String convertNewsListTime(String time, Context ctx, long timeOffset) {
        String strTime = "";
        if (time != null && time.length() == 19) {
            String year = time.substring(0, 4);
            String month = time.substring(5, 7);
            String day = time.substring(8, 10);
            String hour = time.substring(11, 13);
            String minute = time.substring(14, 16);
            String second = time.substring(17, 19);
            GregorianCalendar calendar = new GregorianCalendar(Integer.valueOf(year).intValue(), Integer.valueOf(month).intValue() - 1, Integer.valueOf(day).intValue(), Integer.valueOf(hour).intValue(), Integer.valueOf(minute).intValue(), Integer.valueOf(second).intValue());
            Date calendarTime = calendar.getTime();
            Date now = new Date();
            int zoneOffset = calendar.get(15);
            int dstOffset = calendar.get(16);
            long t = now.getTime() - timeOffset - calendarTime.getTime() + 28800000L - (long) zoneOffset - (long) dstOffset;
            if (t < 86400000L) {
                strTime = getString(t, ctx);
            } else {
                int currentYear = Calendar.getInstance().get(1);
                if (Integer.valueOf(year).intValue() < currentYear) {
                    strTime = year + "-" + month + "-" + day;
                } else {
                    strTime = month + "-" + day;
                }
            }
        }

        return strTime;
    }


    /**
     * Null or any length other than 19 gives an empty string. With isNeedWeek the result is a
     * short weekday plus HH:mm; otherwise today gives HH:mm, tomorrow gives the 明天 prefix, and
     * other days give MM月dd日 HH:mm with one leading zero dropped, so 0X月 becomes X月.
     */
    @Nullable
    public static String convertMatchCardTime(String time, boolean isNeedWeek) {
        if (time == null) {
            return "";
        }

        String strTime = "";
        if (time.length() == 19) {
            String year = time.substring(0, 4);
            String month = time.substring(5, 7);
            String day = time.substring(8, 10);
            String hour = time.substring(11, 13);
            String minute = time.substring(14, 16);
            String second = time.substring(17, 19);
            try {
                // The calendar only feeds getDayOfWeek2; parseInt throws on a non-digit field,
                // which sends control to the catch block.
                GregorianCalendar calendar = new GregorianCalendar(Integer.parseInt(year), Integer.parseInt(month) - 1, Integer.parseInt(day)
                        , Integer.parseInt(hour), Integer.parseInt(minute), Integer.parseInt(second));

                // Counts whole PRC days from today to the string's date prefix; past dates give -1
                // and a parse failure gives 0, so a past time reaches the MM月dd日 branch, while a
                // parse failure is treated as today.
                long dateDiffInDays = dateDiffInDays(time);

                if (isNeedWeek) {
                    strTime = getDayOfWeek2(calendar) + " " + date2String(string2Date(time), DEFAULT_FORMAT7);
                } else {
                    if (dateDiffInDays == 0) {//今天
                        strTime = date2String(string2Date(time), DEFAULT_FORMAT7);
                    } else if (dateDiffInDays == 1) {
                        //明天
                        strTime = "明天" + " " + date2String(string2Date(time), DEFAULT_FORMAT7);
                    } else {
                        strTime = date2String(string2Date(time), DEFAULT_FORMAT8);
                        if (strTime.startsWith("0")) {
                            strTime = strTime.substring(1);
                        }
                    }
                }

            } catch (Exception e) {
                // Any failure above falls back to MM月dd日 HH:mm when DEFAULT_FORMAT can parse the
                // string, else to an empty string.
                LogUtils.printStackTrace(e);
                Date fallbackDate = string2Date(time);
                strTime = fallbackDate != null ? date2String(fallbackDate, DEFAULT_FORMAT8) : "";
                if (strTime.startsWith("0")) {
                    strTime = strTime.substring(1);
                }
            }
        }

        return strTime;
    }

    /**
     * Returns the server-adjusted current time as HH:mm, formatted in the device zone and cut from
     * the full yyyy-MM-dd HH:mm:ss string.
     */
    public static String getCurrentSysHourAndSec() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String strTime = "";
        String time = formatter.format(convertToServerTimeMillis(System.currentTimeMillis()));

        if (time != null && time.length() == 19) {
            String year = time.substring(0, 4);
            String month = time.substring(5, 7);
            String day = time.substring(8, 10);
            String hour = time.substring(11, 13);
            String minute = time.substring(14, 16);
            String second = time.substring(17, 19);
            strTime = hour + ":" + minute;
        }

        return strTime;
    }

    /**
     * Maps an elapsed duration in ms to a localized label by thresholds: under a minute, whole
     * minutes, one hour, whole hours, one day, days under a week, then weeks, 30-day months and
     * 365-day years, each count truncated. Example: t = 9000000 (2.5 hours) is under 86400000 and
     * yields hours_ago with 2. A negative t, such as a future time, takes the first branch.
     */
    public static String getString(long t, Context ctx) {
        if (t < 60000L) {
            return ctx.getString(R.string.in_one_minute);
        } else if (t < 3600000L) {
            long tt = t / 60000L;
            return ctx.getString(R.string.minutes_ago, new Object[]{Long.valueOf(tt)});
        } else if (t < 7200000L) {
            return ctx.getString(R.string.one_hour_ago);
        } else if (t < 86400000L) {
            long tt = t / 3600000L;
            return ctx.getString(R.string.hours_ago, new Object[]{Long.valueOf(tt)});
        } else if (t < 172800000L) {
            return ctx.getString(R.string.one_day_ago);
        } else if (t < 604800000L) {
            long tt = t / 86400000L;
            return ctx.getString(R.string.days_ago, new Object[]{Long.valueOf(tt)});
        } else if (t < 1209600000L) {
            return ctx.getString(R.string.one_week_ago);
        } else if (t < 2592000000L) {
            // Weeks cover 14 to under 30 days, so the count is 2, 3 or 4.
            long tt = t / 604800000L;
            return ctx.getString(R.string.weeks_ago, new Object[]{Long.valueOf(tt)});
        } else if (t < 5184000000L) {
            return ctx.getString(R.string.one_month_ago);
        } else if (t < 31536000000L) {
            // Months cover 60 to under 365 days in 30-day units, so the count runs from 2 to 12.
            long tt = t / 2592000000L;
            return ctx.getString(R.string.months_ago, new Object[]{Long.valueOf(tt)});
        } else if (t < 63072000000L) {
            return ctx.getString(R.string.one_year_ago);
        } else {
            long tt = t / 31536000000L;
            return ctx.getString(R.string.years_ago, new Object[]{Long.valueOf(tt)});
        }
    }

    /**
     * @param serverTimeInSecond in unix timestamp second
     */
    public static long calculateTimeOffset(long serverTimeInSecond) {
        // Device time minus server time in ms; positive means the device clock is ahead. Example:
        // a device time of 1000500 ms and a server time of 1000 s give 500.
        long timeInMills = Calendar.getInstance().getTime().getTime() - serverTimeInSecond * 1000;
        Log.d("TimeUtil", "server time offset = " + timeInMills);
        return timeInMills;
    }

    public static String getCurrentTimeForLog() {
        // Formats server-adjusted now in PRC time with a numeric zone suffix such as +0800.
        return LOG_DATE_FORMAT_HOLDER.get().format(convertToServerTimeMillis(System.currentTimeMillis()));
    }

    public static String getCurrentTimeString() {
        return DATE_TIME_FORMAT_HOLDER.get().format(convertToServerTimeMillis(System.currentTimeMillis()));
    }

    public static String convertLongToTimeString(long time) {
        // Treats time as device epoch ms, applies the server offset, then formats it as PRC wall
        // time; convertLongToDateString below does the same with the date-only pattern.
        return DATE_TIME_FORMAT_HOLDER.get().format(convertToServerTimeMillis(time));
    }

    public static String convertLongToDateString(long time) {
        return DATE_FORMAT_HOLDER.get().format(convertToServerTimeMillis(time));
    }

    /**
     * Reads the part before the first colon, so "22:15" gives 22; null, no colon or a non-numeric
     * part keeps the default 7.
     */
    public static int getOfflineStartHour(String time) {
        int hour = 7;
        if (time != null && time.contains(":")) {
            try {
                hour = Integer.valueOf(time.substring(0, time.indexOf(':')));
            } catch (Exception e) {
            }
        }

        return hour;
    }

    /**
     * Reads everything after the first colon, so "22:15" gives 15, while "22:15:30" fails to parse
     * and keeps the default 30.
     */
    public static int getOfflineStartMinutes(String time) {
        int minute = 30;
        if (time != null && time.contains(":")) {
            try {
                minute = Integer.valueOf(time.substring(time.indexOf(':') + 1));
            } catch (Exception e) {
            }
        }

        return minute;
    }

    public static Date convertYearMonthDate(String dateString) {
        Date date;
        try {
            // Parses yyyy-MM-dd as the start of that day in PRC time; an unparsable string is
            // logged and null is returned.
            date = DATE_FORMAT_HOLDER.get().parse(dateString);
        } catch (ParseException e) {
            Log.e(TAG, "convertYearMonthDate " + dateString + " error. ");
            date = null;
        }
        return date;
    }

    public static Date convertDateTime(String dateString) {
        Date date;
        try {
            // Parses yyyy-MM-dd HH:mm:ss in PRC time; an unparsable string returns null.
            date = DATE_TIME_FORMAT_HOLDER.get().parse(dateString);
        } catch (ParseException e) {
            String msg = "convertDateTime " + dateString + " error. Fall back to old style";
            date = null;
        }
        return date;
    }

    public static long convertToServerTimeMillis(long time) {
        // The provider is looked up on every call; with an offset of 500, a device time of 10000
        // becomes 9500.
        CommonParamsDataProvider provider = DataProviderManager.get(CommonParamsDataProvider.class);
        return time - provider.getServerTimeOffset();
    }


    public static String getTimeZone() {

        Calendar cal = Calendar.getInstance();
        int zoneOffset = cal.get(Calendar.ZONE_OFFSET);
        int dstOffset = cal.get(Calendar.DST_OFFSET);
        // Builds the current device UTC offset in whole hours, DST included, as a sign plus four
        // zero-padded digits: UTC+8 gives +0008 and UTC-5 gives -0005. Integer division truncates
        // toward zero, so a +5:30 zone gives +0005.
        String timezone = "+" + String.format("%04d", (zoneOffset + dstOffset) / (60 * 60 * 1000));
        if ((zoneOffset + dstOffset) / (60 * 60 * 1000) < 0) {
            timezone = "-" + String.format("%04d", -(zoneOffset + dstOffset) / (60 * 60 * 1000));
        }
        String info = "timezone:" + timezone;


        return timezone;
    }

    /*取得當地時間的星期幾*/
    public static String getDayOfWeek(Calendar cal) {
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one indexes the
        // array starting at Sunday; the clamp only catches values below 1.
        int dayofweek = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (dayofweek < 0) {
            dayofweek = 0;
        }
        String[] weekday = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        return weekday[dayofweek];
    }

    public static String getDayOfWeek2(Calendar cal) {
        // Same lookup with the short 周 names, used by convertMatchCardTime.
        int dayofweek = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (dayofweek < 0) {
            dayofweek = 0;
        }
        String[] weekday = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        return weekday[dayofweek];
    }

    /**
     * 查核兩個事件是否為同一天
     *
     * @param a 在一天內的絕對時間
     * @param b 在另外一天內的絕對時間
     * @return true 同一天
     */
    public static boolean isSameDayInCST(long a, long b) {
        String msg = "a:" + a + "b:" + b;

        // After the swap a is the later instant. A gap of two or more whole days returns false;
        // below that, equal day-of-month values in the device zone can only mean the same day.
        // Example: 23:00 and 01:00 the next morning are 2 hours apart but fall on different days
        // of the month, so the result is false.
        if (a <= b) {
            long temp = a;
            a = b;
            b = temp;
        }
        if ((a - b) / (1000 * 60 * 60 * 24) > 1) {
            return false;
        }

        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTimeInMillis(b);
        int dayOfMonthA = calendar.get(Calendar.DAY_OF_MONTH);

        calendar.setTimeInMillis(a);
        int dayOfMonthB = calendar.get(Calendar.DAY_OF_MONTH);

        return dayOfMonthA == dayOfMonthB;
    }

    public static boolean isRecentDaysInCST(long a, long b, int days) {
        String msg = "a:" + a + "b:" + b;

        // After the swap a is later; a gap whose whole-day count exceeds days returns false,
        // otherwise the later day-of-month minus the earlier must be below days. Example with days
        // = 3: instants two calendar days apart give 2 < 3, so true.
        if (a <= b) {
            long temp = a;
            a = b;
            b = temp;
        }

        if ((a - b) / (1000 * 60 * 60 * 24) <= days) {

        } else {
            return false;
        }

        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTimeInMillis(b);
        int dayOfMonthA = calendar.get(Calendar.DAY_OF_MONTH);

        calendar.setTimeInMillis(a);
        int dayOfMonthB = calendar.get(Calendar.DAY_OF_MONTH);

        return dayOfMonthB - dayOfMonthA < days;
    }

    public static boolean isFastClick(long ms) {
        // Each call stores now as the last action, even one that returns true, so a run of rapid
        // taps keeps being flagged. Example with 500: two calls 300 ms apart give true; a clock
        // step backwards gives a gap of zero or less and false.
        long now = System.currentTimeMillis();
        long timeDis = now - mLastActionTime;

        mLastActionTime = now;

        return 0 < timeDis && timeDis < ms;
    }

    public static void resetTotalTimeConsuming() {
        mTotalActionTime = System.currentTimeMillis();
    }

    public static long pageTimeConsuming() {

        // Milliseconds since the last resetTotalTimeConsuming call, or since class load if it was
        // never called.
        long timeDis = System.currentTimeMillis() - mTotalActionTime;

        return timeDis;
    }

    /**
     * Cold-start entries keyed by stage; every value must parse as a long by the time
     * reportColdStar runs.
     */
    public static HashMap<String, String> map = new HashMap<>();

    public static void addReportValue(String key, String value) {
        map.put(key, value);
    }

    /**
     * Sums every value in map, stores the total under startToHomepage, sends the whole map with
     * that total as the coldStar event, then clears it for the next start. Example: entries 120
     * and 380 add startToHomepage = 500. A non-numeric value throws NumberFormatException before
     * anything is added or sent, so the map is left as it was.
     */
    public static void reportColdStar(Context context) {

        long time = 0;
        for (Iterator<String> it = map.keySet().iterator(); it.hasNext(); ) {
            String key = it.next();
            time += Long.parseLong(map.get(key));
        }

        addReportValue("startToHomepage", String.valueOf(time));

        ReportProxy.logEvent(context, "coldStar", map);

        map.clear();
    }

    public static boolean isFastClickDefault() {
        return isFastClick(500);
    }

    public static String convertToItineraryCardDate(String srcDate) {
        SimpleDateFormat formatter;

        // Date-only output is chosen whenever 00:00:00 appears anywhere in the string; (E) prints
        // the Chinese short weekday.
        if (srcDate.contains("00:00:00")) {
            formatter = new SimpleDateFormat("MM月dd日(E)", Locale.CHINA);
        } else {
            formatter = new SimpleDateFormat("MM月dd日(E) HH:mm", Locale.CHINA);
        }

        DateFormat srcFormat = TimeUtil.DATE_TIME_FORMAT_HOLDER.get();
        String result = null;
        try {
            // The source is parsed in PRC time but formatted in the device zone; a parse failure
            // prints the trace and returns null.
            result = formatter.format(srcFormat.parse(srcDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 「結束」日期需為「yyyy-MM-dd」，早於今天返回 -1，解析失敗返回 0.
     */
    public static long dateDiffInDays(String tilCalendar) {
        // Today is formatted and then reparsed in PRC time to get midnight, so both operands are
        // midnights and the difference divides into whole days. Example: tomorrow's date gives
        // 86400000 / 86400000 = 1. Text after the date, such as a time, is ignored by parse, which
        // is why full date-time strings also work here.
        SimpleDateFormat sDateFormat = DATE_FORMAT_HOLDER.get();

        try {
            /**
             * 將 Date 轉成 sgithDateString，这样就能去掉 HH:mm:ss.SSS，精确到「yyyy-MM-dd」.
             */
            Date curDate = sDateFormat.parse(sDateFormat.format(Calendar.getInstance(TimeZone.getTimeZone("PRC"), Locale.CHINA).getTime()));
            Date tilDate = sDateFormat.parse(tilCalendar);
            long diff = tilDate.getTime() - curDate.getTime();

            if (diff < 0) {
                return -1;
            } else {
                long days = diff / (1000 * 60 * 60 * 24);
                return days;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return 0;
    }

    /**
     * convert seconds to X'X"
     *
     * @return X'X"
     */
    public static String ConvertSecondsToMinutesAndSeconds(int second) {
        // Splits whole seconds into minutes and the remainder, so 125 gives 2'5" and 45 gives 45";
        // the seconds are not zero-padded.
        int minute = (int) (1.0 * second / 60);
        second = second - minute * (60);
        if (minute > 0) {
            return minute + "\'" + second + "\"";
        } else {
            return second + "\"";
        }
    }

    /**
     * Negative input gives --:--. Hours appear only when there is at least one, e.g. 3725000 ms
     * gives 01:02:05; otherwise mm:ss is shown, and with isFillSecInMin a duration under one
     * second shows 00:01 instead of 00:00.
     */
    public static String formatVideoDuration(long durationMills, boolean isFillSecInMin) {
        if (durationMills < 0) {
            return "--:--";
        }
        String PATTERN_DURATION_STRING_IN_HOUR = "%02d:%02d:%02d";
        String PATTERN_DURATION_STRING_IN_MIN = "%02d:%02d";
        long hours = TimeUnit.MILLISECONDS.toHours(durationMills);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(durationMills) - TimeUnit.HOURS.toMinutes(hours);
        long seconds = TimeUnit.MILLISECONDS.toSeconds(durationMills) -
                TimeUnit.HOURS.toSeconds(hours) -
                TimeUnit.MINUTES.toSeconds(minutes);
        if (hours > 0) {
            return String.format(Locale.getDefault(), PATTERN_DURATION_STRING_IN_HOUR, hours, minutes, seconds);
        }
        if (isFillSecInMin && minutes == 0 && seconds == 0) {
            seconds = 1;
        }
        return String.format(Locale.getDefault(), PATTERN_DURATION_STRING_IN_MIN, minutes, seconds);
    }

    /**
     * @return hh:mm:ss if cross the hour,otherwise return mm:ss
     */
    public static String getFormatVideoTime(long timeS) {
        // Takes seconds, not ms: under an hour gives mm:ss, so 125 gives 02:05, while 3725 gives
        // 01:02:05; a negative value returns an empty string.
        if (timeS < 0) {
            return "";
        }
        long second = timeS % 60;
        long min = timeS / 60;
        if (min < 60) {
            return String.format("%02d:%02d", min, second);
        }
        long hour = min / 60;
        min = min % 60;
        return String.format("%02d:%02d:%02d", hour, min, second);
    }

    /**
     * convert time from int number to string format
     *
     * @param time in 3661
     * @return 01:01:01
     */
    public static String timeConvertFromIntToString(int time) {
        // Zero or negative gives 00:00. The hour prefix appears only from 3600 upward and is
        // capped at 23, while minutes and seconds still come from the full value, so 90000 (25
        // hours) gives 23:00:00.
        if (time <= 0) return "00:00";
        String strTimeFormat = "00:00";
        int minute = time % 3600 / 60;
        int second = time % 60;
        strTimeFormat = String.format("%02d", minute) + ":" + String.format("%02d", second);

        int hour = time / 3600;
        if (hour != 0) {
            if (hour > 23) {
                hour = 23;
            }
            String strHour = String.format("%02d", hour);
            strTimeFormat = strHour + ":" + strTimeFormat;
        }

        return strTimeFormat;
    }

    /**
     * 获取网络时间
     */
    public static long getHttpSendTime(Response response) {
        // Parses the response's HTTP Date header, whose day and month names are English, hence
        // Locale.US; a missing or malformed header leaves the result at 0.
        long reqTime = 0;
        try {
            String reqTimeHeader = response.header("Date");
            SimpleDateFormat formatter = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
            Date date = formatter.parse(reqTimeHeader);
            reqTime = date.getTime();
        } catch (Exception ex) {
        }
        return reqTime;
    }

    public static long Date2s(String _data) {
        // Parses yyyy-MM-dd HH:mm:ss in the device zone into whole epoch seconds; any exception,
        // null input included, returns 0.
        SimpleDateFormat dateStyle = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        try {
            Date date = dateStyle.parse(_data);
            long s = date.getTime() / 1000;
            return s;
        } catch (Exception e) {
        }
        return 0;
    }

    /**
     * 获取某一天的时间戳
     */
    public static long getDayFirstTimestamp(long timestamp) {
        // Epoch ms of midnight at the start of the device-local day that contains timestamp.
        return getFirstCalendar(timestamp).getTimeInMillis();
    }

    public static Calendar getFirstCalendar(long timestamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        // Zeroing every field below the day keeps the year, month and day in the device zone.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    /**
     * 获取当天24点时间戳
     */
    public static long getTimesNight() {
        Calendar cal = Calendar.getInstance();
        // Setting HOUR_OF_DAY to 24 relies on the lenient calendar rolling into the next day,
        // which gives the coming local midnight.
        cal.set(Calendar.HOUR_OF_DAY, 24);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    /**
     * Date类型转为String类型
     * DateFormat类需要定义一遍
     */
    public static String date2String(final Date date, final DateFormat format) {
        // Zone, locale and pattern all come from the formatter passed in.
        return format.format(date);
    }

    public static Date string2Date(final String time) {
        // Uses DEFAULT_FORMAT, yyyy-MM-dd HH:mm:ss in the device zone.
        return string2Date(time, DEFAULT_FORMAT);
    }

    /**
     * String类型转为Date类型
     * DateFormat类需要定义一遍
     */
    public static Date string2Date(final String time, final DateFormat format) {
        // A parse failure prints the trace and returns null.
        Date date = null;
        try {
            date = format.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    public static int getOffsetOfCurrentMinute(long time) {
        // Zero or negative time returns 0.
        if (time <= 0) {
            return 0;
        }

        // Both time and now are cut to the minute by formatting and reparsing with yyyy-MM-dd
        // HH:mm, so the result is whole minutes from now to time, positive for the future.
        // Example: time at 10:05:59 and now at 10:03:01 give 2.
        Date matchDate = string2Date(date2String(new Date(time), DEFAULT_FORMAT4), DEFAULT_FORMAT4);
        Date currentDate = string2Date(date2String(new Date(System.currentTimeMillis()), DEFAULT_FORMAT4), DEFAULT_FORMAT4);
        return (int) ((matchDate.getTime() - currentDate.getTime()) / (60 * 1000));
    }

    /**
     * 得到当前日期
     */
    public static String getCurrentDay() {
        // Today's device-local date as yyyyMMdd, with no server offset applied.
        return DEFAULT_FORMAT6.format(System.currentTimeMillis());
    }
}
