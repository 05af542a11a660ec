/*
 * Holds the settings of a time-limited "firecrackers" campaign in static fields and mirrors them
 * into the "firecrackers_data" preferences file. parseConfig fills the fields and sets init. Until
 * then, each getter falls back to the stored values, so earlier settings still apply before the
 * config is parsed again. canJoinActivity combines the time window and the allow flag, and the
 * remaining methods count dialog and floating-view dismissals and record per-day show and close
 * times in the same file.
 */
package com.wellatro.news.ui.firecrackers;

import com.wellatro.news.common.CommonModule;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.SPUtils;
import com.wellatro.news.util.TimeUtil;

import java.util.Date;

import org.json.JSONObject;

public class FirecrackersActivityInfoUtil {

    public static String firePageUrl;
    public static String myTabPoster;
    public static String contentIcon;
    public static String searchBarIcon;
    public static long startTime;
    public static long endTime;
    public static boolean isAllow;
    public static boolean init;

    public static void parseConfig(JSONObject config) {
        JSONObject firecrackers = config.optJSONObject("firecrackers");
        // A missing section stores only is_allow as false and leaves init unset, so the getters
        // keep reading stored values and isAllow() returns that stored false.
        if (firecrackers == null) {
            isAllow = false;
            SPUtils.put("firecrackers_data", ContextUtil.getContext(), "is_allow", isAllow);
        } else {
            // An unparseable time becomes 0; an end time of 0 keeps canJoinActivity false.
            startTime = getTime(firecrackers.optString("start_time"));
            endTime = getTime(firecrackers.optString("end_time"));
            isAllow = firecrackers.optBoolean("is_allow", false);
            firePageUrl = firecrackers.optString("fire_page_url");
            searchBarIcon = firecrackers.optString("search_bar_icon");
            contentIcon = firecrackers.optString("content_icon");
            myTabPoster = firecrackers.optString("my_tab_poster");

            SPUtils.put("firecrackers_data", ContextUtil.getContext(), "start_time", startTime);
            SPUtils.put("firecrackers_data", ContextUtil.getContext(), "end_time", endTime);
            SPUtils.put("firecrackers_data", ContextUtil.getContext(), "is_allow", isAllow);
            SPUtils.put("firecrackers_data", ContextUtil.getContext(), "my_tab_poster", myTabPoster);
            SPUtils.put("firecrackers_data", ContextUtil.getContext(), "content_icon", contentIcon);
            SPUtils.put("firecrackers_data", ContextUtil.getContext(), "fire_page_url", firePageUrl);
            SPUtils.put("firecrackers_data", ContextUtil.getContext(), "search_bar_icon", searchBarIcon);
            SPUtils.put("firecrackers_data", ContextUtil.getContext(), "is_allow", isAllow);
            // From here on the getters return the in-memory fields instead of reading preferences.
            init = true;
        }
    }

    /**
     * Tries the full date-time format first, then the year-month-date format, and returns 0 when
     * neither parses.
     */
    public static long getTime(String timeString) {
        Date date = TimeUtil.convertDateTime(timeString);
        if (date == null) {
            date = TimeUtil.convertYearMonthDate(timeString);
        }
        if (date == null) {
            return 0L;
        }
        return date.getTime();
    }

    public static long getStartTime() {
        // Before parseConfig sets init, the value comes from preferences, with 0 when nothing has
        // been stored.
        return init ? startTime : SPUtils.getLong("firecrackers_data", ContextUtil.getContext(), "start_time", 0);
    }

    public static long getEndTime() {
        return init ? endTime : SPUtils.getLong("firecrackers_data", ContextUtil.getContext(), "end_time", 0);
    }

    public static boolean isAllow() {
        return init ? isAllow : SPUtils.getBoolean("firecrackers_data", ContextUtil.getContext(), "is_allow", false);
    }

