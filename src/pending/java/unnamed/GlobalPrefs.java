package unnamed;

import android.text.TextUtils;

import androidx.core.util.Pair;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;
import com.wellatro.news.util.DeviceInfoUtil;
import com.wellatro.news.util.TimeUtil;

/**
 * 全局配置
 */

public class GlobalPrefs extends StringLoadTask {

    /**
     * Set by getInstance on first use; it is public and non-final, so callers can read or replace
     * it directly.
     */
    public static GlobalPrefs instance;

    /**
     * Holds the last value read or written by increaseDocReadCount, so it matches the stored
     * "doc_read_count" only after that method has run; before then it is 0.
     */
    public volatile int docReadCount;

    /**
     * In memory only and never persisted: when true, setVideoAutoPlay and isVideoAutoPlay use the
     * "home_topic_video_auto_play" key with a default of true, instead of "video_auto_play" with a
     * default of false. It starts false in every new instance.
     */
    public boolean homeTopicMode;

    public GlobalPrefs() {
        super("global_pref");
        homeTopicMode = false;
    }

    public static GlobalPrefs getInstance() {
        // Double-checked lazy creation: the first null test skips locking once the instance
        // exists, and the second test inside the lock stops two threads that both saw null from
        // each building an instance.
        if (instance == null) {
            synchronized (GlobalPrefs.class) {
                if (instance == null) {
                    instance = new GlobalPrefs();
                }
            }
        }
        return instance;
    }

    public void setUpgradedVersion(boolean value) {
        commitBoolean("is_upgraded_version", value);
    }

    public boolean hasReportGuestSuccess() {
        // Reads false until markReportGuestSuccess stores true; no method here clears it again.
        return getBoolean("has_report_guest_success", false);
    }

    public void markReportGuestSuccess() {
        commitBoolean("has_report_guest_success", true);
    }

    /**
     * 设置系统夜日间模式
     */
    public void setSystemNightMode(boolean value) {
        commitBoolean("SystemNightMode", value);
    }

    public boolean isSystemNightMode() {
        return getBoolean("SystemNightMode", false);
    }

    public int getSystemNightModeTipShowsSize() {
        // Starts at 0 when the key is absent.
        return getInt("SystemNightModeTipShowsSize", 0);
    }

    public void increaseSystemNightModeTipShowsSize() {
        // Read-then-write increment: adds one to the current stored value, so the first call
        // stores 1.
        commitInt("SystemNightModeTipShowsSize", getSystemNightModeTipShowsSize() + 1);
    }

    public boolean isChannelReadHistoryDialog() {
        // Defaults to true, so the dialog flag reads as set until something explicitly stores
        // false.
        return getBoolean("channel_read_history_dialog", true);
    }

    public boolean isNewsModeDialog() {
        return getBoolean("news_mode_dialog", true);
    }

    public void setNewsModeDialog(boolean newsModeDialog) {
        commitBoolean("news_mode_dialog", newsModeDialog);
    }

    public boolean isDeepLinkFromChannelName() {
        return getBoolean("deep_link_from_channel_name", false);
    }

    public void setDeepLinkFromChannelName(boolean deepLinkFromChannelName) {
        commitBoolean("deep_link_from_channel_name", deepLinkFromChannelName);
    }

    public boolean isDeepLinkFromClipboard() {
        return getBoolean("deep_link_from_clipboard", false);
    }

    public void setDeepLinkFromClipboard(boolean deepLinkFromClipboard) {
        commitBoolean("deep_link_from_clipboard", deepLinkFromClipboard);
    }

    public boolean isClipboardAllowed() {
        return getBoolean("clipboard_allowed_or_not", true);
    }

    public void setClipboardAllowed(boolean clipboardAllowed) {
        commitBoolean("clipboard_allowed_or_not", clipboardAllowed);
    }

    /**
     * 异开小窗的时期
     */
    public int getFloatClose() {
        return getInt("float_close", 0);
    }

    public void setFloatClose(int value) {
        commitInt("float_close", value);
    }

    public int getCurrentNewsMode() {
        // Falls back to -1 rather than 0, so callers can tell when no mode has been stored yet.
        return getInt("current_news_mode", -1);
    }

    public void setCurrentNewsMode(int value) {
        commitInt("current_news_mode", value);
    }

    public int getLastVersionCode() {
        // 0 when no version code has been saved yet.
        return getInt("last_version_code", 0);
    }

    public void setLastVersionCode(int value) {
        commitInt("last_version_code", value);
    }

    public String getLastVersion() {
        return getString("last_version", "");
    }

    public void setLastVersion(String value) {
        commitString("last_version", value);
    }

    public void setPermissionState(final int state) {
        commitInt("permission_state", state);
    }

    public int getPermissionState(final int defaultState) {
        // The caller chooses the fallback, so different call sites can treat a missing state
        // differently.
        return getInt("permission_state", defaultState);
    }

    /**
     * @return 当前权限用户弹出的次数
     */
    public int getPermissionPopTimes() {
        // Nothing in this class writes "permission_pop_times", so within this code it reads 0
        // unless set elsewhere.
        return getInt("permission_pop_times", 0);
    }

    public void setPermissionStrategyIndex(final int newValue) {
        commitInt("permission_strategy_index", newValue);
    }

    public int getPermissionStrategyIndex() {
        return getInt("permission_strategy_index", 0);
    }

