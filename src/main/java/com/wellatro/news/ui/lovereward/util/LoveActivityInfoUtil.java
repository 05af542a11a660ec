/*
 * Holds the love-reward activity configuration in static fields and mirrors most of it into the
 * "tacit_data" preference store through SPUtils. parseConfig fills both from server JSON and sets
 * init. Before that, each getter falls back to the stored copy, so values from an earlier session
 * are available at startup. The derived checks combine the time window, the allow flag, close
 * counters and task state to decide whether progress views, floating views and dialogs may show.
 * Because they read the same getters, their answers change once parseConfig runs.
 */
package com.wellatro.news.ui.lovereward.util;

import com.wellatro.news.common.CommonModule;
import com.wellatro.news.ui.lovereward.event.LoveActivityEnableEvent;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.SPUtils;
import com.wellatro.news.util.TimeUtil;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class LoveActivityInfoUtil {
    public static long startTime;
    public static long endTime;
    public static String loverImage;
    public static String loverNecklaceImage;
    public static String floatViewImage;
    public static String hybridUrl;
    public static String girlUrl;
    public static String boxUrl;
    public static boolean isAllow;
    public static int firstStatusMaxTacit;
    public static int currentTacit;
    public static boolean finishAllTask;
    /**
     * Chooses between the in-memory fields (true) and the stored values (false); nothing here sets
     * it back to false once parseConfig has run.
     */
    public static boolean init = false;

    public static void parseConfig(JSONObject json) {
        JSONObject object = json.optJSONObject("girls");
        // A missing "girls" block turns the activity off in memory and in storage, but leaves the
        // other fields and stored values untouched.
        if (object == null) {
            isAllow = false;
            SPUtils.put("tacit_data", ContextUtil.getContext(), "is_allow", false);
        } else {
            startTime = getTime(object.optString("start_time"));
            endTime = getTime(object.optString("end_time"));
            isAllow = object.optBoolean("is_allow", false);
            loverImage = object.optString("url");
            loverNecklaceImage = object.optString("necklace_url");
            floatViewImage = object.optString("hover_url");
            firstStatusMaxTacit = object.optInt("finish_max_tacit");
            currentTacit = object.optInt("tacit");
            finishAllTask = object.optBoolean("is_finish_task_and_reward", false);
            boxUrl = object.optString("search_bar_girl_box");
            // girlUrl is held only in memory; unlike the fields around it, it is not written to
            // storage.
            girlUrl = object.optString("hot_love_url");

            SPUtils.put("tacit_data", ContextUtil.getContext(), "start_time", startTime);
            SPUtils.put("tacit_data", ContextUtil.getContext(), "end_time", endTime);
            SPUtils.put("tacit_data", ContextUtil.getContext(), "is_allow", isAllow);
            SPUtils.put("tacit_data", ContextUtil.getContext(), "url", loverImage);
            SPUtils.put("tacit_data", ContextUtil.getContext(), "necklace_url", loverNecklaceImage);
            SPUtils.put("tacit_data", ContextUtil.getContext(), "hover_url", floatViewImage);
            SPUtils.put("tacit_data", ContextUtil.getContext(), "first_status_max_tacit", firstStatusMaxTacit);
            SPUtils.put("tacit_data", ContextUtil.getContext(), "current_tacit", currentTacit);
            SPUtils.put("tacit_data", ContextUtil.getContext(), "finish_all_task", finishAllTask);
            SPUtils.put("tacit_data", ContextUtil.getContext(), "box_url", boxUrl);
        }

        // The home-page bar URL is parsed independently of the "girls" block, so it updates even
        // when that block is absent.
        object = json.optJSONObject("homepage_bar_activity");
        if (object != null) {
            hybridUrl = object.optString("h5url");
            SPUtils.put("tacit_data", ContextUtil.getContext(), "h5url", hybridUrl);
        }
        init = true;
        // Posted sticky, so subscribers that register later still receive the latest enable state.
        EventBus.getDefault().postSticky(new LoveActivityEnableEvent(canJoinActivity()));

    }

    /**
     * Tries the full date-time format first, then year-month-day. Text that neither parses yields
     * 0, and an end time of 0 makes canJoinActivity false because the current time cannot fall
     * below it.
     */
    public static long getTime(String timeText) {
        Date date = TimeUtil.convertDateTime(timeText);
        if (date == null) {
            date = TimeUtil.convertYearMonthDate(timeText);
        }
        return date == null ? 0 : date.getTime();
    }

    public static String getBoxImageUrl() {
        return init ?
                boxUrl :
                SPUtils.getString("tacit_data", ContextUtil.getContext(), "box_url", "");
    }

    public static String getHybridUrl() {
        return init ? hybridUrl : SPUtils.getString("tacit_data", ContextUtil.getContext(), "h5url", "");
    }

    public static int getFirstStatusMaxTacit() {
        return init ? firstStatusMaxTacit : SPUtils.getInt("tacit_data", ContextUtil.getContext(), "first_status_max_tacit", 0);
    }

    public static int getCurrentTacit() {
        return init ? currentTacit : SPUtils.getInt("tacit_data", ContextUtil.getContext(), "current_tacit", 0);
    }

    public static void updateCurrentTacit(int tacit) {
        currentTacit = tacit;
        SPUtils.put("tacit_data", ContextUtil.getContext(), "current_tacit", currentTacit);

    }

    public static long getStartTime() {
        return init ? startTime : SPUtils.getLong("tacit_data", ContextUtil.getContext(), "start_time", 0);
    }

    public static long getEndTime() {
        return init ? endTime : SPUtils.getLong("tacit_data", ContextUtil.getContext(), "end_time", 0);
    }

    /**
     * Keyed by the endTime field, so close counts are kept per activity window and a new end time
     * starts again from 0. Before parseConfig the field is still 0, so the key is "0".
     */
    public static void setCloseAmount(int amount) {
        SPUtils.put("tacit_data", ContextUtil.getContext(), String.valueOf(endTime), amount);
    }

    public static int getCloseAmount() {
        return SPUtils.getInt("tacit_data", ContextUtil.getContext(), String.valueOf(endTime), 0);
    }

    public static boolean isAllow() {
        return init ? isAllow : SPUtils.getBoolean("tacit_data", ContextUtil.getContext(), "is_allow", false);
    }


    public static String getLoverImage() {
        return init ? loverImage : SPUtils.getString("tacit_data", ContextUtil.getContext(), "url", "");

    }

    public static String getLoverNecklaceImage() {
        return init ? loverNecklaceImage : SPUtils.getString("tacit_data", ContextUtil.getContext(), "necklace_url", "");
    }

    public static String getFloatViewImage() {
        return init ? floatViewImage : SPUtils.getString("tacit_data", ContextUtil.getContext(), "hover_url", "");
    }

    /**
     * For example, two closes give an amount of 2, this returns true, and homeInitCanShowProgress
     * then returns false.
     */
    public static boolean hasCloseProgressViewTwo() {
        return getCloseAmount() >= 2;
    }

    public static void setCloseProfileFloatingView() {
        SPUtils.put("tacit_data", ContextUtil.getContext(), "close_profile_floating_view", System.currentTimeMillis());
    }

    /**
     * True when the last stored close time falls on the same CST day as now; with nothing stored,
     * the default 0 is compared against today.
     */
    public static boolean hasCloseProfileFloatingViewToday() {
        long last = SPUtils.getLong("tacit_data", ContextUtil.getContext(), "close_profile_floating_view", 0);
        return TimeUtil.isSameDayInCST(System.currentTimeMillis(), last);
    }

    /**
     * Raises the lifetime close counter and records the close time. newsCanShowDialog then blocks
     * for the rest of the day, and for good after two closes.
     */
    public static void setCloseNewsFloatingView() {
        SPUtils.put("tacit_data", ContextUtil.getContext(), "close_news_floating_view_times", getCloseNewsFloatingViewTimes() + 1);
        SPUtils.put("tacit_data", ContextUtil.getContext(), "close_news_floating_view", System.currentTimeMillis());
    }

    public static int getCloseNewsFloatingViewTimes() {
        return SPUtils.getInt("tacit_data", ContextUtil.getContext(), "close_news_floating_view_times", 0);
    }

    public static boolean hasCloseNewsFloatingViewToday() {
        long last = SPUtils.getLong("tacit_data", ContextUtil.getContext(), "close_news_floating_view", 0);
        return TimeUtil.isSameDayInCST(System.currentTimeMillis(), last);
    }

    public static void setIsBuyNecklace(boolean isBuy) {
        SPUtils.put("tacit_data", ContextUtil.getContext(), "is_buy_necklace", isBuy);
    }

    public static boolean isBuyNecklace() {
        return SPUtils.getBoolean("tacit_data", ContextUtil.getContext(), "is_buy_necklace", false);
    }

    public static boolean isInSecondStageTask() {
        // When nothing is stored both values default to 0, so this is true. For example, tacit 30
        // with a maximum of 50 gives false, and 50 with 50 gives true.
        return getCurrentTacit() >= getFirstStatusMaxTacit();
    }

    public static String getLoverImageUrl() {
        // Once the purchase flag is stored, the necklace image is used instead of the plain one.
        return isBuyNecklace() ? getLoverNecklaceImage() : getLoverImage();
    }


    public static boolean isFinishAllTask() {
        return init ? finishAllTask : SPUtils.getBoolean("tacit_data", ContextUtil.getContext(), "finish_all_task", false);
    }


    public static boolean canJoinActivity() {
        long currentTime;
        // Test UI mode uses raw device time; otherwise device time is converted to server time
        // before comparing.
        if (CommonModule.isTestUIEnabled()) {
            currentTime = System.currentTimeMillis();
        } else {
            currentTime = TimeUtil.convertToServerTimeMillis(System.currentTimeMillis());
        }
        // Both bounds are exclusive, so a time exactly at the start or end returns false.
        return currentTime > getStartTime() && currentTime < getEndTime() && isAllow();
    }

    public static boolean homeInitCanShowProgress() {
        return canJoinActivity() && !hasCloseProgressViewTwo() && !isFinishAllTask();
    }

    public static boolean newsCanShowDialog() {
        // For example, one close made yesterday still allows the dialog; a second close blocks it
        // for good, whatever the day.
        return canJoinActivity() && !hasCloseNewsFloatingViewToday() && getCloseNewsFloatingViewTimes() < 2 && !isFinishAllTask();
    }

    public static boolean profileCanShowDialog() {
        return canJoinActivity() && !hasCloseProfileFloatingViewToday();
    }

    public static String getCurrentActivityUrl() {
        return girlUrl;
    }
}