    public static String getBoxImageUrl() {
        return init ? searchBarIcon : SPUtils.getString("firecrackers_data", ContextUtil.getContext(), "search_bar_icon", "");
    }


    public static String getMyTabPoster() {
        return init ? myTabPoster : SPUtils.getString("firecrackers_data", ContextUtil.getContext(), "my_tab_poster", "");
    }

    public static String getContentIcon() {
        return init ? contentIcon : SPUtils.getString("firecrackers_data", ContextUtil.getContext(), "content_icon", "");
    }

    public static String getFirePageUrl() {
        return init ? firePageUrl : SPUtils.getString("firecrackers_data", ContextUtil.getContext(), "fire_page_url", "");
    }

    public static boolean canJoinActivity() {
        long now;
        // With the test UI enabled, the device clock is used unchanged; otherwise TimeUtil
        // converts it to server time.
        if (CommonModule.isTestUIEnabled()) {
            now = System.currentTimeMillis();
        } else {
            now = TimeUtil.convertToServerTimeMillis(System.currentTimeMillis());
        }
        // Both bounds are exclusive, so a moment exactly at the start or end time does not count
        // as open.
        if (now > getStartTime() && now < getEndTime() && isAllow()) {
            return true;
        }
        return false;
    }

    public static boolean newsCanShowDialog() {
        // Also needs the view not closed today and fewer than three closes in total; after the
        // third close it never shows again.
        return canJoinActivity() && !hasCloseNewsFloatingViewToday() && getCloseNewsFloatingViewTimes() < 3;
    }

    public static boolean hasCloseNewsFloatingViewToday() {
        // The default of 0 is the stored value when the view has never been closed.
        long lastTime = SPUtils.getLong("firecrackers_data", ContextUtil.getContext(), "close_news_floating_view", 0);
        return TimeUtil.isSameDayInCST(System.currentTimeMillis(), lastTime);
    }

    public static int getCloseNewsFloatingViewTimes() {
        return SPUtils.getInt("firecrackers_data", ContextUtil.getContext(), "close_news_floating_view_times", 0);
    }

    public static void setCloseNewsFloatingView() {
        // Bumps the lifetime close count and stamps today's close, which together feed
        // newsCanShowDialog.
        SPUtils.put("firecrackers_data", ContextUtil.getContext(), "close_news_floating_view_times", getCloseNewsFloatingViewTimes() + 1);
        SPUtils.put("firecrackers_data", ContextUtil.getContext(), "close_news_floating_view", System.currentTimeMillis());
    }

    public static void setCollectFirecrackerDialogCloseTimes() {
        // Read-then-write increment of the stored close counter, starting from 0.
        SPUtils.put("firecrackers_data", ContextUtil.getContext(), "collect_firecracker_my_dialog_close_times", getCollectFirecrackerDialogCloseTimes() + 1);
    }

    public static int getCollectFirecrackerDialogCloseTimes() {
        return SPUtils.getInt("firecrackers_data", ContextUtil.getContext(), "collect_firecracker_my_dialog_close_times", 0);
    }

    public static void setCollectFirecrackerDialogLastCloseTime(long lastTime) {
        SPUtils.put("firecrackers_data", ContextUtil.getContext(), "collect_firecracker_my_dialog_last_close_time", lastTime);
    }

    public static boolean hasShowFirecrackersMyDialogToday() {
        // Compares against the last show time written by setShowFirecrackersMyDialog, on the CST
        // calendar day used by TimeUtil.
        long lastTime = SPUtils.getLong("firecrackers_data", ContextUtil.getContext(), "collect_firecracker_my_dialog_last_show_time", 0);
        return TimeUtil.isSameDayInCST(System.currentTimeMillis(), lastTime);
    }

    public static void setShowFirecrackersMyDialog() {
        SPUtils.put("firecrackers_data", ContextUtil.getContext(), "collect_firecracker_my_dialog_last_show_time", System.currentTimeMillis());
    }

}
