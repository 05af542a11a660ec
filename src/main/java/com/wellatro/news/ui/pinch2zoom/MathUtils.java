/*
 * Geometry helpers for two-finger gestures, plus text formatters for durations and counts. The
 * gesture helpers read pointers 0 and 1 of a MotionEvent, so the event must carry at least two
 * pointers. The midpoint helpers write into a caller-supplied PointF instead of returning a new
 * one.
 */
package com.wellatro.news.ui.pinch2zoom;

import android.annotation.SuppressLint;
import android.graphics.PointF;
import android.view.MotionEvent;

import com.wellatro.news.util.ResourceUtil;

import java.util.Locale;

public class MathUtils {
    public static float distance(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    public static float distance(PointF point1, PointF point2) {
        float x = point1.x - point2.x;
        float y = point1.y - point2.y;
        return (float) Math.sqrt(x * x + y * y);
    }

    public static void midpoint(MotionEvent event, PointF point) {
        midpoint(event.getX(0), event.getY(0), event.getX(1), event.getY(1), point);
    }

    public static void midpoint(float x1, float y1, float x2, float y2, PointF point) {
        point.x = (x1 + x2) / 2;
        point.y = (y1 + y2) / 2;
    }

    public static float angle(PointF start, PointF end) {
        return angle(start.x, start.y, end.x, end.y);
    }

    /**
     * Gives the angle in radians, from −π to π, of the vector from the first point to the second.
     */
    public static float angle(float x1, float y1, float x2, float y2) {
        return (float) Math.atan2(y2 - y1, x2 - x1);
    }

    /**
     * Splits seconds into "mm:ss", or "hh:mm:ss" once minutes reach 60. For example, 3725 gives 62
     * minutes, which becomes "01:02:05", while 125 gives "02:05"; zero or negative input returns
     * null.
     */
    public static String getDurationString(int duration) {
        if (duration <= 0) {
            return null;
        }
        String durationStr;
        int seconds = duration % 60;
        int minutes = duration / 60;
        if (minutes < 60) {
            durationStr = String.format("%02d:%02d", minutes, seconds);
        } else {
            int hours = minutes / 60;
            minutes = minutes % 60;
            durationStr = String.format("%02d:%02d:%02d", hours, minutes, seconds);
        }

        return durationStr;
    }

    @SuppressLint("DefaultLocale")
    public static String getPlayTimeString(long num, char w) {
        if (num <= 0) {
            return null;
        }

        String playNum;

        if (num >= 10000) {
            float f = (float) num / 10000.0f;
            playNum = String.format("%.1f", f) + w;
        } else {
            playNum = String.valueOf(num);
        }

        return playNum;
    }

    public static String getNewsCount(int count) {
        return count > 999 ? "999+" : String.valueOf(count);
    }

    /**
     * 格式化数字，保留一位小数
     */
    public static String formatNumber(int num) {
        return formatNumber(num, false, true);
    }

    /**
     * 格式化数字
     *
     * @param num              原始数字
     * @param needBillion      是否支持转换成亿
     * @param needKeepDecimals 是否保留小数点后一位数字（四舍五入）
     */
    public static String formatNumber(int num, boolean needBillion, boolean needKeepDecimals) {
        if (Math.abs(num) < 10000) {
            return String.valueOf(num);
        }

        if (needBillion) {
            float floatNum = num / 10000f;
            // The hundred-million branch is taken once the ten-thousand value rounds to 10000,
            // unless decimals are kept and the unrounded value is still below 10000. For example,
            // 99995000 gives 9999.5, which stays "9,999.5" with decimals but becomes "1.0" with
            // this branch's suffix without them; negative numbers never take this branch.
            if (Math.round(floatNum) >= 10000 && !(needKeepDecimals && Math.abs(floatNum) < 10000f)) {
                // 大于等于1亿
                floatNum = num / 100000000f;
                return String.format(Locale.getDefault(), "%,.1f", floatNum) + ResourceUtil.getString(2131886286);
            }
        }

        // Without kept decimals, one decimal is still shown while the value is below 10 units, so
        // 56789 gives "5.7" but 123456 gives "12".
        String ret = String.format(Locale.getDefault(), needKeepDecimals || Math.abs(num / 10000f) < 10f ? "%,.1f" : "%,.0f", num / 10000f);
        return ret + ResourceUtil.getString(2131888334);
    }

    /**
     * 判断经过格式化后的数字是否有变化。
     *
     * @param oldNum 原始值
     * @param newNum 新的值
     * @return oldNum、newNum经过格式化后不一致则返回true，否则返回false
     */
    public static boolean isFormattedNumberChanged(final int oldNum, final int newNum) {
        if (oldNum < 10000 && newNum < 10000) {
            return oldNum != newNum;
        }

        // From ten thousand up, only a change in num / 1000 counts: 12345 to 12999 gives 12 both
        // times and returns false, while 9999 to 10000 gives 9 against 10 and returns true.
        return !(oldNum / 1000 == newNum / 1000);
    }
}
