/*
 * Keeps app-wide settings, one-time flags, counters and timestamps by passing fixed string keys to
 * the BaseConfig get and commit accessors under the store name "global_pref", and hands out one
 * lazily created shared instance. Most members are getter and setter pairs on a single key, and
 * the default given to each getter is what callers see until something is written. A few methods
 * derive values: a daily pop counter resets when the CST day changes, a time gate compares stored
 * milliseconds against six hours, and two read tallies for insight are kept as parallel
 * underscore-separated strings of timestamps and counts, pruned to a rolling window of days.
 */
package com.wellatro.news.preference;

import android.text.TextUtils;

import androidx.core.util.Pair;

import com.wellatro.news.util.DeviceInfoUtil;
import com.wellatro.news.util.TimeUtil;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * global configuration.
 */
public class GlobalConfig extends BaseConfig {

    /**
     * Shared instance set by getInstance; it stays null until the first call.
     */
    public static GlobalConfig instance;
    /**
     * Copy of the read counter as last read or written by incDocReadCount; the stored value is
     * re-read on every call, so this field only reflects the most recent call.
     */
    public volatile int mReadCount;
    /**
     * Chooses which key setVideoAutoPlay and getVideoAutoPlay use, and also the getter's default,
     * so it must be set before those calls; it is held in memory only and not persisted.
     */
    public boolean videoAutoPlayFromHomeTopic = false;

    public GlobalConfig() {
        // Every key in this class is read and written through the store name passed here.
        super("global_pref");
    }

    public static GlobalConfig getInstance() {
        // The outer null check avoids locking once the instance exists; the second check inside
        // the class lock stops two threads that both saw null from each creating an object.
        if (instance == null) {
            synchronized (GlobalConfig.class) {
                if (instance == null) {
                    instance = new GlobalConfig();
                }
            }
        }
        return instance;
    }

    public void setMyCurrentTime(String time) {
        commitString("my_current_time", time);
    }

    public String isMyCurrentTime() {
        // Despite the boolean-style name, returns the stored time string, or an empty string when
        // none was saved.
        return getString("my_current_time", "");
    }

    public void setIsUpgradedVersion(boolean isUpgraded) {
        commitBoolean("is_upgraded_version", isUpgraded);
    }

    public boolean isSystemTimeSyncLogHasSend(String YYYY_MM_DD) {
        // The key is the fixed prefix plus the caller's date string, so each distinct date has its
        // own flag; a date never marked reads false.
        return getBoolean("SystimeSync_log_has_send" + YYYY_MM_DD, false);
    }

    public void setSystemTimeSyncLogHasSend(String YYYY_MM_DD) {
        // Only ever writes true for the given date; nothing in this class clears a date's flag.
        commitBoolean("SystimeSync_log_has_send" + YYYY_MM_DD, true);
    }

    public boolean isGrayMode() {
        // Gray mode and manual gray use separate keys, so one can change without the other.
        return getBoolean("set_gray_mode", false);
    }

    public void setGrayMode(boolean enable) {
        commitBoolean("set_gray_mode", enable);
    }

    public boolean isManualGray() {
        return getBoolean("manual_set_gray", false);
    }

    public void setManualGray(boolean isManual) {
        commitBoolean("manual_set_gray", isManual);
    }

    public boolean isTopNewsEnabled() {
        // Reads true until false has been stored.
        return getBoolean("top_news_setting_enable", true);
    }

    public void setTopNewsEnable(boolean enable) {
        commitBoolean("top_news_setting_enable", enable);
    }

    public String getNewVersion() {
        return getString("last_version", "");
    }

    public void setNewVersion(String version) {
        commitString("last_version", version);
    }

    public int getNewVersionCode() {
        // 0 when no version code has been stored.
        return getInt("last_version_code", 0);
    }

    public void setNewVersionCode(int versioncode) {
        commitInt("last_version_code", versioncode);
    }

    public boolean getShowNewIcon() {
        return getBoolean("show_new_icon", false);
    }

    public void setShowNewIcon(boolean show) {
        commitBoolean("show_new_icon", show);
    }

    public boolean getAlreadyShowAllowNotificationInMessageCenter() {
        return getBoolean("already_show_all_notification_in_message_center", false);
    }

    public void setAlreadyShowAllowNotificationInMessageCenter(boolean show) {
        commitBoolean("already_show_all_notification_in_message_center", show);
    }

    public void incDocReadCount() {
        // Reads the stored count on each call and adds one only while it is at most 10, so the
        // value climbs to 11 and stays there: stored 10 becomes 11, stored 11 returns early
        // unchanged.
        mReadCount = getInt("doc_read_count", 0);
        if (mReadCount > 10) {
            return;
        }
        // The pre-increment makes mReadCount and the committed value the same new count.
        commitInt("doc_read_count", ++mReadCount);
    }

    public void setLoginTipDialogShowed() {
        commitBoolean("login_tip_dialog_showed", true);
    }

    public void setOldVersionCode(int oldVersionCode) {
        commitInt("old_version_code", oldVersionCode);
    }

    @Deprecated
    public boolean isShowPermissionTips() {
        // Reads true until setShowPermissionTips runs, which only ever writes false.
        return getBoolean("show_permission_tips", true);
    }

    @Deprecated
    public void setShowPermissionTips() {
        commitBoolean("show_permission_tips", false);
    }

