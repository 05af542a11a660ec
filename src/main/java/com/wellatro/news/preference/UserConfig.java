/*
 * Stores settings and counters for the active user in a BaseConfig store named after that user's
 * id, and hands out one shared instance that is rebuilt whenever the active account changes. Most
 * methods are getter and setter pairs on fixed keys. A few combine keys into rules: daily counters
 * reset by comparing a stored timestamp with the current day, a capped daily request budget, a
 * read-and-clear list of read document ids, and flags that switch related flags when set. Counter
 * setters read the previous timestamp before they overwrite it.
 */
package com.wellatro.news.preference;

import android.text.TextUtils;

import com.skin.SkinConstantsUtil;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.TimeUtil;

import java.util.Calendar;
import java.util.Locale;

public class UserConfig extends BaseConfig {

    public static UserConfig instance = null;
    /**
     * Id of the user whose store the shared instance uses; getInstance compares the active account
     * against it.
     */
    public static String mCurUserId = "";

    /**
     * For user id 42 the store name is "user_42_pref". The constructor also updates mCurUserId, so
     * building an instance directly changes what getInstance compares against.
     */
    public UserConfig(String uid) {
        super("user_" + uid + "_pref");
        mCurUserId = uid;
    }

    /**
     * The active account is read on every call, and its numeric userid is turned into a string.
     * When it differs from mCurUserId a new instance replaces the shared one, and callers that
     * kept the old reference keep writing to the previous user's store.
     */
    public static UserConfig getInstance() {
        String uid = String.valueOf(GlobalDataCache.getInstance().getActiveAccount().userid);
        if (null == instance || !uid.equals(mCurUserId)) {
            synchronized (UserConfig.class) {
                if (null == instance || !uid.equals(mCurUserId)) {
                    instance = new UserConfig(uid);
                }
            }
        }
        return instance;
    }

    public void setFmDefPayPlatform(int value) {
        commitInt("fm_def_pay_platform", value);
    }

    public int getFmDefPayPlatform() {
        return getInt("fm_def_pay_platform", 0);
    }

    public void setCurrentSkinTypeId(String skinId) {
        commitString("skin_type_id", skinId);
    }

    public String getCurrentSkinTypeId(String defaultId) {
        return getString("skin_type_id", defaultId);
    }

    public void setCurrentSpecialSkinTypeId(String skinId) {
        commitString("special_skin_type", skinId);
    }

    public String getCurrentSpecialSkinTypeId(String defaultId) {
        return getString("special_skin_type", defaultId);
    }

    public boolean getAllowSetSpecialSkin() {
        return getBoolean("allow_set_special_skin_skin", true);
    }

    public void setAllowSetSpecialSkin(boolean value) {
        commitBoolean("allow_set_special_skin_skin", value);
    }

    public void setLastNormalManualSkinTypeId(String skinId) {
        // Ids that SkinConstantsUtil does not list as local skin types are ignored, leaving the
        // previously stored id in place.
        if (SkinConstantsUtil.isInLocalSKinTypes(skinId)) {
            commitString("last_normal_manual_skin_type_id", skinId);
        }
    }

    public String getLastNormalManualSKinTypeId() {
        return getString("last_normal_manual_skin_type_id", "");
    }

    public void setSpecialSkinEnable(boolean enable) {
        commitBoolean("special_skin_enable", enable);
    }

    public boolean getSpecialSkinEnable() {
        return getBoolean("special_skin_enable", false);
    }

    public void setNovelSyncFlag() {
        commitBoolean("novel_sync_flag", true);
    }

    public boolean isNovelSync() {
        return getBoolean("novel_sync_flag", false);
    }

    public void setBookShelf(String uuids) {
        commitString("novel_bookshelf", uuids);
    }

    public String getBookshelf() {
        return getString("novel_bookshelf", "");
    }

    public String getJokePublishToken() {
        return getString("joke_publish_token", "");
    }

    public void setJokePublishToken(String token) {
        commitString("joke_publish_token", token);
    }

    public void setFavouriteSyncStamp(Long timestamp, int type) {
        // Joke favourites and all other favourites keep separate sync stamps, chosen by
        // Card.isJoke on the card type.
        if (Card.isJoke(type)) {
            commitLong("sync_joke_last_time_stamp", timestamp);
        } else {
            commitLong("sync_normal_last_time_stamp", timestamp);
        }
    }

    public void setEnablePush(boolean enablePush) {
        commitBoolean("enable_push", enablePush);
    }

    public boolean getEnablePush() {
        return getBoolean("enable_push", true);
    }

    public void setEnableLockScreen(boolean enablePush) {
        commitBoolean("enable_lock_screen", enablePush);
    }

    public boolean getEnableLockScreen() {
        return getBoolean("enable_lock_screen", false);
    }

