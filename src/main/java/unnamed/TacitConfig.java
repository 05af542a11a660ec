/*
 * Holds the settings of a time-limited activity: parseConfig reads them from a server JSON object
 * into static fields and mirrors most of them into the tacit_data preference file. Until
 * parseConfig has run, most getters read those stored preferences instead of the fields. The
 * shouldShow methods combine the activity window, the allowed flag, per-day close times, close and
 * show counters and the finish flag into display decisions, and parseConfig ends by posting the
 * resulting in-time state as a sticky ToggleState event.
 */
package unnamed;

import com.wellatro.news.util.SPUtils;
import com.wellatro.news.util.TimeUtil;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import com.wellatro.news.util.ContextUtil;

public class TacitConfig {
    public static long startTime;
    public static long endTime;
    public static boolean allowed;
    public static String url;
    public static String necklaceUrl;
    public static String hoverUrl;
    public static int finishMaxTacit;
    public static boolean finishAllTask;
    public static int tacit;

    public static String h5Url;
    public static String hotLoveUrl;
    public static String searchBarGirlBox;

    /**
     * Set only by parseConfig and never cleared here; while false, each getter with a fallback
     * reads the stored preference instead of its field.
     */
    public static boolean loaded;

    /**
     * Keys the count by the endTime field as a decimal string, so an end time of 5000 stores under
     * "5000"; before parseConfig the field is still 0 and the key is "0". Each new end time
     * therefore starts a fresh count.
     */
    public static void saveCount(int times) {
        SPUtils.put("tacit_data", ContextUtil.getContext(), String.valueOf(endTime), times);
    }

    public static void recordCloseNewsFloatingView() {
        // Counts every close, even several on one day; shouldShowNewsFloatingView stops showing
        // the view once this reaches 2.
        int times = getCloseNewsFloatingViewTimes();
        times += 1;
        SPUtils.put("tacit_data", ContextUtil.getContext(), "close_news_floating_view_times", times);
        SPUtils.put("tacit_data", ContextUtil.getContext(), "close_news_floating_view", System.currentTimeMillis());
    }

    public static void recordCloseProfileFloatingView() {
        SPUtils.put("tacit_data", ContextUtil.getContext(), "close_profile_floating_view", System.currentTimeMillis());
    }

    public static void setBuyNecklace(boolean buy) {
        SPUtils.put("tacit_data", ContextUtil.getContext(), "is_buy_necklace", buy);
    }

    public static void setCurrentTacit(int tacit) {
        // Updates both the field and the stored value so the loaded and unloaded getter paths
        // agree.
        TacitConfig.tacit = tacit;
        SPUtils.put("tacit_data", ContextUtil.getContext(), "current_tacit", tacit);
    }

    public static boolean shouldShowTacit() {
        // True only inside the allowed window, with fewer than two counted shows and the tasks not
        // all finished.
        return isActivityInTime() && !isShownTooMany() && !isFinishAllTask();
    }

    public static boolean shouldShowNewsFloatingView() {
        // Blocked for the rest of the day after any close, and once the close counter reaches 2.
        return isActivityInTime() && !isNewsFloatingViewClosedToday() && getCloseNewsFloatingViewTimes() < 2 && !isFinishAllTask();
    }

    public static boolean shouldShowProfileFloatingView() {
        return isActivityInTime() && !isProfileFloatingViewClosedToday();
    }
    public static boolean isNewsFloatingViewClosedToday() {
        long closeTime = SPUtils.getLong("tacit_data", ContextUtil.getContext(), "close_news_floating_view", 0L);
        return TimeUtil.isSameDayInCST(System.currentTimeMillis(), closeTime);
    }

    public static boolean isProfileFloatingViewClosedToday() {
        long closeTime = SPUtils.getLong("tacit_data", ContextUtil.getContext(), "close_profile_floating_view", 0L);
        return TimeUtil.isSameDayInCST(System.currentTimeMillis(), closeTime);
    }

    public static boolean isActivityInTime() {
        long serverTime;
        // Compares in server time unless the test UI asks for the local clock.
        if (com.wellatro.news.common.CommonModule.isTestUIEnabled()) {
            serverTime = System.currentTimeMillis();
        } else {
            serverTime = TimeUtil.convertToServerTimeMillis(System.currentTimeMillis());
        }
        // Both bounds are exclusive; with start and end both 0, as before any config is stored,
        // the check is always false.
        return serverTime > getStartTime() && serverTime < getEndTime() && isAllowed();
    }

    public static boolean isShownTooMany() {
        return getShownCount() >= 2;
    }

    public static boolean isAllowed() {
        return loaded ? allowed : SPUtils.getBoolean("tacit_data", ContextUtil.getContext(), "is_allow", false);
    }

    public static boolean isBuyNecklace() {
        return SPUtils.getBoolean("tacit_data", ContextUtil.getContext(), "is_buy_necklace", false);
    }

    public static boolean isFinishAllTask() {
        return loaded ? finishAllTask : SPUtils.getBoolean("tacit_data", ContextUtil.getContext(), "finish_all_task", false);
    }


    public static boolean isTacitFull() {
        // Full once the current value reaches the maximum; with both unset at 0 it already counts
        // as full.
        return getCurrentTacit() >= getFirstStatusMaxTacit();
    }

    public static long getStartTime() {
        return loaded ? startTime : SPUtils.getLong("tacit_data", ContextUtil.getContext(), "start_time", 0L);
    }