    public boolean getAdInternalTest() {
        return getBoolean("use_add_internal_test", false);
    }

    public void setAdInternalTest(boolean internalTest) {
        commitBoolean("use_add_internal_test", internalTest);
    }

    public Set<String> getH5SchemeWhiteList() {
        // The empty set is returned only when no set was saved under the key.
        return getStringSet("h5_scheme_white_list", new HashSet<>());
    }

    public void setH5SchemeWhiteList(HashSet<String> whiteList) {
        commitStringSet("h5_scheme_white_list", whiteList);
    }

    public Set<String> getDocSchemeWhiteList() {
        return getStringSet("doc_scheme_white_list", new HashSet<>());
    }

    public void setDocSchemeWhiteList(HashSet<String> whiteList) {
        commitStringSet("doc_scheme_white_list", whiteList);
    }

    public void setDocFeedbackReasonList(String value) {
        commitString("doc_feedback_reason_list_v1", value);
    }

    public String getDocFeedbackReqsonList() {
        // Reads the same key that setDocFeedbackReasonList writes.
        return getString("doc_feedback_reason_list_v1", "");
    }

    public boolean getNetworkWarningShowed() {
        return getBoolean("Network_Connection_Warning", false);
    }

    public void setNetworkWarningShowed(boolean showed) {
        commitBoolean("Network_Connection_Warning", showed);
    }

    public void setXiaomiPushInit(boolean value) {
        commitBoolean("xiaomi_push_init", value);
    }

    public boolean unRegisterXiaoPush() {
        // Reads the push-init flag written by the setter above, but defaults to true when that
        // flag was never written.
        return getBoolean("xiaomi_push_init", true);
    }

    public void commitSysPushInitTime() {
        // Stores the current wall-clock time in milliseconds, replacing any earlier value.
        commitLong("sys_push_init", System.currentTimeMillis());
    }

    public long getSysPushInitTime() {
        return getLong("sys_push_init", 0L);
    }

    public void setLastFakePushTime(boolean block) {
        // With block true the current time is always stored; with block false it is stored only
        // when nothing exists yet (stored 0), so an existing time is kept. This is the time
        // canPopFakePush measures from.
        if (block) {
            commitLong("last_fake_push_time", System.currentTimeMillis());
        } else {
            final long last = getLong("last_fake_push_time", 0L);
            if (last == 0L) {
                commitLong("last_fake_push_time", System.currentTimeMillis());
            }
        }
    }

    public boolean canPopFakePush() {
        // With no stored time the default is the current time, so the difference is about 0 and
        // the gate stays closed until a time has been recorded and has aged.
        final long last = getLong("last_fake_push_time", System.currentTimeMillis());
        final long now = System.currentTimeMillis();
        // 6 * 60 * 60 * 1000 = 21,600,000 ms, six hours; exactly six hours after the stored time
        // still gives false because the comparison is strict.
        return (now - last) > 6 * 60 * 60 * 1000;
    }

    public String getSystemDeviceId() {
        return getString("system_device_id", "");
    }

    public String getRealImei() {
        return getString("real_device_id", "");
    }

    public void saveRealImei(String sDeviceId) {
        commitString("real_device_id", sDeviceId);
    }

    public String getAdvertisingId() {
        return getString("advertising_id", "");
    }

    public void saveAdvertisingId(String id) {
        commitString("advertising_id", id);
    }

    public boolean isForbidOppoAutoLogin() {
        // Reads false until the setter below, which only ever writes true, has run.
        return getBoolean("forbid_oppo_auto_login", false);
    }

    public void setForbidOppoAutoLogin() {
        commitBoolean("forbid_oppo_auto_login", true);
    }

    public boolean hasShowNavibarOrDiscovery() {
        return getBoolean("navibar_or_discoery_showed", false);
    }

    public void setShowNavibarOrDiscovery() {
        commitBoolean("navibar_or_discoery_showed", true);
    }

    public boolean hasShowNavibarContent() {
        return getBoolean("navibar_content_showed", false);
    }

    public void setNavibarContentShowed() {
        commitBoolean("navibar_content_showed", true);
    }

    public void setHasReportGuestSuccess() {
        commitBoolean("has_report_guest_success", true);
    }

    public boolean hasReportGuestSuccess() {
        return getBoolean("has_report_guest_success", false);
    }

    public String getLastIPFromHttpDNS() {
        // Returns the string passed to setLastIPFromHttpDNS as given, or an empty string when none
        // was saved.
        return getString("l_i_i_h_d", "");
    }

    public void setLastIPFromHttpDNS(String ips) {
        commitString("l_i_i_h_d", ips);
    }

    public int getEnterAppStatus(int dft) {
        // The caller supplies the value returned when no status has been stored.
        return getInt("enter_app_status", dft);
    }

    public void setEnterAppStatus(int accountStatus) {
        commitInt("enter_app_status", accountStatus);
    }

    public boolean isLaunchTestMode() {
        return getBoolean("test_launch_app_speed", false);
    }

    public void setLaunchTestMode(boolean isEnable) {
        commitBoolean("test_launch_app_speed", isEnable);
    }

    public void setPrivacyPermissionState(int state) {
        commitInt("permission_state", state);
    }

    public int getPrivacyPermissionState(int defaultState) {
        // The caller supplies the default state; getPrivacyPermissionPopTimes reads a separate
        // counter key.
        return getInt("permission_state", defaultState);
    }