    public void setIsSetLockScreen(boolean enablePush) {
        commitBoolean("is_set_lock_screen", enablePush);
    }

    public boolean getIsSetLockScreen() {
        return getBoolean("is_set_lock_screen", false);
    }

    public void setNavibarTimesOneDay() {
        long current = System.currentTimeMillis();

        // The previous timestamp decides whether the counter continues or restarts. For example, a
        // last time at 23:50 and a call at 00:10 the next day (CST) give 1, while two calls on the
        // same day give the stored count plus one.
        int newNavibarTimes = TimeUtil.isSameDayInCST(current, getLastNavibarTime())
                ? getNavibarTimesOneDay() + 1 : 1;
        LogUtils.d("LockScreenInfo", "setNavibarTimesOneDay = " + newNavibarTimes);
        commitInt("navibar_times_one_day", newNavibarTimes);
        // The timestamp is written after the count because the count step compares against the
        // previous timestamp; swapping them would always see the same day.
        setLastNavibarTime();
    }

    public int getNavibarTimesOneDay() {
        return getInt("navibar_times_one_day", 0);
    }

    public final void setLastNavibarTime() {
        commitLong("last_navibar_time", System.currentTimeMillis());
    }

    public final long getLastNavibarTime() {
        return getLong("last_navibar_time", 0L);
    }

    public void setNewsSlideGuideTime() {
        commitLong("last_news_slide_time", System.currentTimeMillis());
    }

    public long getNewsSlideGuideTime() {
        return getLong("last_news_slide_time", 0L);
    }

    public void setNavibarLockScreenTipShown(boolean isShown) {
        commitBoolean("navibar_lock_screen_tip_shown", isShown);
    }

    public boolean getNavibarLockScreenTipShown() {
        return getBoolean("navibar_lock_screen_tip_shown", false);
    }

    public void setEnablePopup(boolean enablePush) {
        commitBoolean("enable_popup", enablePush);
    }

    public boolean getEnablePopup() {
        return getBoolean("enable_popup", true);
    }

    /**
     * Always true; no stored value is consulted.
     */
    public boolean isCommentSendLocation() {
        return true;
    }

    public void setYidianhaoGuideSuccess(boolean ret) {
        commitBoolean("yidianhao_guide_success", ret);
    }

    public boolean getYidianhaoGuideSuccess() {
        return getBoolean("yidianhao_guide_success", false);
    }

    public void setYidianhaoGuideBatchFollowSuccess(boolean ret) {
        commitBoolean("yidianhao_guide_batch_follow_success", ret);
    }

    public boolean getYidianhaoGuideBatchFollowSuccess() {
        return getBoolean("yidianhao_guide_batch_follow_success", false);
    }

    public void setPushCloseTime() {
        commitLong("push_close", System.currentTimeMillis());
    }

    public long getPushCloseTime() {
        return getLong("push_close", 0L);
    }

    public boolean canRecArticleRequest() {
        // Daily request budget: the first check on a new day stores today's marker, resets the
        // count to 1 and allows the request. This method never increments, so callers must call
        // updateRecArticleRequestTime after each request.
        long lastDay = getLong("rec_article_request_day", 0);
        long toadyZeroTime = getToadyZeroTime();
        if (lastDay != toadyZeroTime) {
            commitLong("rec_article_request_day", toadyZeroTime);
            commitInt("rec_article_request_times", 1);
            return true;
        }
        // A missing count reads as 1, matching the value written at the start of a day.
        int recArticleRequestTimes = getInt("rec_article_request_times", 1);
        return recArticleRequestTimes <= 5; // at most 5 times a day
    }

    public void updateRecArticleRequestTime() {
        int times = getInt("rec_article_request_times", 1);
        // Capped at 6, one past the limit, so the count stops growing once requests are refused.
        // Starting from 1, five updates reach 6 and canRecArticleRequest then returns false until
        // the day changes.
        times = Math.min(times + 1, 6);
        commitInt("rec_article_request_times", times);
    }

    public final long getToadyZeroTime() {
        // The result is the start of today in the default time zone with the seconds set to 1. It
        // is only compared for equality with the stored day marker, so every call on the same day
        // gives the same value.
        Calendar todayCal = Calendar.getInstance(Locale.getDefault());
        todayCal.set(Calendar.HOUR_OF_DAY, 0);
        todayCal.set(Calendar.MINUTE, 0);
        todayCal.set(Calendar.SECOND, 1);
        todayCal.set(Calendar.MILLISECOND, 0);
        return todayCal.getTimeInMillis();
    }

    public void updateUserActivitiesLastTimeStamp(long timestamp) {
        commitLong("last_request_user_activities_time_stamp", timestamp);
    }

    public long getUserActivitiesLastTimeStamp() {
        return getLong("last_request_user_activities_time_stamp", 0);
    }