    /**
     * 获取保存的open udid
     */
    public String getYdzxUuid() {
        // Returns the stored value when there is one; otherwise builds a value, stores it, and
        // returns it, so every later call gets the same string.
        String uuid = getString("ydzx_uuid", "");
        if (TextUtils.isEmpty(uuid)) {
            // The device id is tried only when isAllowGxbPermission is true, and that flag
            // defaults to false.
            if (isAllowGxbPermission()) {
                uuid = DeviceInfoUtil.getDeviceId();
            }
            // Handles both the flag being off and getDeviceId giving an empty value; a random UUID
            // string is used in either case.
            if (TextUtils.isEmpty(uuid)) {
                uuid = UUID.randomUUID().toString();
            }
            // Persisting here is what keeps the identifier stable across calls and restarts.
            commitString("ydzx_uuid", uuid);
        }
        return uuid;
    }

    /**
     * 个性化推荐开关
     *
     * @return 1表示打开，0表示关闭
     */
    public int getPersonalRecommendationAllowed() {
        // Absent means 1 (on), so personal recommendation is treated as enabled until it is
        // explicitly turned off.
        return getInt("personal_recommendation_allowed_or_not", 1);
    }

    public void setPersonalRecommendationAllowed(int personalRecommendationAllowed) {
        commitInt("personal_recommendation_allowed_or_not", personalRecommendationAllowed);
    }

    /**
     * 可测量广告开关
     *
     * @return 1表示打开，0表示关闭
     */
    public int getProgramAdAllowed() {
        // Unlike the personal recommendation switch, this one falls back to 0 (off) until it is
        // set.
        return getInt("program_ad_allowed_or_not", 0);
    }

    public void setProgramAdAllowed(int programAdAllowed) {
        commitInt("program_ad_allowed_or_not", programAdAllowed);
    }

    /**
     * 媒体文章详情页默认使用媒体预制tab的id
     *
     * @param defaultPresetId 默认预制tab的id
     */
    public void setDefaultPresetBottomTab(String defaultPresetId) {
        commitString("default_preset_bottom_tab", defaultPresetId);
    }

    public String getDefaultPresetBottomTab() {
        return getString("default_preset_bottom_tab", "");
    }

    public String getDefaultChannelPresetId() {
        return getString("default_channel_preset_id", "");
    }

    public void setDefaultChannelPresetId(String defaultPresetId) {
        commitString("default_channel_preset_id", defaultPresetId);
    }

    public long getPushDialogShowTime() {
        // 0 means no show time has been recorded yet; markPushDialogShowTime stores epoch
        // milliseconds.
        return getLong("push_dialog_show_time", 0);
    }

    public void markPushDialogShowTime() {
        commitLong("push_dialog_show_time", System.currentTimeMillis());
    }

    /**
     * 设备ge tui id
     *
     * @return 设备ge tuid
     */
    public String getDeviceGeTuiUid() {
        return getString("device_ge_tui_uid", "");
    }

    public void setRealDeviceId(String deviceId) {
        commitString("real_device_id", deviceId);
    }

    public String getRealDeviceId() {
        return getString("real_device_id", "");
    }

    /**
     * 查询系统给的设备id
     */
    public String getSystemDeviceId() {
        return getString("system_device_id", "");
    }

    public String getMyCurrentTime() {
        return getString("my_current_time", "");
    }

    public void setMyCurrentTime(String value) {
        commitString("my_current_time", value);
    }

    public void setAudioAutoPlay(boolean audioAutoPlay) {
        commitBoolean("audio_auto_play", audioAutoPlay);
    }

    public boolean isAudioAutoPlay() {
        return getBoolean("audio_auto_play", false);
    }

    public void setVideoAutoPlay(boolean videoAutoPlay) {
        // The key follows homeTopicMode at call time, so the same call writes to a different entry
        // depending on the current mode.
        String key = homeTopicMode ? "home_topic_video_auto_play" : "video_auto_play";
        commitBoolean(key, videoAutoPlay);
    }

    public boolean isVideoAutoPlay() {
        // Both the key and the default follow homeTopicMode. Home topic mode falls back to true
        // and the normal mode to false, so the two modes can hold different values at the same
        // time.
        return getBoolean(homeTopicMode ? "home_topic_video_auto_play" : "video_auto_play", homeTopicMode);
    }

    public void setPlayVoiceId(int value) {
        commitInt("play_voice_id", value);
    }

    public int getPlayVoiceId() {
        // Defaults to id 1; the name getter below has its own separate default, so the two are not
        // kept in sync by this class.
        return getInt("play_voice_id", 1);
    }

    public String getPlayVoiceName() {
        return getString("play_voice_name", "主播音色");
    }

    public void setPlayVoiceName(String value) {
        commitString("play_voice_name", value);
    }

    public boolean isFirstToSportEnabled() {
        return getBoolean("first_to_sport", true);
    }


    public void setFirstToSport(boolean first) {
        commitBoolean("first_to_sport", first);
    }

    public void setUpdatePopupLatestShowTime(long time) {
        commitLong("update_popup_latest_show_time", time);
    }

    public long getUpdatePopupLatestShowTime() {
        // 0 when the popup has never been recorded.
        return getLong("update_popup_latest_show_time", 0);
    }

    public void setUpdatePopupImageUrl(String updatePopupImageUrl) {
        commitString("update_popup_image_url", updatePopupImageUrl);
    }

    public String getUpdatePopupImageUrl() {
        return getString("update_popup_image_url", "");
    }

    public void setPaikeUploadInfo(String paikeUploadInfo) {
        commitString("paike_upload_info", paikeUploadInfo);
    }