    public int getPrivacyPermissionPopTimes() {
        return getInt("permission_pop_times", 0);
    }

    public void setPushSupport(String key, boolean support) {
        // Each key gets its own flag under the "push_support_" prefix, and a key never written
        // reads as supported (true).
        commitBoolean("push_support_" + key, support);
    }

    public boolean isPushSupport(String key) {
        return getBoolean("push_support_" + key, true);
    }

    public void setShowAdInstallTip(long adId) {
        // Uses the ad id's decimal text itself as the key with no prefix, so id 42 is stored under
        // "42".
        commitBoolean(String.valueOf(adId), true);
    }

    public boolean adInstallTipShown(long adId) {
        return getBoolean(String.valueOf(adId), false);
    }

    public void removeAdInstallTip(long adId) {
        // Removes the key only when the flag reads true; a missing key or one holding false is
        // left alone.
        if (adInstallTipShown(adId)) {
            removeKey(String.valueOf(adId));
        }
    }

    public boolean isTestMode() {
        return getBoolean("enableTestUI", false);
    }

    public void setTestMode(boolean isTestMode) {
        commitBoolean("enableTestUI", isTestMode);
    }

    public void setYdLogStatus(boolean isYdLog) {
        commitBoolean("yd_log", isYdLog);
    }

    public boolean isYdLogEnable() {
        return getBoolean("yd_log", false);
    }

    public boolean getNotificationRecommendState() {
        return getBoolean("notification_recommend_state", true);
    }

    public void setNotificationRecommendState(boolean state) {
        commitBoolean("notification_recommend_state", state);
    }

    public int getNotificationRecommendCloseCount() {
        return getInt("notification_recommend_close_count", 0);
    }

    public void setNotificationRecommendCloseCount(int count) {
        commitInt("notification_recommend_close_count", count);
    }

    public String getNotificationRecommendData() {
        // Unlike most string getters here the default is null, so callers must handle null when
        // nothing was saved.
        return getString("notification_recommend_data", null);
    }

    public void setNotificationRecommendData(String data) {
        commitString("notification_recommend_data", data);
    }

    public long getNotificationRecommendNextTime() {
        return getLong("notification_recommend_next_time", 0L);
    }

    public void setNotificationRecommendNextTime(long time) {
        commitLong("notification_recommend_next_time", time);
    }

    public boolean isOnlineUser() {
        // Reads false until configOnlineUser, which only ever writes true; the active and privacy
        // user flags below follow the same one-way pattern.
        return getBoolean("yd_new_online_user", false);
    }

    public void configOnlineUser() {
        commitBoolean("yd_new_online_user", true);
    }

    public boolean isActiveUser() {
        return getBoolean("yd_new_active_user", false);
    }

    public void configActiveUser() {
        commitBoolean("yd_new_active_user", true);
    }

    public boolean isPrivacyUser() {
        return getBoolean("yd_new_privacy_user", false);
    }

    public void configPrivacyUser() {
        commitBoolean("yd_new_privacy_user", true);
    }

    public boolean needShowTabFMGuide() {
        return getBoolean("tab_fm_guide_need_show", false);
    }

    public void setTabFmGuideNeedShow(boolean isNeedShow) {
        commitBoolean("tab_fm_guide_need_show", isNeedShow);
    }

    public boolean needShowNovelGuideLayer() {
        return getBoolean("show_novel_guide_layer", false);
    }

    public void setShowNovelGuideLayer(boolean isNeedShow) {
        commitBoolean("show_novel_guide_layer", isNeedShow);
    }

    public boolean getDeeplinkFromClipboard() {
        return getBoolean("deep_link_from_clipboard", false);
    }

    public void setDeeplinkFromClipboard(boolean isFromClipboard) {
        commitBoolean("deep_link_from_clipboard", isFromClipboard);
    }

    public void setDeepLinkFromChannelName(boolean isFromChannelName) {
        commitBoolean("deep_link_from_channel_name", isFromChannelName);
    }

    public boolean getDeeplinkFromChannelName() {
        return getBoolean("deep_link_from_channel_name", false);
    }

    public void setIsFromDeepLink(boolean isFromDeepLink) {
        commitBoolean("is_from_deep", isFromDeepLink);
    }

    public boolean getIsFromDeepLink() {
        return getBoolean("is_from_deep", false);
    }

    public String getDefaultPresetBottomTab() {
        return getString("default_preset_bottom_tab", "");
    }

    public void setDefaultPresetBottomTab(String tab) {
        commitString("default_preset_bottom_tab", tab);
    }

    public String getChannelPresetId() {
        return getString("default_channel_preset_id", "");
    }

    public void setChannelPresetId(String id) {
        commitString("default_channel_preset_id", id);
    }

    public boolean hasShowProfileFragmentChuileiGuide() {
        return getBoolean("my_fragment_chuilei_guide", false);
    }

    public void setShowProfileFragmentChuileiGuide(boolean hasShow) {
        commitBoolean("my_fragment_chuilei_guide", hasShow);
    }

    public boolean getChannelReadHistoryDialogShow() {
        // Reads true when the key was never written.
        return getBoolean("channel_read_history_dialog", true);
    }

    public boolean getScaleAdEnable() {
        return getBoolean("scale_ad_enable", true);
    }

    public void setScaleAdEnable(boolean scaleAdenable) {
        commitBoolean("scale_ad_enable", scaleAdenable);
    }