    public void setReadDocIdForRefresh(String cType, String cardId) {
        // An empty card id is dropped, so the stored list never gains an empty entry.
        if (TextUtils.isEmpty(cardId)) {
            return;
        }
        // Only these content types are recorded, matched case-insensitively; other types are
        // ignored.
        if ("news".equalsIgnoreCase(cType)
                || "picture".equalsIgnoreCase(cType)
                || "video".equalsIgnoreCase(cType)
                || "joke".equalsIgnoreCase(cType)
                || "picture_gallery".equalsIgnoreCase(cType)) {
            String idsContent = getString("read_doc_id_for_refresh", "");
            StringBuilder sb = new StringBuilder(idsContent);
            // Ids are comma-joined with no duplicate check: storing "a" then "b" gives "a,b", and
            // storing "a" again gives "a,b,a".
            if (TextUtils.isEmpty(sb)) {
                sb.append(cardId);
            } else {
                sb.append(",").append(cardId);
            }
            commitString("read_doc_id_for_refresh", sb.toString());
        }
    }

    /**
     * Returns the stored read doc ids and clears them.
     */
    public String getReadDocIdForRefresh() {
        String content = getString("read_doc_id_for_refresh", "");
        // The list is read and then cleared, so a second call returns an empty string; an empty
        // list is not rewritten.
        if (!TextUtils.isEmpty(content)) {
            clearReadDocIdForRefesh();
        }
        return content;
    }

    public final void clearReadDocIdForRefesh() {
        commitString("read_doc_id_for_refresh", "");
    }

    public void setShortCutBadgeShown() {
        commitLong("red_badge_show_time", System.currentTimeMillis());
    }

    public long getShortCutBadgeShowTime() {
        return getLong("red_badge_show_time", 0);
    }

    public int getVpnConnectTimes() {
        return getInt("vpn_connect_times", 0);
    }

    public void increaseVpnConnectTimes() {
        // Reads the stored count, adds one and writes it back; a missing count starts from 0, so
        // the first call stores 1.
        int times = getVpnConnectTimes() + 1;
        commitInt("vpn_connect_times", times);
    }

    /**
     * The caller's key is used as-is in the same store as the fixed keys above.
     */
    public void setProfileItemLink(String key, String link) {
        commitString(key, link);
    }

    public String getProfileItemLink(String key) {
        return getString(key, "");
    }

    public void setBottomTabData(String data) {
        commitString("bottom_tab_data", data);
    }

    public String getBottomTabData() {
        return getString("bottom_tab_data", "");
    }

    public boolean isScrollNewsListReported() {
        return getBoolean("scroll_news_list", false);
    }

    public void setScrollNewsListReported() {
        commitBoolean("scroll_news_list", true);
    }

    public long getNavigationItemTimestamp(String groupId, String channelId, String localChannelInfoTypeId) {
        String key = getNavigationItemTimestampKey(groupId, channelId, localChannelInfoTypeId);
        return getLong(key, 0);
    }

    public void saveNavigationItemTimestamp(String groupId, String channelId, String localChannelInfoTypeId, long t) {
        String key = getNavigationItemTimestampKey(groupId, channelId, localChannelInfoTypeId);
        commitLong(key, t);
    }

    /**
     * Joins the three parts with underscores: "g1", "c2", "t3" give "g1_c2_t3". StringBuilder
     * appends a null part as the text "null".
     */
    public static String getNavigationItemTimestampKey(String groupId, String channelId, String localChannelInfoTypeId) {
        StringBuilder sb = new StringBuilder();
        sb.append(groupId).append('_').append(channelId).append('_').append(localChannelInfoTypeId);
        return sb.toString();
    }

    public void setPushConfigJson(String pushConfigJson) {
        commitString("PushConfigJson", pushConfigJson);
    }

    public void setJiliFloatLastShowTime() {
        commitLong("jili_float_last_show_time", System.currentTimeMillis());
    }

    public boolean hasJiliFloatShowToday() {
        long lastShowTime = getLong("jili_float_last_show_time", 0);
        // A stored 0 means the float has never been shown, so it is not treated as shown today.
        if (lastShowTime == 0) {
            return false;
        }
        long now = System.currentTimeMillis();
        // "Today" is the same calendar day in CST, as decided by TimeUtil.
        return TimeUtil.isSameDayInCST(lastShowTime, now);
    }

    public void setPushJiliDialogLastShowTime() {
        commitLong("push_jili_dialog_last_show_time", System.currentTimeMillis());
    }

    public boolean hasPushJiliDialogShowToday() {
        long lastShowTime = getLong("push_jili_dialog_last_show_time", 0);
        // Same rule as the float check: 0 means never shown, otherwise the stored time is compared
        // with now by CST day.
        if (lastShowTime == 0) {
            return false;
        }
        long now = System.currentTimeMillis();
        return TimeUtil.isSameDayInCST(lastShowTime, now);
    }