    public static long getEndTime() {
        return loaded ? endTime : SPUtils.getLong("tacit_data", ContextUtil.getContext(), "end_time", 0L);
    }

    public static String getUrl() {
        return loaded ? url : SPUtils.getString("tacit_data", ContextUtil.getContext(), "url", "");
    }

    public static String getActiveUrl() {
        // Returns the necklace URL once is_buy_necklace has been stored as true, else the base
        // URL; this flag is read from storage even when loaded is true.
        return isBuyNecklace() ? getNecklaceUrl() : getUrl();
    }

    public static String getNecklaceUrl() {
        return loaded ? necklaceUrl : SPUtils.getString("tacit_data", ContextUtil.getContext(), "necklace_url", "");
    }

    public static String getHoverUrl() {
        return loaded ? hoverUrl : SPUtils.getString("tacit_data", ContextUtil.getContext(), "hover_url", "");
    }

    public static String getH5Url() {
        return loaded ? h5Url : SPUtils.getString("tacit_data", ContextUtil.getContext(), "h5url", "");
    }

    public static String getBoxUrl() {
        return loaded ? searchBarGirlBox : SPUtils.getString("tacit_data", ContextUtil.getContext(), "box_url", "");
    }

    public static String getHotLoveUrl(){
        // Has no stored fallback, so it is null until parseConfig has read a girls object.
        return hotLoveUrl;
    }

    public static int getFirstStatusMaxTacit() {
        return loaded ? finishMaxTacit : SPUtils.getInt("tacit_data", ContextUtil.getContext(), "first_status_max_tacit", 0);
    }

    public static int getCurrentTacit() {
        return loaded ? tacit : SPUtils.getInt("tacit_data", ContextUtil.getContext(), "current_tacit", 0);
    }

    public static int getShownCount() {
        // Reads the counter written by saveCount under the endTime field, not getEndTime, so
        // before parseConfig it reads key "0" even if a stored end time exists.
        return SPUtils.getInt("tacit_data", ContextUtil.getContext(), String.valueOf(endTime), 0);
    }

    public static int getCloseNewsFloatingViewTimes() {
        return SPUtils.getInt("tacit_data", ContextUtil.getContext(), "close_news_floating_view_times", 0);
    }

    public static long parseDate(String date) {
        // Tries TimeUtil.convertDateTime first and falls back to convertYearMonthDate; when both
        // give null the result is 0.
        Date d = TimeUtil.convertDateTime(date);
        if (d == null) {
            d = TimeUtil.convertYearMonthDate(date);
        }
        return d == null ? 0 : d.getTime();
    }

    public static void parseConfig(JSONObject jSONObject) {
        JSONObject data = jSONObject.optJSONObject("girls");
        if (data == null) {
            // A missing girls object switches the activity off in memory and storage but keeps the
            // other fields and stored values from before.
            allowed = false;
            SPUtils.put("tacit_data", ContextUtil.getContext(), "is_allow", Boolean.FALSE);
        } else {
            startTime = parseDate(data.optString("start_time"));
            endTime = parseDate(data.optString("end_time"));
            allowed = data.optBoolean("is_allow", false);
            url = data.optString("url");
            necklaceUrl = data.optString("necklace_url");
            hoverUrl = data.optString("hover_url");
            // optInt and optBoolean fall back to 0 and false for absent keys, so a partial object
            // still overwrites every stored value.
            finishMaxTacit = data.optInt("finish_max_tacit");
            tacit = data.optInt("tacit");
            finishAllTask = data.optBoolean("is_finish_task_and_reward", false);
            searchBarGirlBox = data.optString("search_bar_girl_box");
            // hot_love_url is kept only in the field; no preference key is written for it.
            hotLoveUrl = data.optString("hot_love_url");
            SPUtils.put("tacit_data", ContextUtil.getContext(), "start_time", startTime);
            SPUtils.put("tacit_data", ContextUtil.getContext(), "end_time", endTime);
            SPUtils.put("tacit_data", ContextUtil.getContext(), "is_allow", allowed);
            SPUtils.put("tacit_data", ContextUtil.getContext(), "url", url);
            SPUtils.put("tacit_data", ContextUtil.getContext(), "necklace_url", necklaceUrl);
            SPUtils.put("tacit_data", ContextUtil.getContext(), "hover_url", hoverUrl);
            SPUtils.put("tacit_data", ContextUtil.getContext(), "first_status_max_tacit", finishMaxTacit);
            SPUtils.put("tacit_data", ContextUtil.getContext(), "current_tacit", tacit);
            SPUtils.put("tacit_data", ContextUtil.getContext(), "finish_all_task", finishAllTask);
            SPUtils.put("tacit_data", ContextUtil.getContext(), "box_url", searchBarGirlBox);
        }
        JSONObject barActivity = jSONObject.optJSONObject("homepage_bar_activity");
        // The h5url value changes only when homepage_bar_activity is present; otherwise the
        // previous field and stored value stay.
        if (barActivity != null) {
            h5Url = barActivity.optString("h5url");
            SPUtils.put("tacit_data", ContextUtil.getContext(), "h5url", h5Url);
        }
        // Set before isActivityInTime runs below so that check reads the fields just parsed rather
        // than storage.
        loaded = true;
        // Sticky, so a subscriber that registers later still receives the latest state.
        EventBus.getDefault().postSticky(new ToggleState(isActivityInTime()));
    }
}