    public void setYouzuAdEnable(boolean enable) {
        commitBoolean("enable_yozuu_ad", enable);
    }

    public int getPersonalRecommendationAllowedOrNot() {
        // Defaults to 1 when unset, while getProgramAdAllowedOrNot below defaults to 0.
        return getInt("personal_recommendation_allowed_or_not", 1);
    }

    public void setPersonalRecommendationAllowedOrNot(int state) {
        commitInt("personal_recommendation_allowed_or_not", state);
    }

    public int getProgramAdAllowedOrNot() {
        return getInt("program_ad_allowed_or_not", 0);
    }

    public void setProgramAdAllowedOrNot(int state) {
        commitInt("program_ad_allowed_or_not", state);
    }

    public int getAudioPLayVoiceId() {
        return getInt("play_voice_id", 1);
    }

    public void setAudioPLayVoiceId(int vcn_id) {
        commitInt("play_voice_id", vcn_id);
    }

    public String getAudioPLayVoiceName() {
        // Falls back to a fixed literal name when no voice name has been saved.
        return getString("play_voice_name", "主播音色");
    }

    public void setAudioPLayVoiceName(String vcn_name) {
        commitString("play_voice_name", vcn_name);
    }

    public boolean getClipboardAllowedOrNot() {
        return getBoolean("clipboard_allowed_or_not", true);
    }

    public void setClipboardAllowedOrNot(boolean allowClipboard) {
        commitBoolean("clipboard_allowed_or_not", allowClipboard);
    }

    public boolean getAllowGxbPermission() {
        return getBoolean("allow_gxb_permission", false);
    }

    public void setAllowGxbPermission(boolean allowGxb) {
        commitBoolean("allow_gxb_permission", allowGxb);
    }

    public boolean getAllowOaidPermission() {
        // Reads true when unset, whereas the permission flag above reads false when unset.
        return getBoolean("allow_oaid_permission", true);
    }

    public void setAllowOaidPermission(boolean allowOaid) {
        commitBoolean("allow_oaid_permission", allowOaid);
    }

    public String getUpdatePopupConfigId() {
        // Reads the key named update_popup_image_url, which setUpdatePopupConfigId also writes, so
        // the id and that key are the same stored value.
        return getString("update_popup_image_url", "");
    }

    public void setKuanXunHasNewDoc(boolean hasFeed) {
        commitBoolean("kuaixuan_is_has_new_doc", hasFeed);
    }

    public boolean isKuanXunHasNewDoc() {
        return getBoolean("kuaixuan_is_has_new_doc", false);
    }

    public void setUpdatePopupConfigId(String id) {
        commitString("update_popup_image_url", id);
    }

    /**
     * 获取上次展示时间
     */
    public long getUpdatePopupLatestShowTime() {
        // Returns 0 when no show time has been stored.
        return getLong("update_popup_latest_show_time", 0L);
    }

    /**
     * 更新展示时间
     */
    public void setUpdatePopupLatestShowTime(long latestShowTime) {
        commitLong("update_popup_latest_show_time", latestShowTime);
    }

    /**
     * 查询本地当天弹出次数
     */
    public int getLocalDaoliuPopNum() {
        // A stored count is valid only for the CST day of the last pop: with no pop yet (0) or a
        // last pop on another day, the count is reset to 0 and 0 is returned, so this getter can
        // also write.
        long last = getLocalDaoliuLatestPopTime();
        long now = System.currentTimeMillis();
        if (last == 0 || !TimeUtil.isSameDayInCST(last, now)) {
            commitInt("local_daoliu_pop_num", 0);
            return 0;
        }
        // Same CST day as the last pop: the stored count, for example 2 after two pops today.
        return getInt("local_daoliu_pop_num", 0);
    }

    public void increaseLocalDaoliuPopNum() {
        // Reads through getLocalDaoliuPopNum first so an earlier day's count is reset before
        // adding one; the pop time is updated only afterwards, because updating it first would
        // make the old count look like today's. Example: 3 stored from yesterday gives 0 + 1 = 1.
        commitInt("local_daoliu_pop_num", getLocalDaoliuPopNum() + 1);
        updateLocalDaoliuLatestPopTime();
    }

    public final long getLocalDaoliuLatestPopTime() {
        // Milliseconds of the last pop, or 0 when none; getLocalDaoliuPopNum treats 0 as no pop
        // yet.
        return getLong("local_daoliu_latest_pop_time", 0L);
    }

    public final void updateLocalDaoliuLatestPopTime() {
        commitLong("local_daoliu_latest_pop_time", System.currentTimeMillis());
    }

    public int getLocalDaoliuPopContinuousCloseNum() {
        // Same key as the increase and clear methods below; 0 when unset.
        return getInt("local_daoliu_max_continuous_close_num", 0);
    }

    public int getInsightChannelPosition() {
        return getInt("insight_channel_position", 1);
    }

    public void setInsightChannelPosition(int position) {
        commitInt("insight_channel_position", position);
    }

    // 连续关闭弹窗次数+1
    public void increaseLocalDaoliuPopContinuousCloseNum() {
        // Reads the current count and writes it plus one, so 2 becomes 3.
        commitInt("local_daoliu_max_continuous_close_num", getLocalDaoliuPopContinuousCloseNum() + 1);
    }