    public void setContentLeftSildeShown() {
        commitBoolean("content_left_slide_shown", true);
    }

    public boolean getContentLeftSildeShown() {
        return getBoolean("content_left_slide_shown", false);
    }

    public void setLocationAuthorizeCardShow() {
        // Always stores false; the getter defaults to true, so the card counts as showable until
        // this is first called.
        commitBoolean("location_authorize_card_show", false);
    }

    public boolean getLocationAuthorizeCardShow() {
        return getBoolean("location_authorize_card_show", true);
    }

    public void setMobileLoginCardVisible(boolean value) {
        commitBoolean("mobile_login_card_show", value);
        // Hiding the login card also turns off the upgrade tips; showing it leaves the tips as
        // they are.
        if (!value) {
            setShowUpgradeTips(false);
        }
    }

    public boolean getMobileLoginCardVisible() {
        return getBoolean("mobile_login_card_show", true);
    }

    public void setUpgrade(boolean value) {
        commitBoolean("upgrade", value);
        // Marking an upgrade forces the login card visible and the tips on; setting false only
        // stores the flag.
        if (value) {
            setMobileLoginCardVisible(true);
            setShowUpgradeTips(true);
        }
    }

    public boolean isUpgrade() {
        return getBoolean("upgrade", false);
    }

    public void setIsFirst(boolean value) {
        commitBoolean("is_first", value);
    }

    public boolean getIsFirst() {
        return getBoolean("is_first", true);
    }

    public void setShowUpgradeTips(boolean value) {
        commitBoolean("show_upgrade_card_tips", value);
    }

    public void setShowPushGuideExpiredTime() {
        commitLong("show_push_guide", TimeUtil.getTimesNight());
    }

    public void setShowAttentionCardOneDay() {
        // Same restart rule as the navibar counter: a different CST day from the stored time gives
        // 1. Here both values are written in one step, with the day test done before the new time
        // is stored.
        int times = TimeUtil.isSameDayInCST(System.currentTimeMillis(), getShowAttentionCardTime())
                ? getShowAttentionCardTimesOneDay() + 1 : 1;
        commitInt("show_add_attention_times", times);
        commitLong("show_add_attention", System.currentTimeMillis());
    }

    public int getShowAttentionCardTimesOneDay() {
        // A count stored on an earlier day reads as 0 without being rewritten, so callers see a
        // fresh daily count right after midnight.
        return TimeUtil.isSameDayInCST(System.currentTimeMillis(), getShowAttentionCardTime())
                ? getInt("show_add_attention_times", 0) : 0;
    }

    public long getShowAttentionCardTime() {
        return getLong("show_add_attention", 0);
    }

    public boolean getIsFormNews() {
        return getBoolean("is_form_news", false);
    }

    public void setIsFormNews(boolean value) {
        commitBoolean("is_form_news", value);
    }

    public boolean getIsFormSystem() {
        return getBoolean("is_form_system", false);
    }

    public void setIsFormSystem(boolean value) {
        commitBoolean("is_form_system", value);
    }

    public int getReBangItemNumber() {
        return getInt("rebang_item_number", 1);
    }

    public void setReBangItemNumber(int number) {
        commitInt("rebang_item_number", number);
    }

    public void setRecommendDialogShowTime(long time) {
        commitLong("show_time_reset_recommend", time);
    }

    public long getRecommendDialogShowTime() {
        return getLong("show_time_reset_recommend", 0L);
    }

    public void setRecommendDialogShowTimes(int times) {
        commitInt("show_times_reset_recommend", times);
    }

    public int getRecommendDialogShowTimes() {
        return getInt("show_times_reset_recommend", 0);
    }

    public void setRecommendDialogCloseTime(long time) {
        commitLong("close_time_reset_recommend", time);
    }

    public long getRecommendDialogCloseTime() {
        return getLong("close_time_reset_recommend", 0L);
    }

    public void setRecommendDialogCloseTimes(int times) {
        commitInt("close_times_reset_recommend", times);
    }

    public int getRecommendDialogCloseTimes() {
        return getInt("close_times_reset_recommend", 0);
    }

    public void isShowPriority(boolean isShow) {
        commitBoolean("is_show_priority_reason", isShow);
    }

    public boolean getIsShowPriority() {
        return getBoolean("is_show_priority_reason", false);
    }

    // 保存Deeplink分发的配置
    public void setDeeplinkDistributionJson(String deeplinkJsonStr) {
        // The deeplink distribution config is stored as one raw JSON string under a single key.
        commitString("deeplink_distribution_json", deeplinkJsonStr);
    }
}