    public String getPaikeUploadInfo() {
        return getString("paike_upload_info", "");
    }

    public int getUserActivityState() {
        return getInt("user_activity_state", 0);
    }

    public void setUserActivityState(int state) {
        commitInt("user_activity_state", state);
    }

    public void forbidOppoAutoLogin() {
        commitBoolean("forbid_oppo_auto_login", true);
    }

    public boolean isForbidOppoAutoLogin() {
        return getBoolean("forbid_oppo_auto_login", false);
    }

    public int getLbSTier() {
        // -1 is the fallback that marks "no tier stored".
        return getInt("lbS_tier", -1);
    }

    public void setLbSTier(int tier) {
        commitInt("lbS_tier", tier);
    }

    public void setFromDeep(boolean isFromDeep) {
        commitBoolean("is_from_deep", isFromDeep);
    }

    public boolean isFromDeep() {
        return getBoolean("is_from_deep", false);
    }

    public long getLaunchTime() {
        // -1 when never set, which keeps it distinct from a stored 0.
        return getLong("launch_time", -1);
    }

    public void setLaunchTime(long launchTime) {
        commitLong("launch_time", launchTime);
    }

    public String getDocFeedbackReasonList() {
        return getString("doc_feedback_reason_list_v1", "");
    }

    public void setDocFeedbackReasonList(String listJson) {
        commitString("doc_feedback_reason_list_v1", listJson);
    }

    /**
     * 文章阅读计数，计数大于10后不再增加
     */
    public void increaseDocReadCount() {
        // Reloads from storage on every call rather than trusting the field, and stops once the
        // stored value exceeds 10. A stored 10 becomes 11, and 11 is then left unchanged, so the
        // count tops out at 11.
        docReadCount = getInt("doc_read_count", 0);
        if (docReadCount > 10) {
            return;
        }
        docReadCount++;
        commitInt("doc_read_count", docReadCount);
    }

    public int getInsightInterval() {
        return getInt("insight_interval", 0);
    }

    public int getInsightPercent() {
        // Defaults to 80, the same fallback that parseInsightConfig uses for "detail_percent".
        return getInt("insight_percent", 80);
    }

    public int getInsightTotalCount() {
        return getInt("insight_total_count", 0);
    }

    public int getInsightLoopDay() {
        // Defaults to 7 days; this window drives all of the pruning in countInsightRecentDays and
        // countInsightCycle.
        return getInt("insight_loop_day", 7);
    }

    public boolean isInsightHomed() {
        return getBoolean("insight_homed", false);
    }

    public void clearInsightCycle() {
        // Writes empty strings instead of removing the keys. countInsightCycle treats an empty
        // value as no history and returns 0, and recordInsightCycleDay then starts afresh.
        commitString("insight_cycle_days", "");
        commitString("insight_cycle_count", "");
    }

    public String getInsightFormatString() {
        // The fallback template contains a [num] marker; this method returns the stored text
        // unchanged and does no substitution.
        return getString("insight_format_string", "您近期浏览了[num]洞悉文章。打开洞悉，开启新视界");
    }

    public String getLastTenInsightThemeIds() {
        return getString("last_ten_insight_theme_id", "");
    }

    public void setLastTenInsightThemeIds(List<String> themeIds) {
        // Ids are added in list order, and an empty list stores "[]". getLastTenInsightThemeIds
        // returns this raw JSON text without parsing it.
        JSONArray array = new JSONArray();
        for (String themeId : themeIds) {
            array.put(themeId);
        }
        commitString("last_ten_insight_theme_id", array.toString());
    }

    public Set<String> getDocSchemeWhiteList() {
        // A new empty HashSet is built on every call as the fallback.
        return getStringSet("doc_scheme_white_list", new HashSet<>());
    }

    public void setDocSchemeWhiteList(HashSet<String> whiteList) {
        commitStringSet("doc_scheme_white_list", whiteList);
    }

    public Set<String> getH5SchemeWhiteList() {
        return getStringSet("h5_scheme_white_list", new HashSet<>());
    }

    public void setH5SchemeWhiteList(HashSet<String> whiteList) {
        commitStringSet("h5_scheme_white_list", whiteList);
    }

    public void setOldVersionCode(int oldVersionCode) {
        commitInt("old_version_code", oldVersionCode);
    }

    public int getInsightChannelPosition() {
        return getInt("insight_channel_position", 1);
    }

    public void setInsightChannelPosition(int channelPosition) {
        commitInt("insight_channel_position", channelPosition);
    }

    public void setInsightVisitChannelTime(long visitChannelTime) {
        commitLong("insight_visit_channel_time", visitChannelTime);
    }

    public long getInsightVisitChannelTime() {
        return getLong("insight_visit_channel_time", 0);
    }

    public boolean isInsightOpen() {
        return getBoolean("insight_open", false);
    }

    public String getLockScreenData() {
        return getString("lock_screen_data", "");
    }

    public void setLockScreenData(String data) {
        commitString("lock_screen_data", data);
    }

    public String getLockScreenLocal() {
        return getString("lock_screen_local", "");
    }

    public void setLockScreenLocal(String data) {
        commitString("lock_screen_local", data);
    }

    public boolean isGrayMode() {
        return getBoolean("set_gray_mode", false);
    }

    public void setGrayMode(boolean grayMode) {
        commitBoolean("set_gray_mode", grayMode);
    }

    public boolean isManualSetGray() {
        return getBoolean("manual_set_gray", false);
    }