    // 连续关闭弹窗次数清0
    public void clearLocalDaoliuPopContinuousCloseNum() {
        commitInt("local_daoliu_max_continuous_close_num", 0);
    }

    public boolean hasLocalDaoliuClickClose() {
        return getBoolean("local_daoliu_pop_click_close", false);
    }

    public void setLocalDaoliuClickClose() {
        commitBoolean("local_daoliu_pop_click_close", true);
    }

    public boolean isFirstRequestBestChannel() {
        // True only when the stored int is exactly 1; the default 0 or any other value gives
        // false.
        return getInt("best_channel_request_config", 0) == 1;
    }

    public void setBestChannelRequest(int config) {
        commitInt("best_channel_request_config", config);
    }

    public boolean hasMergeRequestBestChannel() {
        return getBoolean("best_channel_merge_request_config", false);
    }

    public void setBestChannelMergeRequest() {
        commitBoolean("best_channel_merge_request_config", true);
    }

    public String getDeviceGeTuiUid() {
        return getString("device_ge_tui_uid", "");
    }

    // 系统夜间模式
    public boolean getSystemNightMode() {
        return getBoolean("SystemNightMode", false);
    }

    public void setSystemNightMode(boolean isNightMode) {
        commitBoolean("SystemNightMode", isNightMode);
    }

    public void setSystemNightmodeTipShowsSize() {
        // Despite the setter-style name, adds one to the stored tip counter on each call, starting
        // from 0.
        commitInt("SystemNightModeTipShowsSize", getSystemNightModeTipShowsSize() + 1);
    }

    public int getSystemNightModeTipShowsSize() {
        return getInt("SystemNightModeTipShowsSize", 0);
    }

    // 记录jili弹窗是否展示过
    public boolean hasJiliDialogShown() {
        // Reads false until setJiliDialogShown stores true; the v2 flag below is kept under a
        // separate key.
        return getBoolean("jili_dialog_has_shown", false);

    }

    public void setJiliDialogShown() {
        commitBoolean("jili_dialog_has_shown", true);
    }

    // 记录jili v2弹窗是否展示过
    public boolean hasJiliDialogV2Shown() {
        return getBoolean("jili_dialog_v2_has_shown", false);
    }

    public void setJiliDialogV2Shown() {
        commitBoolean("jili_dialog_v2_has_shown", true);
    }

    public void setCommentTemplateTipsGone() {
        // Stores false under the key, which marks the tips as gone.
        commitBoolean("comment_template_tips", false);
    }


    // 设置是否已经同意隐私协议
    public void setLoginPrivateAllow(boolean loginPrivateAllow) {
        commitBoolean("login_private_allow", loginPrivateAllow);
    }


    //以下为锁屏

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

    //以下为拍客上传信息

    public String getPaikeUploadInfo() {
        return getString("paike_upload_info", "");
    }

    public void setPaikeUploadInfo(String paikeUploadInfo) {
        commitString("paike_upload_info", paikeUploadInfo);
    }

    public int getUserActivityState() {
        return getInt("user_activity_state", 0);
    }


    public void setUserActivityState(int state) {
        commitInt("user_activity_state", state);
    }


    //mimeng接入信息
    public int getMiMengDelayTime() {
        // Defaults to 300 when no value has been stored.
        return getInt("mimeng_delay_time", 300);
    }

    public void setMiMengDelayTime(int mimengDelayTime) {
        commitInt("mimeng_delay_time", mimengDelayTime);
    }

    public void setOpenMiMengAdSolution(boolean open) {
        commitBoolean("open_mimeng_ad_solution", open);
    }


    //lbs

    public int getLbsTier() {
        // -1 is returned when no tier has been stored.
        return getInt("lbS_tier", -1);
    }

    public void setLbsTier(int lbsTier) {
        commitInt("lbS_tier", lbsTier);
    }

    public long getLaunchTime() {
        // -1 is returned when no launch time has been stored.
        return getLong("launch_time", -1);
    }

    public void setLaunchTime(long launchTime) {
        commitLong("launch_time", launchTime);
    }


    public void setFirstToSport(boolean isFirst) {
        commitBoolean("first_to_sport", isFirst);
    }

    public boolean isFirstToSport() {
        // Reads true until false has been stored.
        return getBoolean("first_to_sport", true);
    }


    public int getPermissionStrategyIndex() {
        return getInt("permission_strategy_index", 0);
    }

    public void setPermissionStrategyIndex(int step) {
        commitInt("permission_strategy_index", step);
    }

    public void setFloatCloseDay(int day) {
        commitInt("float_close", day);
    }

    public int getFloatCLoseDay() {
        return getInt("float_close", 0);
    }

    public void setSuspensionClose(boolean close) {
        commitBoolean("suspension_close", close);
    }

    public void setSuspensionViewClose(String suspensionViewClose) {
        commitString("suspension_view_close", suspensionViewClose);
    }

    public String getSuspensionViewClose() {
        return getString("suspension_view_close", "");
    }

    public Pair<Long, Integer> getSuspensionCloseResult() {
        // Parses the string kept by setSuspensionViewClose as "closeTime,number", so "1500,3"
        // gives the pair (1500L, 3); an empty or unset value returns null.
        final String result = getSuspensionViewClose();
        if (TextUtils.isEmpty(result)) {
            return null;
        }
        try {
            // Fields after the second comma are ignored; a string with no comma fails at
            // splits[1], and non-numeric parts fail in parsing, and both land in the catch and
            // return null.
            String[] splits = result.split(",");
            final long closeTime = Long.parseLong(splits[0]);
            final int threeDay = Integer.parseInt(splits[1]);
            return new Pair<>(closeTime, threeDay);
        } catch (Exception e) {
            return null;
        }
    }

