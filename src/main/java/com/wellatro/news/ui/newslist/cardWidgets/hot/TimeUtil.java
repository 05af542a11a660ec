/*
 * Turns a "yyyy-MM-dd HH:mm:ss" string into a relative label: getStringToDate parses it to
 * seconds, and getTimeStateNew compares that with the current time. The result is whole days
 * followed by 天前, an HH:mm clock time, or 刚刚 for under a minute.
 */
package com.wellatro.news.ui.newslist.cardWidgets.hot;

import com.wellatro.news.util.LogUtils;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtil {

    public static String getStringToDate(String dateString) {
        String pattern = "yyyy-MM-dd HH:mm:ss";
        // The pattern uses the default locale and time zone; a string that fails to parse is
        // logged and the current time is used instead, which yields 刚刚.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        Date date = new Date();
        try {
            date = sdf.parse(dateString);
        } catch (ParseException e) {
            LogUtils.e("TimeUtil", e.getMessage(), e);
        }
        // Milliseconds are dropped here, and getTimeStateNew appends 000 to restore the unit.
        long startTime = date.getTime() / 1000;
        String times = String.valueOf(startTime);
        return getTimeStateNew(times);
    }


    public static String getTimeStateNew(String Timestamp) {
        //timeStampString 为传入的未处理时间戳，秒级时间戳会补成毫秒级
        String timeStampString = Timestamp;
        String shortTimeStampString = "";
        // Values of 10 to 12 digits are treated as seconds and get 000 appended, e.g. a 10-digit
        // value becomes 13 digits; larger values are taken as milliseconds.
        String timestamp = "";
        //10位秒级时间戳末尾补"000"转为13位毫秒级时间戳
        shortTimeStampString = Long.parseLong(timeStampString) / Long.parseLong("1000000000000") < 1 && Long.parseLong(timeStampString) / Long.parseLong("1000000000") >= 1 ? timeStampString + "000" : timeStampString;
        //将真正使用的毫秒级时间戳保存在timestamp中
        timestamp = shortTimeStampString;
        //创建一个Timstamp用于存储用时间戳创建的时间
        Timestamp timestamp1 = new Timestamp(Long.parseLong(timestamp));
        //创建一个Timestamp用于存储当前时间
        Timestamp timestamp2 = new Timestamp(System.currentTimeMillis());
        //MILLS_IN_DAY 表示一天内的毫秒数
        final long MILLS_IN_DAY = 1000L * 60 * 60 * 24;
        long times = (timestamp2.getTime() - timestamp1.getTime());
        // Integer division floors, e.g. both 30 and 47 hours give 1天前, 90 minutes gives the item's
        // clock time, and a future time gives a negative difference that falls through to 刚刚.
        if (times / MILLS_IN_DAY >= 1) {
            return times / MILLS_IN_DAY + "天前";
        } else if (times / (60 * 1000) >= 1) {
            Date date = new Date(timestamp1.getTime());
            // The label has no date, so anything between one minute and one day old shows only its
            // hour and minute.
            SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
            return formatter.format(date);
        } else {
            return "刚刚";
        }
    }


}
