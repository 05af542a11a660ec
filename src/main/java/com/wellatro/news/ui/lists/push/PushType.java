/*
 * Holds one push entry's title, image URL, type tag and time, and turns that time into a
 * "yyyy/M/d" date string or a weekday name via TimeUtil, both in the device's default time zone.
 */
package com.wellatro.news.ui.lists.push;

import com.wellatro.news.util.TimeUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class PushType {

    public final String title;
    public final String imageUrl;
    public final long ts;
    public final String type;

    public PushType(String title, String imageUrl, long ts, String type) {
        this.title = title;
        this.imageUrl = imageUrl;
        // The incoming time is in seconds and is stored in milliseconds for Date and Calendar, so
        // 1700000000 becomes 1700000000000.
        this.ts = ts * 1000;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Each type check ignores case, and a null type makes all four return false.
     */
    public boolean isZAOBAO() {
        return "zaobao".equalsIgnoreCase(type);
    }

    public boolean isWUBAO() {
        return "wubao".equalsIgnoreCase(type);
    }

    public boolean isJINGXUAN() {
        return "jingxuan".equalsIgnoreCase(type);
    }

    public boolean isLIEBIAO() {
        return "liebiao".equalsIgnoreCase(type);
    }

    public String getDateInfo() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy/M/d");
        Date date = new Date(ts);
        return format.format(date);
    }

    public String getDayInfo() {
        Date date = new Date(ts);
        Calendar instance = Calendar.getInstance();
        instance.setTime(date);
        return TimeUtil.getDayOfWeek(instance);
    }
}