    public void setPushDialogShowTime() {
        // Stores the current time in milliseconds; getPushDialogShowTime reads 0 until this has
        // run.
        commitLong("push_dialog_show_time", System.currentTimeMillis());
    }

    public long getPushDialogShowTime() {
        return getLong("push_dialog_show_time", 0);
    }

    /**
     * 记录电话状态权限请求是否弹出过
     */
    public void setHasShowPhoneStateRequest() {
        commitBoolean("has_show_phone_state_state", true);
    }

    public boolean getHasShowPhoneStateRequest() {
        return getBoolean("has_show_phone_state_state", false);
    }

    /**
     * 获取 yduuid，没有时生成并保存
     */
    public String getYdUuid() {
        // Returns the stored id when one exists; otherwise builds one and stores it, so every
        // later call returns the same value.
        String ydUuid = getString("ydzx_uuid", "");
        if (TextUtils.isEmpty(ydUuid)) {
            // The Android ID is tried only when getAllowGxbPermission() is true, which is false by
            // default.
            if (getAllowGxbPermission()) {
                ydUuid = DeviceInfoUtil.getAndroidId();
            }
            // Falls back to a random UUID when no Android ID was obtained or it was empty.
            if (TextUtils.isEmpty(ydUuid)) {
                ydUuid = UUID.randomUUID().toString();
            }
            // Committed once, so later calls take the stored-value path and skip generation.
            commitString("ydzx_uuid", ydUuid);
        }
        return ydUuid;
    }

    //洞悉
    public String getLastTenInsightThemeId() {
        return getString("last_ten_insight_theme_id", "");
    }

    public void setLastTenInsightThemeId(List<String> ids) {
        // Serializes the list in order into a JSON array string, so ids a and b are stored as
        // ["a","b"]; the whole list is written whatever its length.
        JSONArray arrays = new JSONArray();
        for (String item : ids) {
            arrays.put(item);
        }
        commitString("last_ten_insight_theme_id", arrays.toString());
    }