    public void setManualSetGray(boolean isSet) {
        commitBoolean("manual_set_gray", isSet);
    }

    public void setComplaintTelephone(String complaintTelephone) {
        commitString("complaint_telephone", complaintTelephone);
    }

    public String getComplaintTelephone() {
        return getString("complaint_telephone", "");
    }

    public void markJiliDialogShown() {
        commitBoolean("jili_dialog_has_shown", true);
    }

    public boolean hasJiliDialogShown() {
        return getBoolean("jili_dialog_has_shown", false);
    }

    public void markJiliDialogV2Shown() {
        commitBoolean("jili_dialog_v2_has_shown", true);
    }

    public boolean hasJiliDialogV2Shown() {
        return getBoolean("jili_dialog_v2_has_shown", false);
    }


    public boolean isTestLaunchAppSpeed() {
        return getBoolean("test_launch_app_speed", false);
    }

    public void setTestLaunchAppSpeed(boolean testLaunchAppSpeed) {
        commitBoolean("test_launch_app_speed", testLaunchAppSpeed);
    }

    public void parseInsightConfig(JSONObject data) {
        // Nothing is written unless data, insight_config and content_popup_config are all present,
        // so a partial payload leaves every stored insight setting as it was.
        if (data != null) {
            JSONObject config = data.optJSONObject("insight_config");
            if (config != null) {
                JSONObject contentConfig = config.optJSONObject("content_popup_config");
                if (contentConfig != null) {
                    // optBoolean gives false for a missing field, so an absent "open" or "homed"
                    // stores false.
                    boolean enable = contentConfig.optBoolean("open");
                    boolean home = contentConfig.optBoolean("homed");
                    // A missing access_interval falls back to 43200 (60*60*12), and a missing
                    // detail_percent falls back to 80.
                    int interval = contentConfig.optInt("access_interval", 60 * 60 * 12);
                    int percent = contentConfig.optInt("detail_percent", 80);
                    // These two have no explicit fallback, so optInt gives 0 when they are absent.
                    // That 0 is then stored, and getInsightLoopDay returns it instead of its own
                    // default of 7.
                    int loopDay = contentConfig.optInt("within_days");
                    int totalCount = contentConfig.optInt("within_days_num");
                    // optString gives "" for a missing template, and that empty string is stored
                    // over any previous template.
                    String formatString = contentConfig.optString("format_template");
                    StringBuilder formatArgs = new StringBuilder();
                    JSONArray jsonArray = contentConfig.optJSONArray("format_args");
                    if (jsonArray != null) {
                        // Joins the array items with underscores and no trailing separator: ["a",
                        // "b", 3] becomes "a_b_3". An absent or empty array gives "".
                        for (int i = 0; i < jsonArray.length(); i++) {
                            formatArgs.append(jsonArray.opt(i));
                            if (i != jsonArray.length() - 1) {
                                formatArgs.append("_");
                            }
                        }
                    }

                    // All eight values are written one after another, each as its own commit.
                    commitBoolean("insight_open", enable);
                    commitBoolean("insight_homed", home);
                    commitInt("insight_interval", interval);
                    commitInt("insight_percent", percent);
                    commitInt("insight_loop_day", loopDay);
                    commitInt("insight_total_count", totalCount);
                    commitString("insight_format_string", formatString);
                    commitString("insight_highlight_string", formatArgs.toString());
                }
            }
        }
    }

    public String getInsightHighlightString() {
        return getString("insight_highlight_string", "");
    }

    /**
     * 记录最近阅读的天数
     */
    public void recordInsightDay(long dayFlag) {
        // insight_recent_days and insight_day_count are parallel underscore-joined lists, oldest
        // first: the i-th day flag pairs with the i-th count. Every branch below edits both lists
        // in step.
        String insightDays = getString("insight_recent_days", "");
        String insightCounts = getString("insight_day_count", "");
        String[] days = insightDays.split("_");
        String[] counts = insightCounts.split("_");
        // "".split("_") yields one empty element, not zero, so the isEmpty test is what catches
        // the first-ever record. Both lists then start with this day and a count of 1.
        if (TextUtils.isEmpty(insightDays) || days.length == 0) {
            commitString("insight_recent_days", String.valueOf(dayFlag));
            commitString("insight_day_count", String.valueOf(1));
        } else {
            // 如果是新的一天
            if (!TimeUtil.isSameDayInCST(Long.parseLong(days[days.length - 1]), dayFlag)) {
                // 如果是第一次打卡
                commitString("insight_recent_days", insightDays + "_" + dayFlag);
                // A new day, judged against the last stored flag by TimeUtil.isSameDayInCST, gets
                // a matching count of 1 so both lists stay the same length. For example, days "d1"
                // and counts "3" become "d1_d2" and "3_1".
                commitString("insight_day_count", insightCounts + "_" + 1);
            } else {
                // 如果不是第一次打卡
                if (insightCounts.contains("_")) {
                    // On the same day only the last count changes: the prefix up to and including
                    // the last underscore is kept and the incremented tail is appended, so "3_1"
                    // becomes "3_2".
                    commitString("insight_day_count", insightCounts.substring(0, insightCounts.lastIndexOf("_") + 1) +
                            (Integer.parseInt(counts[counts.length - 1]) + 1));
                } else {
                    // With a single entry there is no prefix to keep, so "4" simply becomes "5".
                    commitString("insight_day_count", String.valueOf(Integer.parseInt(counts[counts.length - 1]) + 1));
                }
            }
        }
    }