    public void setInsightConfig(JSONObject data) {
        // Null input, a missing insight_config or a missing content_popup_config all return
        // without writing, so earlier stored values stay in place.
        if (data == null) return;
        if (data.optJSONObject("insight_config") != null) {
            JSONObject jsonObject = data.optJSONObject("insight_config").optJSONObject("content_popup_config");
            if (jsonObject != null) {
                // optBoolean and optInt with no default yield false and 0 for missing fields, so
                // an absent within_days stores 0 and replaces the getter default of 7.
                boolean open = jsonObject.optBoolean("open");
                boolean homed = jsonObject.optBoolean("homed");
                int within_days = jsonObject.optInt("within_days");
                int within_day_num = jsonObject.optInt("within_days_num");
                // When missing, access_interval becomes 12 * 60 * 60 = 43,200 and detail_percent
                // becomes 80.
                int access_interval = jsonObject.optInt("access_interval", 12 * 60 * 60);
                int detail_percent = jsonObject.optInt("detail_percent", 80); //观看完整比例，默认80%
                String format_template = jsonObject.optString("format_template");
                StringBuilder builder = new StringBuilder();
                JSONArray array = jsonObject.optJSONArray("format_args");
                // Joins format_args with underscores and no trailing separator, so [3, "x"]
                // becomes "3_x"; a missing array leaves the builder empty and an empty string is
                // stored.
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        builder.append(array.opt(i));
                        if (i != array.length() - 1) {
                            builder.append("_");
                        }
                    }
                }
                // Writes all eight values only after every field has been read, each through its
                // own commit call.
                commitBoolean("insight_open", open);
                commitBoolean("insight_homed", homed);
                commitInt("insight_interval", access_interval);
                commitInt("insight_percent", detail_percent);
                commitInt("insight_loop_day", within_days);
                commitInt("insight_total_count", within_day_num);
                commitString("insight_format_string", format_template);
                commitString("insight_highlight_string", builder.toString());
            }
        }
    }

    public boolean getInsightOpen() {
        return getBoolean("insight_open", false);
    }

    public boolean getInsightHomed() {
        return getBoolean("insight_homed", false);
    }

    public int getInsightInterval() {
        // 0 until setInsightConfig has stored an interval.
        return getInt("insight_interval", 0);
    }

    public int getInsightPercent() {
        return getInt("insight_percent", 80);
    }

    public int getInsightTotalCount() {
        return getInt("insight_total_count", 0);
    }

    public void setInsightVisitChannelTime(long time) {
        commitLong("insight_visit_channel_time", time);
    }

    public long getInsightVisitChannelTime() {
        return getLong("insight_visit_channel_time", 0);
    }

    public int getInsightLoopDay() {
        // Length in days of the rolling window that getRecentDayCount, getCycleDayCount and
        // removeInvalidDays prune against; 7 until setInsightConfig stores a value.
        return getInt("insight_loop_day", 7);
    }

    public String getInsightFormatString() {
        // Falls back to a fixed template containing a [num] placeholder when none has been stored.
        return getString("insight_format_string", "您近期浏览了[num]洞悉文章。打开洞悉，开启新视界");
    }

    public String getInsightHighlightString() {
        return getString("insight_highlight_string", "");
    }

    public void setRecentDayCount(long time) { //格式如下：106877875978_1539850616423，值之间用_分隔
        // Keeps two parallel strings: insight_recent_days with one timestamp per CST day, and
        // insight_day_count with that day's count at the same position. The new time is compared
        // only with the last stored timestamp, so calls are expected in increasing time order.
        String insightRecentDays = getString("insight_recent_days", "");
        String insightDayCount = getString("insight_day_count", "");
        String[] days = insightRecentDays.split("_");
        String[] counts = insightDayCount.split("_");

        // Splitting an empty string yields one empty element, so the isEmpty test is what catches
        // the first-record case, where both strings restart with this time and a count of 1.
        if (TextUtils.isEmpty(insightRecentDays) || days.length == 0) {
            commitString("insight_recent_days", String.valueOf(time));
            commitString("insight_day_count", String.valueOf(1));
        } else {
            if (!TimeUtil.isSameDayInCST(Long.parseLong(days[days.length - 1]), time)) {  //如果不是同一天，加到末尾
                // New day: append the time and a count of 1, so days "A_B" with counts "2_5"
                // become "A_B_T" and "2_5_1".
                commitString("insight_recent_days", insightRecentDays + "_" + time);
                commitString("insight_day_count", insightDayCount + "_1");
            } else {   //如果是同一天，在原来的计数上+1
                if (insightDayCount.contains("_")) {
                    // Same day: keep everything up to and including the last underscore and
                    // replace the last count with itself plus one, so "2_5" becomes "2_6".
                    String lastDaysCounts = insightDayCount.substring(0, insightDayCount.lastIndexOf("_") + 1);
                    commitString("insight_day_count", lastDaysCounts + (Integer.parseInt(counts[counts.length - 1]) + 1));
                } else {
                    // Only one day recorded, so the whole string is that day's count: "4" becomes
                    // "5".
                    commitString("insight_day_count", String.valueOf(Integer.parseInt(counts[counts.length - 1]) + 1));
                }
            }
        }
    }

    public int getRecentDayCount(long time) {
        // Sums the daily counts that fall inside the window of getInsightLoopDay() days ending at
        // time, pruning older entries first.
        String insightRecentDays = getString("insight_recent_days", "");
        String insightDayCount = getString("insight_day_count", "");
        if (TextUtils.isEmpty(insightRecentDays) || TextUtils.isEmpty(insightDayCount)) return 0;

        long firstDay = Long.parseLong(insightRecentDays.split("_")[0]);
        // Only the oldest timestamp is checked; with timestamps stored in increasing order, if it
        // is inside the window every later one is too, so pruning is skipped.
        if (!TimeUtil.isRecentDaysInCST(firstDay, time, getInsightLoopDay())) {
            removeInvalidDays(time, "insight_recent_days", "insight_day_count", insightRecentDays, insightDayCount);
            // Re-read because removeInvalidDays may have shortened or emptied the stored counts,
            // which leaves the local copy out of date.
            insightDayCount = getString("insight_day_count", "");
        }

        if (TextUtils.isEmpty(insightDayCount)) return 0;
        String[] counts = insightDayCount.split("_");
        int totalCount = 0;
        // A count that fails to parse ends the loop, and the sum of the counts before it is
        // returned, so "2_x_1" gives 2 while "2_5_1" gives 8.
        try {
            for (int i = 0; i < counts.length; i++) {
                totalCount += Integer.parseInt(counts[i]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return totalCount;

    }

    //周期内阅读文章数
    public void setInsightCycleCount(long time) {
        // Same day-bucket scheme as setRecentDayCount, kept under separate insight_cycle keys so
        // resetCycleData can clear this tally without touching the recent one.
        String insightCycleDays = getString("insight_cycle_days", "");
        String insightCycleCount = getString("insight_cycle_count", "");
        String[] days = insightCycleDays.split("_");
        String[] counts = insightCycleCount.split("_");

        if (TextUtils.isEmpty(insightCycleDays) || days.length == 0) {
            commitString("insight_cycle_days", String.valueOf(time));
            commitString("insight_cycle_count", String.valueOf(1));
        } else {
            if (!TimeUtil.isSameDayInCST(Long.parseLong(days[days.length - 1]), time)) {  //如果不是同一天，加到末尾
                commitString("insight_cycle_days", insightCycleDays + "_" + time);
                commitString("insight_cycle_count", insightCycleCount + "_1");
            } else {   //如果是同一天，在原来的计数上+1
                if (insightCycleCount.contains("_")) {
                    String lastDaysCount = insightCycleCount.substring(0, insightCycleCount.lastIndexOf("_") + 1);
                    commitString("insight_cycle_count", lastDaysCount + (Integer.parseInt(counts[counts.length - 1]) + 1));
                } else {
                    commitString("insight_cycle_count", String.valueOf(Integer.parseInt(counts[counts.length - 1]) + 1));
                }
            }
        }
    }

    public int getCycleDayCount(long time) {
        // Same pruning and summing as getRecentDayCount, applied to the cycle keys; counts "1_3"
        // inside the window give 4.
        String insightCycleDays = getString("insight_cycle_days", "");
        String insightCycleCount = getString("insight_cycle_count", "");
        if (TextUtils.isEmpty(insightCycleDays) || TextUtils.isEmpty(insightCycleCount)) return 0;

        long firstDay = Long.parseLong(insightCycleDays.split("_")[0]);
        if (!TimeUtil.isRecentDaysInCST(firstDay, time, getInsightLoopDay())) {
            removeInvalidDays(time, "insight_cycle_days", "insight_cycle_count", insightCycleDays, insightCycleCount);
            insightCycleCount = getString("insight_cycle_count", "");
        }

        if (TextUtils.isEmpty(insightCycleCount)) return 0;
        String[] counts = insightCycleCount.split("_");
        int totalCount = 0;
        try {
            for (int i = 0; i < counts.length; i++) {
                totalCount += Integer.parseInt(counts[i]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return totalCount;
    }

    public void resetCycleData() {  //重置周期数据
        // Clears both cycle strings, so the next setInsightCycleCount takes the first-record
        // branch.
        commitString("insight_cycle_days", "");
        commitString("insight_cycle_count", "");
    }

    public final void removeInvalidDays(long time, String day, String count, String days, String counts) {
        // day and count name the two keys to rewrite, and days and counts are their current values
        // as read by the caller; with no days stored, both keys are cleared.
        if (TextUtils.isEmpty(days)) {
            commitString(day, "");
            commitString(count, "");
        } else {
            int insightLoopDay = getInsightLoopDay();
            String[] array = days.split("_");
            // A single entry is cleared only when it falls outside the window; otherwise both keys
            // are left untouched.
            if (array.length == 1) {
                if (!TimeUtil.isRecentDaysInCST(Long.parseLong(array[0]), time, insightLoopDay)) {
                    commitString(day, "");
                    commitString(count, "");
                }
            } else {
                // 去掉周期之外的前置记录
                for (int i = 0; i < array.length; i++) {
                    // Stops at the first timestamp inside the window; every entry before it is
                    // dropped.
                    if (TimeUtil.isRecentDaysInCST(Long.parseLong(array[i]), time, insightLoopDay)) break;
                    // Each dropped entry removes the leading segment up to the first underscore
                    // from both strings in step, so days "A_B_C" with counts "2_5_1" and only A
                    // out of the window become "B_C" and "5_1"; when the last entry is also out,
                    // both become empty.
                    days = i == array.length - 1 ? "" : days.substring(days.indexOf("_") + 1);
                    counts = i == array.length - 1 ? "" : counts.substring(counts.indexOf("_") + 1);
                }
                // Written back even when nothing was dropped, in which case the unchanged strings
                // are stored again.
                commitString(day, days);
                commitString(count, counts);
            }
        }
    }

    public String getComplaintTelephone() {
        return getString("complaint_telephone", "");
    }

    public void setComplaintTelephone(String value) {
        commitString("complaint_telephone", value);
    }

    public void setCurrentNewsMode(int mode) {
        commitInt("current_news_mode", mode);
    }

    public int getCurrentNewsMode() {
        // -1 when no mode has been stored.
        return getInt("current_news_mode", -1);
    }

    public void setNewsModeDialogShow(boolean isShow) {
        commitBoolean("news_mode_dialog", isShow);
    }

    public boolean getNewsModeDialogShow() {
        // Reads true until false has been stored.
        return getBoolean("news_mode_dialog", true);
    }

    //设置音频自动播放
    public void setAudioAutoPlay(boolean isAutoPlay) {
        commitBoolean("audio_auto_play", isAutoPlay);
    }

    public boolean getAudioAutoPlay() {
        return getBoolean("audio_auto_play", false);
    }

    public void setVideoAutoPlay(boolean isAutoPlay) {
        // The flag picks between two independent keys, so the home-topic and general auto-play
        // settings are stored separately.
        commitBoolean(videoAutoPlayFromHomeTopic ? "home_topic_video_auto_play" : "video_auto_play", isAutoPlay);
    }

    public boolean getVideoAutoPlay() {
        // The flag is also the default: the home-topic key reads true when unset, and the general
        // key reads false.
        return getBoolean(videoAutoPlayFromHomeTopic ? "home_topic_video_auto_play" : "video_auto_play", videoAutoPlayFromHomeTopic);
    }

    //设置视频后台继续播放
    public void setVideoBackgroundPlay(boolean isVideoBackgroundPlay) {
        commitBoolean("video_background_play", isVideoBackgroundPlay);
    }

    public boolean getVideoBackgroundPlay() {
        // Reads false until true has been stored.
        return getBoolean("video_background_play", false);
    }

    // Vine引导标识---放大
    public void setVineTipZoomShow(boolean ShowedZoom) {
        commitBoolean("vine_tip_zoom", ShowedZoom);
    }

    public boolean getVineTipZoomShow() {
        // Each Vine guide flag has its own key and reads false until it has been stored as true.
        return getBoolean("vine_tip_zoom", false);
    }

    // Vine引导标识--- 往左推标识
    public void setVineTipLeftShow(boolean ShowedLeft) {
        commitBoolean("vine_tip_left", ShowedLeft);
    }

    public boolean getVineTipLeftShow() {
        return getBoolean("vine_tip_left", false);
    }

    // Vine引导标识---长按标识
    public void setVineTipLongClickShow(boolean ShowedLongClick) {
        commitBoolean("vine_tip_long_click", ShowedLongClick);
    }

    public boolean getVineTipLongClickShow() {
        return getBoolean("vine_tip_long_click", false);
    }

}