    /**
     * 返回最近周期内阅读洞悉文章的次数
     */
    public int countInsightRecentDays(long recentTime) {
        String insightDays = getString("insight_recent_days", "");
        String insightCounts = getString("insight_day_count", "");
        // Both lists must be non-empty; otherwise the method returns 0 without touching storage.
        if (!TextUtils.isEmpty(insightDays) && !TextUtils.isEmpty(insightCounts)) {
            String[] days = insightDays.split("_");
            // Only the first (oldest) day is tested against the loop window. If it is still
            // recent, the lists are summed as stored; otherwise they are pruned first.
            boolean recently = TimeUtil.isRecentDaysInCST(Long.parseLong(days[0]), recentTime, getInsightLoopDay());
            if (!recently) {
                pruneExpiredRecords(recentTime, "insight_recent_days", "insight_day_count", insightDays, insightCounts);
                // Counts are read again because pruneExpiredRecords writes its result to storage
                // instead of returning it.
                insightCounts = getString("insight_day_count", "");
            }
            if (TextUtils.isEmpty(insightCounts)) {
                return 0;
            }
            String[] counts = insightCounts.split("_");
            int sum = 0;
            try {
                // Sums every per-day count, so "2_3_1" gives 6. A non-numeric entry throws; the
                // exception is caught and logged, and the sum gathered up to that entry is
                // returned.
                for (int i = 0; i < counts.length; i++) {
                    sum += Integer.parseInt(counts[i]);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return sum;
        } else {
            return 0;
        }
    }

    /**
     * 删除过期的记录
     */
    public final void pruneExpiredRecords(long recentTime, String dayKey, String countKey, String insightDays,
                                          String insightCounts) {
        // Works on the strings passed in rather than reading storage again; an empty day list
        // clears both keys.
        if (TextUtils.isEmpty(insightDays)) {
            commitString(dayKey, "");
            commitString(countKey, "");
        } else {
            int loopDay = getInsightLoopDay();
            String[] days = insightDays.split("_");
            // A single entry is either kept as it is or, when it falls outside the loop window,
            // cleared from both keys.
            if (days.length == 1) {
                boolean recently = TimeUtil.isRecentDaysInCST(Long.parseLong(days[0]), recentTime, loopDay);
                if (!recently) {
                    commitString(dayKey, "");
                    commitString(countKey, "");
                }
            } else {
                // Walks from the oldest entry and cuts the head of both lists, up to and including
                // the first underscore, for each expired day, stopping at the first recent one.
                // Cutting in lockstep keeps day i paired with count i. For example, days
                // "d1_d2_d3" with only d3 recent leave "d3", and counts "2_1_4" leave "4".
                for (int i = 0; i < days.length; i++) {
                    boolean recently = TimeUtil.isRecentDaysInCST(Long.parseLong(days[i]), recentTime, loopDay);
                    if (recently) {
                        break;
                    } else {
                        // When the last entry is also expired there is no underscore left to cut
                        // at, so both strings are set to empty instead.
                        insightDays = i == days.length - 1 ? "" : insightDays.substring(insightDays.indexOf("_") + 1);
                        insightCounts = i == days.length - 1 ? "" : insightCounts.substring(insightCounts.indexOf("_") + 1);
                    }
                }
                // Written even when the first day was already recent, in which case the stored
                // values are rewritten unchanged.
                commitString(dayKey, insightDays);
                commitString(countKey, insightCounts);
            }
        }
    }

    /**
     * 记录洞悉周期内的阅读情况
     */
    public void recordInsightCycleDay(long dayFlag) {
        // Same scheme as recordInsightDay, but on the separate insight_cycle_days and
        // insight_cycle_count pair, which clearInsightCycle can reset independently of the
        // recent-days history.
        String cycleDays = getString("insight_cycle_days", "");
        String cycleCounts = getString("insight_cycle_count", "");
        String[] days = cycleDays.split("_");
        String[] counts = cycleCounts.split("_");
        if (TextUtils.isEmpty(cycleDays) || days.length == 0) {
            commitString("insight_cycle_days", String.valueOf(dayFlag));
            commitString("insight_cycle_count", String.valueOf(1));
        } else {
            // 如果是新的一天
            if (!TimeUtil.isSameDayInCST(Long.parseLong(days[days.length - 1]), dayFlag)) {
                // 如果是第一次打卡
                commitString("insight_cycle_days", cycleDays + "_" + dayFlag);
                // The new day's count starts at 1, keeping both cycle lists the same length.
                commitString("insight_cycle_count", cycleCounts + "_" + 1);
            } else {
                // 如果不是第一次打卡
                if (cycleCounts.contains("_")) {
                    // Replaces only the tail count after the last underscore, so "1_4" becomes
                    // "1_5".
                    commitString("insight_cycle_count", cycleCounts.substring(0, cycleCounts.lastIndexOf("_") + 1) +
                            (Integer.parseInt(counts[counts.length - 1]) + 1));
                } else {
                    commitString("insight_cycle_count", String.valueOf(Integer.parseInt(counts[counts.length - 1]) + 1));
                }
            }
        }
    }

    /**
     * 返回周期内的阅读次数
     */
    public int countInsightCycle(long recentTime) {
        String insightDays = getString("insight_cycle_days", "");
        String insightCounts = getString("insight_cycle_count", "");
        // Mirrors countInsightRecentDays on the cycle keys; pruning uses the same
        // getInsightLoopDay window.
        if (!TextUtils.isEmpty(insightDays) && !TextUtils.isEmpty(insightCounts)) {
            String[] days = insightDays.split("_");
            // Only the oldest cycle day decides whether pruneExpiredRecords runs.
            boolean recently = TimeUtil.isRecentDaysInCST(Long.parseLong(days[0]), recentTime, getInsightLoopDay());
            if (!recently) {
                pruneExpiredRecords(recentTime, "insight_cycle_days", "insight_cycle_count", insightDays, insightCounts);
                insightCounts = getString("insight_cycle_count", "");
            }
            if (TextUtils.isEmpty(insightCounts)) {
                return 0;
            }
            String[] counts = insightCounts.split("_");
            int sum = 0;
            try {
                // Adds up each day's count; a parse failure returns the partial sum gathered so
                // far.
                for (int i = 0; i < counts.length; i++) {
                    sum += Integer.parseInt(counts[i]);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return sum;
        } else {
            return 0;
        }
    }

    public void disableCommentTemplateTips() {
        commitBoolean("comment_template_tips", false);
    }

    public boolean isYdNewActiveUser() {
        return getBoolean("yd_new_active_user", false);
    }

    public boolean isYdNewOnlineUser() {
        return getBoolean("yd_new_online_user", false);
    }

    public boolean isYdNewPrivacyUser() {
        return getBoolean("yd_new_privacy_user", false);
    }

    public void markYdNewActiveUser() {
        commitBoolean("yd_new_active_user", true);
    }

    public void markYdNewOnlineUser() {
        commitBoolean("yd_new_online_user", true);
    }

    public void markYdNewPrivacyUser() {
        commitBoolean("yd_new_privacy_user", true);
    }

    public void setScaleAdEnabled(boolean scaleAdEnabled) {
        commitBoolean("scale_ad_enable", scaleAdEnabled);
    }

    public boolean isScaleAdEnabled() {
        return getBoolean("scale_ad_enable", true);
    }

    public boolean hasNewKuaixuanDoc() {
        return getBoolean("kuaixuan_is_has_new_doc", false);
    }

    public void setKuaixuanHasNewDoc(boolean hasNew) {
        commitBoolean("kuaixuan_is_has_new_doc", hasNew);
    }

    public boolean isPhoneStateShown() {
        return getBoolean("has_show_phone_state_state", false);
    }

    public void markPhoneStateShown() {
        commitBoolean("has_show_phone_state_state", true);
    }

    public boolean hasDayFlag(long dayFlag) {
        // The key is the decimal text of dayFlag itself, so these flags share one key space with
        // all the named keys above.
        return getBoolean(String.valueOf(dayFlag), false);
    }

    public void setDayFlag(long dayFlag) {
        commitBoolean(String.valueOf(dayFlag), true);
    }

    public void clearDayFlag(long dayFlag) {
        if (hasDayFlag(dayFlag)) {
            // Removes the entry only when it reads true; an entry stored as false is left in
            // place.
            removeKey(String.valueOf(dayFlag));
        }
    }

    public boolean isEnableTestUI() {
        return getBoolean("enableTestUI", false);
    }

    public void setEnableTestUI(boolean enableTestUI) {
        commitBoolean("enableTestUI", enableTestUI);
    }

    public String getAdvertisingId() {
        return getString("advertising_id", "");
    }

    public void setAdvertisingId(String id) {
        commitString("advertising_id", id);
    }

    public int getEnterAppStatus(int defaultValue) {
        return getInt("enter_app_status", defaultValue);
    }

    public void setEnterAppStatus(int value) {
        commitInt("enter_app_status", value);
    }

    /**
     * @return 当前本地导流pop是否已经被关闭
     */
    public boolean isLocalDaoliuPopClickClose() {
        return getBoolean("local_daoliu_pop_click_close", false);
    }

    public void markLocalDaoliuPopClickClosed() {
        commitBoolean("local_daoliu_pop_click_close", true);
    }

    /**
     * 得到连续关闭的次数
     */
    public int getLocalDaoliuMaxContinuousCloseNum() {
        return getInt("local_daoliu_max_continuous_close_num", 0);
    }

    /**
     * 连续关闭的次数+1 时调用
     */
    public void incrementLocalDaoliuCloseNum() {
        int num = getLocalDaoliuMaxContinuousCloseNum();
        // Read-then-write increment that starts from 0; resetLocalDaoliuCloseNum sets it back to
        // 0.
        commitInt("local_daoliu_max_continuous_close_num", num + 1);
    }

    /**
     * 重置关闭次数
     */
    public void resetLocalDaoliuCloseNum() {
        commitInt("local_daoliu_max_continuous_close_num", 0);
    }

    /**
     * @return 上一次弹框的时间
     */
    public final long getLocalDaoliuLatestPopTime() {
        return getLong("local_daoliu_latest_pop_time", 0);
    }

    /**
     * 更新时间记录
     */
    public final void recordLocalDaoliuLatestPopTime() {
        commitLong("local_daoliu_latest_pop_time", System.currentTimeMillis());
    }

    /**
     * 返回当前天时刻，弹框的次数
     */
    public int getLocalDaoliuPopNum() {
        // The daily count is valid only for the day of the last recorded pop. With no pop time yet
        // (0), or a pop on an earlier day per isSameDayInCST, the stored counter is reset to 0 and
        // 0 is returned, so reading it can write to storage.
        long latestTime = getLocalDaoliuLatestPopTime();
        long curTime = System.currentTimeMillis();
        if (latestTime == 0 || !TimeUtil.isSameDayInCST(latestTime, curTime)) {
            commitInt("local_daoliu_pop_num", 0);
            return 0;
        } else {
            return getInt("local_daoliu_pop_num", 0);
        }

    }

    /**
     * 记录次数
     */
    public void recordLocalDaoliuPop() {
        // Order matters: the count is read before the pop time is refreshed. The first pop of a
        // new day therefore resets the count to 0 and stores 1; refreshing the time first would
        // make the stale count look current.
        commitInt("local_daoliu_pop_num", getLocalDaoliuPopNum() + 1);
        recordLocalDaoliuLatestPopTime();
    }

    public boolean isNetworkConnectionWarning() {
        return getBoolean("Network_Connection_Warning", false);
    }

    public void setNetworkConnectionWarning(boolean networkConnectionWarning) {
        commitBoolean("Network_Connection_Warning", networkConnectionWarning);
    }

    public boolean isVideoBackgroundPlay() {
        return getBoolean("video_background_play", false);
    }

    public void setVideoBackgroundPlay(boolean videoBackgroundPlay) {
        commitBoolean("video_background_play", videoBackgroundPlay);
    }

    public boolean isXiaomiPushInit() {
        return getBoolean("xiaomi_push_init", true);
    }

    public void setXiaomiPushInit(boolean xiaomiPushInit) {
        commitBoolean("xiaomi_push_init", xiaomiPushInit);
    }

    public boolean isPushSupported(String pushType) {
        // The key is pushType appended to a fixed prefix, so each push type has its own flag,
        // defaulting to true. A null pushType produces the key "push_support_null".
        return getBoolean("push_support_" + pushType, true);
    }

    public void setPushSupport(String pushType, boolean value) {
        commitBoolean("push_support_" + pushType, value);
    }

    public long getSysPushInit() {
        return getLong("sys_push_init", 0);
    }

    public void markSysPushInit() {
        // Stores the current epoch milliseconds, so getSysPushInit reads 0 until this has run.
        long current = System.currentTimeMillis();
        commitLong("sys_push_init", current);
    }

    public boolean isAlreadyShowAllNotificationInMessageCenter() {
        return getBoolean("already_show_all_notification_in_message_center", false);
    }

    public void setAlreadyShowAllNotification(boolean value) {
        commitBoolean("already_show_all_notification_in_message_center", value);
    }

    public boolean isTopNewsSettingEnabled() {
        return getBoolean("top_news_setting_enable", true);
    }

    public void setTopNewsSettingEnabled(boolean enable) {
        commitBoolean("top_news_setting_enable", enable);
    }

    public void updateLastFakePushTime(boolean isRenew) {
        // With isRenew the current time always overwrites the stored value. Otherwise the time is
        // set only when none exists yet, so an earlier start time is kept.
        if (isRenew) {
            commitLong("last_fake_push_time", System.currentTimeMillis());
        } else {
            long updateTime = getLong("last_fake_push_time", 0);
            if (updateTime == 0) {
                commitLong("last_fake_push_time", System.currentTimeMillis());
            }
        }

    }

    public boolean isFakePushExpired() {
        // Falls back to the current time when nothing is stored, so a missing record reads as not
        // expired. 6 * 3600 * 1000 is 21,600,000 ms (six hours) and fits in an int.
        long updateTime = getLong("last_fake_push_time", System.currentTimeMillis());
        return System.currentTimeMillis() - updateTime > 6 * 3600 * 1000;
    }

    public boolean isVineTipLeft() {
        return getBoolean("vine_tip_left", false);
    }

    public boolean isVineTipZoom() {
        return getBoolean("vine_tip_zoom", false);
    }

    public boolean isVineTipLongClick() {
        return getBoolean("vine_tip_long_click", false);
    }

    public void setVineTipLeft(boolean value) {
        commitBoolean("vine_tip_left", value);
    }

    public void setVineTipZoom(boolean value) {
        commitBoolean("vine_tip_zoom", value);
    }

    public void setVineTipLongClick(boolean value) {
        commitBoolean("vine_tip_long_click", value);
    }

    /**
     * 时间同步日志是否已经发送
     */
    public boolean hasSystimeSyncLogSent(String deviceBrand) {
        // deviceBrand is appended with no separator, so each brand string gets its own flag.
        return getBoolean("SystimeSync_log_has_send" + deviceBrand, false);
    }

    public void markSystimeSyncLogSent(String deviceBrand) {
        commitBoolean("SystimeSync_log_has_send" + deviceBrand, true);
    }

    public int getNotificationRecommendCloseCount() {
        return getInt("notification_recommend_close_count", 0);
    }

    public void setNotificationRecommendCloseCount(int notificationRecommendCloseCount) {
        commitInt("notification_recommend_close_count", notificationRecommendCloseCount);
    }

    public boolean isNotificationRecommendState() {
        return getBoolean("notification_recommend_state", true);
    }

    public void setNotificationRecommendState(boolean notificationRecommendState) {
        commitBoolean("notification_recommend_state", notificationRecommendState);
    }

    public long getNotificationRecommendNextTime() {
        return getLong("notification_recommend_next_time", 0);
    }

    public void setNotificationRecommendNextTime(long notificationRecommendNextTime) {
        commitLong("notification_recommend_next_time", notificationRecommendNextTime);
    }

    public String getNotificationRecommendData() {
        // Falls back to null, unlike most string getters here, which fall back to "".
        return getString("notification_recommend_data", null);
    }

    public void setNotificationRecommendData(String notificationRecommendData) {
        commitString("notification_recommend_data", notificationRecommendData);
    }

    public boolean isYdLog() {
        return getBoolean("yd_log", false);
    }

    public void setYdLog(boolean ydLog) {
        commitBoolean("yd_log", ydLog);
    }

    public boolean isUseAddInternalTest() {
        return getBoolean("use_add_internal_test", false);
    }

    public void setUseAddInternalTest(boolean useAddInternalTest) {
        commitBoolean("use_add_internal_test", useAddInternalTest);
    }

    public boolean isTabFmGuideNeedShow() {
        return getBoolean("tab_fm_guide_need_show", false);
    }

    public void setTabFmGuideNeedShow(boolean isShow) {
        commitBoolean("tab_fm_guide_need_show", isShow);
    }

    public boolean isShowNovelGuideLayer() {
        return getBoolean("show_novel_guide_layer", false);
    }

    public void setShowNovelGuideLayer(boolean isShow) {
        commitBoolean("show_novel_guide_layer", isShow);
    }

    public boolean isShowNewIcon() {
        return getBoolean("show_new_icon", false);
    }

    public void setShowNewIcon(boolean isShow) {
        commitBoolean("show_new_icon", isShow);
    }

    public void setSuspensionClose(boolean close) {
        commitBoolean("suspension_close", close);
    }

    public String getSuspensionViewClose() {
        return getString("suspension_view_close", "");
    }

    public void setSuspensionViewClose(String value) {
        commitString("suspension_view_close", value);
    }

    /**
     * 解析以逗号分隔的记录，解析失败时返回null
     */
    public Pair<Long, Integer> getSuspensionViewCloseRecord() {
        // Expects "<long>,<int>": for example, "1000,2" gives the pair (1000L, 2). Any parts after
        // the second are ignored.
        String value = getSuspensionViewClose();
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        // A value without a comma makes parts[1] throw, and unparsable numbers throw as well; both
        // are caught and null is returned, just as for an empty value.
        try {
            String[] parts = value.split(",");
            return new Pair<>(Long.parseLong(parts[0]), Integer.parseInt(parts[1]));
        } catch (Exception e) {
            return null;
        }
    }

    @Deprecated
    public void hidePermissionTips() {
        commitBoolean("show_permission_tips", false);
    }

    @Deprecated
    public boolean shouldShowPermissionTips() {
        return getBoolean("show_permission_tips", true);
    }

    /**==================== mimeng 相关的开关 ================*/
    public void setOpenMimengAdSolution(boolean open) {
        commitBoolean("open_mimeng_ad_solution", open);
    }

    public int getMimengDelayTime() {
        // Defaults to 300 until a delay is stored.
        return getInt("mimeng_delay_time", 300);
    }

    public void setMimengDelayTime(int delay) {
        commitInt("mimeng_delay_time", delay);
    }

    public void setAllowGxbPermission(final boolean allow) {
        commitBoolean("allow_gxb_permission", allow);
    }

    public void setAllowOaidPermission(final boolean allow) {
        commitBoolean("allow_oaid_permission", allow);
    }


    public boolean isAllowGxbPermission() {
        // Defaults to false, and getYdzxUuid checks it before asking for the device id.
        return getBoolean("allow_gxb_permission", false);
    }

    public boolean isAllowOaidPermission() {
        // Defaults to true, the opposite of the flag above.
        return getBoolean("allow_oaid_permission", true);
    }

    public void setEnableYozuuAd(boolean enable) {
        commitBoolean("enable_yozuu_ad", enable);
    }

    public void setLocalIdentifier(String validIds) {
        commitString("l_i_i_h_d", validIds);
    }

    public String getLocalIdentifier() {
        return getString("l_i_i_h_d", "");
    }

    public boolean isNavibarOrDiscoveryShowed() {
        return getBoolean("navibar_or_discoery_showed", false);
    }

    public void markNavibarOrDiscoveryShowed() {
        commitBoolean("navibar_or_discoery_showed", true);
    }

    public boolean isNavibarContentShowed() {
        return getBoolean("navibar_content_showed", false);
    }

    public void markNavibarContentShowed() {
        commitBoolean("navibar_content_showed", true);
    }

    public boolean isMyFragmentChuileiGuide() {
        return getBoolean("my_fragment_chuilei_guide", false);
    }

    public void setMyFragmentChuileiGuide(boolean chuileiGuide) {
        commitBoolean("my_fragment_chuilei_guide", chuileiGuide);
    }

    public void markLoginTipDialogShown() {
        commitBoolean("login_tip_dialog_showed", true);
    }

    public void setLoginPrivateAllow(boolean flag) {
        commitBoolean("login_private_allow", flag);
    }

    public boolean isBestChannelRequestConfig() {
        // Only the exact stored value 1 counts as on; 0, an absent key, or any other number reads
        // as false.
        return getInt("best_channel_request_config", 0) == 1;
    }

    public void setBestChannelRequestConfig(int on) {
        // Takes an int even though the getter returns a boolean; pass 1 to switch it on.
        commitInt("best_channel_request_config", on);
    }

    public boolean isBestChannelMergeRequestConfig() {
        return getBoolean("best_channel_merge_request_config", false);
    }

    public void markBestChannelMergeRequestConfig() {
        // One-way: nothing in this class sets it back to false.
        commitBoolean("best_channel_merge_request_config", true);
    }


}
