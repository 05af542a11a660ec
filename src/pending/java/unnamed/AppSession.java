/*
 * Keeps per-user settings, one-time flags, counters and timestamps in a preference store named
 * after the signed-in user's id, using get and commit calls inherited from StringLoadTask.
 * getInstance hands out one shared session and rebuilds it when the account's user id changes, so
 * each accessor works on the current user's store. Most members pair a getter and a setter around
 * one key with a fixed default. A few combine keys: day-bounded counters compare a stored day or
 * timestamp with the current time before counting, addReadDocId builds a comma list that
 * consumeReadDocIdForRefresh empties, and the upgrade and login-card flags change the upgrade-tips
 * flag.
 */
package unnamed;

import android.text.TextUtils;

import com.skin.SkinConstantsUtil;
import com.wellatro.news.data.card.Card;

import java.util.Calendar;
import java.util.Locale;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.TimeUtil;

/**
 * App Session Cache
 */

public class AppSession extends StringLoadTask {
    /**
     * Each constant is the key name in the per-user store. Changing a value leaves data already
     * saved under the old name unreachable through these accessors.
     */
    private static final String SCROLL_NEWS_LIST = "scroll_news_list";
    /**
     * The prefix is joined with the user id and "_pref" in the constructor, so each account gets
     * its own store.
     */
    private static final String APP_SESSION_PREF_PRIFIX = "user_";
    /**
     * Holds the user id of the most recently created session.
     */
    public static String userId = "";

    private static final String PUSH_CLOSE = "push_close";

    private static final String PUSH_JILI_SHOWN_TIME = "push_jili_dialog_last_show_time";

    private static final String VPN_CONNECT_TIMES = "vpn_connect_times";
    private static final String JOKE_SYNC_LAST_TIME_STAMP = "sync_joke_last_time_stamp";
    private static final String NORMAL_SYNC_LAST_TIME_STAMP = "sync_normal_last_time_stamp";

    private static final String READ_DOC_ID_FOR_REFRESH = "read_doc_id_for_refresh";
    private static final String NOVEL_BOOKSHELF = "novel_bookshelf";
    private static final String NOVEL_SYNC_FLAG = "novel_sync_flag";

    private static final String SPECIAL_SKIN_ENABLE = "special_skin_enable";
    private static final String LAST_NAVIBAR_TIME = "last_navibar_time";
    private static final String NAVIBAR_LOCK_SCREEN_TIP_SHOWN = "navibar_lock_screen_tip_shown";
    private static final String JOKE_PUBLISH_TOKEN = "joke_publish_token";
    private static final String KEY_LOCK_SCREEN_NUMBER_ONE_DAY = "navibar_times_one_day";
    private static final String KEY_LAST_NORMAL_MANUAL_SKIN_TYPE_ID = "last_normal_manual_skin_type_id";
    private static final String KEY_FIRST_IN = "is_first";
    private static final String KEY_LOCK_IS_FORM_NEWS = "is_form_news";
    private static final String KEY_LOCK_IS_SET_LOCK_SCREEN = "is_set_lock_screen";
    private static final String KEY_LOCK_IS_SHOW_PRIORITY_REASON = "is_show_priority_reason";
    private static final String KEY_LOCK_IS_FORM_SYSTEM = "is_form_system";
    private static final String KEY_LOCATION_AUTHORIZE_CARD_SHOW = "location_authorize_card_show";
    private static final String KEY_MOBILE_LOGIN_CARD_SHOW = "mobile_login_card_show";
    private static final String KEY_SKIN_TYPE_ID = "skin_type_id";
    private static final String SPECIAL_SKIN_TYPE = "special_skin_type";
    private static final String KEY_CONTENT_LEFT_SLIDE_SHOWN = "content_left_slide_shown";
    private static final String KEY_LAST_REQUEST_USER_ACTIVITIES_TIME_STAMP = "last_request_user_activities_time_stamp";
    private static final String KEY_ALLOW_SET_SPECIAL_SKIN = "allow_set_special_skin_skin";
    // 开关: 锁屏
    private static final String PREF_ENABLE_LOCK_SCREEN = "enable_lock_screen";
    // 开关: 弹屏
    private static final String PREF_ENABLE_POPUP = "enable_popup";
    // 开关: 推送
    private static final String PREF_ENABLE_PUSH = "enable_push";
    private static final String LAST_NEWS_SLIDE_TIME = "last_news_slide_time";
    /**
     * The shared session that getInstance returns and replaces whenever the account's user id no
     * longer matches the static userId.
     */
    public static AppSession instance;
    private static final String BOTTOM_TAB_DATA = "bottom_tab_data";
    private static final String REC_ARTICLE_REQUEST_DAY = "rec_article_request_day";
    private static final String REC_ARTICLE_REQUEST_TIMES = "rec_article_request_times";
    private static final String JILI_FLOAT_SHOWN_TIME = "jili_float_last_show_time";
    private static final String YIDIANHAO_GUIDE_SUCCESS = "yidianhao_guide_success";
    private static final String YIDIANHAO_GUIDE_BATCH_FOLLOW_SUCCESS = "yidianhao_guide_batch_follow_success";
    private static final String RED_BADGE_SHOW_TIME = "red_badge_show_time";
    private static final String PUSH_CONFIG = "PushConfigJson";
    private static final String SHOW_UPGRADE_CARD = "show_upgrade_card_tips";
    private static final String SHOW_ADD_ATTENTION = "show_add_attention";
    private static final String SHOW_ADD_ATTENTION_TIMES = "show_add_attention_times";
    private static final String UPGRADE = "upgrade";

    private static final String REBANG_ITEM_NUMBER = "rebang_item_number";

    /**
     * Preferences are kept per user: id 42 reads and writes "user_42_pref". The constructor also
     * updates the static userId that getInstance compares against.
     */
    public AppSession(String userId) {
        super(APP_SESSION_PREF_PRIFIX + userId + "_pref");
        AppSession.userId = userId;
    }

    /**
     * Rebuilds the session whenever the account's user id differs from the current one, so callers
     * reach the signed-in user's store.
     */
    public static AppSession getInstance() {
        // The account is read on every call, so after a sign-in switch the next call returns a
        // session for the new id.
        String newUid = String.valueOf(DataCacheManager.getInstance().getAccount().userid);
        // The first check skips locking when the session already matches the account. The check is
        // repeated under the lock so that, when several threads see a change at once, only the
        // first builds a new session and the rest find userId already equal.
        if (instance == null || !newUid.equals(userId)) {
            synchronized (AppSession.class) {
                if (instance == null || !newUid.equals(userId)) {
                    instance = new AppSession(newUid);
                }
            }
        }
        return instance;
    }

    /**
     * Returns true whatever the stored state.
     */
    public boolean isAvailable() {
        return true;
    }

    public long getLastNewsSlideTime() {
        // Returns 0 when no slide time has been recorded.
        return getLong(LAST_NEWS_SLIDE_TIME, 0);
    }

    public void recordLastNewsSlideTime() {
        // Stores wall-clock milliseconds, which the callers of getLastNewsSlideTime compare
        // against.
        commitLong(LAST_NEWS_SLIDE_TIME, System.currentTimeMillis());
    }

    public boolean isLockScreenEnabled() {
        return getBoolean(PREF_ENABLE_LOCK_SCREEN, false);
    }

    public void setLockScreenEnabled(boolean enable) {
        commitBoolean(PREF_ENABLE_LOCK_SCREEN, enable);
    }

    /**
     * When never set, push and popup default to on and lock screen defaults to off.
     */
    public boolean isPushEnabled() {
        return getBoolean(PREF_ENABLE_PUSH, true);
    }

    public void setPushEnabled(boolean enable) {
        commitBoolean(PREF_ENABLE_PUSH, enable);
    }

    public boolean isPopupEnabled() {
        return getBoolean(PREF_ENABLE_POPUP, true);
    }

    public void setPopupEnabled(boolean enable) {
        commitBoolean(PREF_ENABLE_POPUP, enable);
    }

    // 书架
    public String getNovelBookshelf() {
        // The bookshelf JSON defaults to an empty string, so callers must treat "" as no bookshelf
        // rather than as JSON.
        return getString(NOVEL_BOOKSHELF, "");
    }

    public void setNovelBookshelf(String json) {
        commitString(NOVEL_BOOKSHELF, json);
    }

    // 底部bar 栏目存储的字段
    public String getBottomTabData() {
        return getString(BOTTOM_TAB_DATA, "");
    }

    public void setBottomTabData(String json) {
        commitString(BOTTOM_TAB_DATA, json);
    }

    /**
     * This class only ever writes true for this flag, through markNovelSynced, so once set it
     * reads true from then on.
     */
    public boolean isNovelSynced() {
        return getBoolean(NOVEL_SYNC_FLAG, false);
    }

    public void markNovelSynced() {
        commitBoolean(NOVEL_SYNC_FLAG, true);
    }

    public boolean isContentLeftSlideShown() {
        return getBoolean(KEY_CONTENT_LEFT_SLIDE_SHOWN, false);
    }

    public void markContentLeftSlideShown() {
        commitBoolean(KEY_CONTENT_LEFT_SLIDE_SHOWN, true);
    }

    /**
     * The caller chooses the fallback skin id, which is returned when no id has been stored for
     * this user.
     */
    public String getSkinTypeId(String def) {
        return getString(KEY_SKIN_TYPE_ID, def);
    }

    public void setSkinTypeId(String key) {
        commitString(KEY_SKIN_TYPE_ID, key);
    }

    public String getSpecialSkinType(String def) {
        return getString(SPECIAL_SKIN_TYPE, def);
    }

    public void setSpecialSkinType(String key) {
        commitString(SPECIAL_SKIN_TYPE, key);
    }

    public boolean isSpecialSkinEnabled() {
        return getBoolean(SPECIAL_SKIN_ENABLE, false);
    }

    public void setSpecialSkinEnable(boolean boolValue) {
        commitBoolean(SPECIAL_SKIN_ENABLE, boolValue);
    }

    public void setJokePublishToken(String jokePublishToken) {
        commitString(JOKE_PUBLISH_TOKEN, jokePublishToken);
    }

    public String getJokePublishToken() {
        return getString(JOKE_PUBLISH_TOKEN, "");
    }

    public boolean isFirst() {
        // Reads true until setFirst(false) is called, so a new user's store reports a first
        // launch.
        return getBoolean(KEY_FIRST_IN, true);
    }

    public void setFirst(boolean first) {
        commitBoolean(KEY_FIRST_IN, first);
    }

    public String getLastNormalManualSkinTypeId() {
        return getString(KEY_LAST_NORMAL_MANUAL_SKIN_TYPE_ID, "");
    }

    /**
     * An id that is not a local skin type is dropped, and the stored value stays as it
     * was.
     */
    public void setLastNormalManualSkinTypeId(String normalManualSkinTypeId) {
        if (SkinConstantsUtil.isInLocalSKinTypes(normalManualSkinTypeId)) {
            commitString(KEY_LAST_NORMAL_MANUAL_SKIN_TYPE_ID, normalManualSkinTypeId);
        }
    }

    //user close card num for recommend channel
    public int getCloseTimesResetRecommend() {
        // This key is a literal instead of a constant, so the getter and setter must keep the same
        // spelling.
        return getInt("close_times_reset_recommend", 0);
    }

    public void setCloseTimesResetRecommend(int closeTimesResetRecommend) {
        commitInt("close_times_reset_recommend", closeTimesResetRecommend);
    }

    //user close card time for recommend channel
    public long getCloseTimeResetRecommend() {
        return getLong("close_time_reset_recommend", 0L);
    }

    public void setCloseTimeResetRecommend(long closeTimeResetRecommend) {
        commitLong("close_time_reset_recommend", closeTimeResetRecommend);
    }

    //show card num for recommend channel
    public int getShowTimesResetRecommend() {
        return getInt("show_times_reset_recommend", 0);
    }

    public void setShowTimesResetRecommend(int showTimesResetRecommend) {
        commitInt("show_times_reset_recommend", showTimesResetRecommend);
    }

    //show card time for recommend channel
    public long getShowTimeResetRecommend() {
        return getLong("show_time_reset_recommend", 0L);
    }

    public void setShowTimeResetRecommend(long showTimeResetRecommend) {
        commitLong("show_time_reset_recommend", showTimeResetRecommend);
    }


    public int getVpnConnectTimes() {
        return getInt(VPN_CONNECT_TIMES, 0);
    }

    public void incrementVpnConnectTimes() {
        // Starts from the default 0, so the first call stores 1 and each later call stores one
        // more than the stored value.
        commitInt(VPN_CONNECT_TIMES, getVpnConnectTimes() + 1);
    }

    /**
     * Joke channels and all other channels keep separate timestamps.
     */
    public void setSyncLastTimeStamp(Long timeStamp, int functionChannel) {
        // Card.isJoke picks which of the two timestamp keys receives the value.
        if (Card.isJoke(functionChannel)) {
            // timeStamp is a boxed Long that is unboxed for commitLong, so passing null throws
            // NullPointerException.
            this.commitLong(JOKE_SYNC_LAST_TIME_STAMP, timeStamp);
        } else {
            this.commitLong(NORMAL_SYNC_LAST_TIME_STAMP, timeStamp);
        }
    }

    /**
     * Raw access by key name, in the same store as the named constants, so an id equal to one of
     * them reads or overwrites that setting.
     */
    public String getPrefString(String id) {
        return getString(id, "");
    }

    public void putPrefString(String id, String value) {
        commitString(id, value);
    }

    /**
     * For example, "s1", "c2", "c3" gives "s1_c2_c3".
     */
    public static String buildKey(String slotId, String sourceChannelId, String channelId) {
        // Plain string concatenation, so a null part appears as "null" in the key, for example
        // "s1_null_c3".
        return slotId + "_" + sourceChannelId + "_" + channelId;
    }

    /**
     * Returns 0 when no value is stored under the built key.
     */
    public long getLongByKeyParts(String slotId, String sourceChannelId, String channelId) {
        return getLong(buildKey(slotId, sourceChannelId, channelId), 0);
    }

    public void putLongByKeyParts(String slotId, String sourceChannelId, String channelId, long value) {
        commitLong(buildKey(slotId, sourceChannelId, channelId), value);
    }

    public void incrementRecArticleRequestTimes() {
        // The count starts at 1 and is capped at 6, one past the limit checked in
        // checkRecArticleRequestAllowed; 1 followed by five increments gives 6.
        int requestNewDataTimes = getInt(REC_ARTICLE_REQUEST_TIMES, 1);
        requestNewDataTimes = Math.min(requestNewDataTimes + 1, 6);
        commitInt(REC_ARTICLE_REQUEST_TIMES, requestNewDataTimes);
    }

    /**
     * Gives 00:00:01 local time of the current day. It is stored as a day key, so stored and fresh
     * values match only when both were computed on the same day.
     */
    public final long getTodayStartMillis() {
        // Calendar.getInstance uses the device's default time zone, so the day boundary follows
        // the local clock rather than TimeUtil's same-day rule.
        Calendar todayStart = Calendar.getInstance(Locale.getDefault());
        todayStart.set(Calendar.HOUR_OF_DAY, 0);
        todayStart.set(Calendar.MINUTE, 0);
        todayStart.set(Calendar.SECOND, 1);
        todayStart.set(Calendar.MILLISECOND, 0);
        return todayStart.getTimeInMillis();
    }

    /**
     * A new day resets the counter to 1 and allows the request. On the same day the request is
     * refused once the count exceeds 5. This method only reads the count;
     * incrementRecArticleRequestTimes advances it.
     */
    public boolean checkRecArticleRequestAllowed() {
        // A day never stored reads as 0, which cannot equal today's start, so the first call for a
        // user always takes the reset branch.
        long beginOfToday = getLong(REC_ARTICLE_REQUEST_DAY, 0);
        // Despite the names, storedDay holds today's start and beginOfToday holds the stored
        // value.
        long storedDay = getTodayStartMillis();
        boolean isRequestNewData = true;
        // The day has changed, or was never set. Storing today's start together with a count of 1
        // opens a new daily window, and this call is allowed.
        if (beginOfToday != storedDay) {
            commitLong(REC_ARTICLE_REQUEST_DAY, storedDay);
            commitInt(REC_ARTICLE_REQUEST_TIMES, 1);
        } else {
            // Same day: the count is checked as it stands. After a reset to 1, five allowed checks
            // each followed by incrementRecArticleRequestTimes raise it to 6, and the sixth check
            // is refused.
            int requestTimes = getInt(REC_ARTICLE_REQUEST_TIMES, 1);
            // The limit is strict, so a count of exactly 5 is still allowed and only 6, the cap,
            // is refused.
            if (requestTimes > 5) {
                isRequestNewData = false;
            }
        }
        return isRequestNewData;
    }


    public boolean isYidianhaoGuideBatchFollowSuccess() {
        return getBoolean(YIDIANHAO_GUIDE_BATCH_FOLLOW_SUCCESS, false);
    }

    public void setYidianhaoGuideBatchFollowSuccess(boolean param) {
        commitBoolean(YIDIANHAO_GUIDE_BATCH_FOLLOW_SUCCESS, param);
    }

    public boolean isYidianhaoGuideSuccess() {
        return getBoolean(YIDIANHAO_GUIDE_SUCCESS, false);
    }

    public void setYidianhaoGuideSuccess(boolean param) {
        commitBoolean(YIDIANHAO_GUIDE_SUCCESS, param);
    }

    public void recordJiliFloatShowTime() {
        commitLong(JILI_FLOAT_SHOWN_TIME, System.currentTimeMillis());
    }

    /**
     * A stored 0 means the time was never recorded, so it counts as not shown.
     */
    public boolean isJiliFloatShownToday() {
        // Each show records the current time. A stored 0 means no show has been recorded.
        long last = getLong(JILI_FLOAT_SHOWN_TIME, 0);
        if (last == 0) {
            return false;
        }
        // The day boundary comes from TimeUtil.isSameDayInCST, not from the device calendar used
        // by getTodayStartMillis.
        return TimeUtil.isSameDayInCST(last, System.currentTimeMillis());
    }

    public void recordPushJiliDialogShowTime() {
        commitLong(PUSH_JILI_SHOWN_TIME, System.currentTimeMillis());
    }

    public boolean isPushJiliDialogShownToday() {
        // Works like isJiliFloatShownToday but under its own key, so the dialog and the float are
        // limited to once a day independently.
        long last = getLong(PUSH_JILI_SHOWN_TIME, 0);
        if (last == 0) {
            return false;
        }
        return TimeUtil.isSameDayInCST(last, System.currentTimeMillis());
    }

    public long getPushCloseTime() {
        // Returns 0 when push has never been closed. recordPushClose stores the current time in
        // milliseconds.
        return getLong(PUSH_CLOSE, 0);
    }

    public void recordPushClose() {
        commitLong(PUSH_CLOSE, System.currentTimeMillis());
    }

    /**
     * Returns the comma-separated ids and clears them; returns "" when none were stored.
     */
    public String consumeReadDocIdForRefresh() {
        // The stored list is built by addReadDocId. Reading it and then clearing it lets each
        // batch of ids be handed out once.
        String raw = getString(READ_DOC_ID_FOR_REFRESH, "");
        // The store is written only when something was stored, so an empty read costs no commit.
        if (!TextUtils.isEmpty(raw)) {
            clearReadDocIdForRefresh();
        }
        return raw;

    }

    public boolean isScrollNewsList() {
        return getBoolean(SCROLL_NEWS_LIST, false);
    }

    public void setScrollNewsList() {
        commitBoolean(SCROLL_NEWS_LIST, true);
    }

    /**
     * Only the five listed channels record ids, matched ignoring case. A null or other channel,
     * and an empty docId, are ignored. Ids are appended without removing repeats, for example
     * "a,b,a".
     */
    public void addReadDocId(String channelId, String docId) {
        if (TextUtils.isEmpty(docId)) {
            return;
        }
        // Any other value, including null, fails every equalsIgnoreCase test, so nothing is
        // recorded for it.
        if ("news".equalsIgnoreCase(channelId)
                || "picture".equalsIgnoreCase(channelId)
                || "video".equalsIgnoreCase(channelId)
                || "joke".equalsIgnoreCase(channelId)
                || "picture_gallery".equalsIgnoreCase(channelId)) {
            // The whole list is read, extended and written back on each call, so it grows until
            // consumeReadDocIdForRefresh or clearReadDocIdForRefresh empties it.
            StringBuilder finalReadIds = new StringBuilder(getString(READ_DOC_ID_FOR_REFRESH, ""));
            // Only the first id has no leading comma: an empty list plus "a" gives "a", and then
            // adding "b" gives "a,b".
            if (TextUtils.isEmpty(finalReadIds)) {
                finalReadIds.append(docId);
            } else {
                finalReadIds.append(',');
                finalReadIds.append(docId);
            }
            commitString(READ_DOC_ID_FOR_REFRESH, finalReadIds.toString());
        }
    }


    public final void clearReadDocIdForRefresh() {
        // Clearing writes an empty string rather than removing the key, and both the consume and
        // append paths treat "" as an empty list.
        commitString(READ_DOC_ID_FOR_REFRESH, "");
    }

    public void setFormNews(boolean boolValue) {
        commitBoolean(KEY_LOCK_IS_FORM_NEWS, boolValue);
    }

    public boolean isFormNews() {
        return getBoolean(KEY_LOCK_IS_FORM_NEWS, false);
    }

    public void setSetLockScreen(boolean boolValue) {
        commitBoolean(KEY_LOCK_IS_SET_LOCK_SCREEN, boolValue);
    }

    public boolean isSetLockScreen() {
        return getBoolean(KEY_LOCK_IS_SET_LOCK_SCREEN, false);
    }

    public void setShowPriorityReason(boolean boolValue) {
        commitBoolean(KEY_LOCK_IS_SHOW_PRIORITY_REASON, boolValue);
    }

    public boolean isShowPriorityReason() {
        return getBoolean(KEY_LOCK_IS_SHOW_PRIORITY_REASON, false);
    }

    public void setFormSystem(boolean boolValue) {
        commitBoolean(KEY_LOCK_IS_FORM_SYSTEM, boolValue);
    }

    public boolean isFormSystem() {
        return getBoolean(KEY_LOCK_IS_FORM_SYSTEM, false);
    }

    public boolean isUpgrade() {
        return getBoolean(UPGRADE, false);
    }

    /**
     * Turning upgrade on also turns on the mobile login card and the upgrade tips; turning it off
     * changes neither.
     */
    public void setUpgrade(boolean isIn) {
        // The upgrade flag is saved first, then turning it on forces the login card and the
        // upgrade tips on as well.
        commitBoolean(UPGRADE, isIn);

        if (isIn) {
            setMobileLoginCardShow(true);
            setShowUpgradeCardTips(true);
        }
    }

    /**
     * Hiding the login card also hides the upgrade tips.
     */
    public void setMobileLoginCardShow(boolean boolValue) {
        commitBoolean(KEY_MOBILE_LOGIN_CARD_SHOW, boolValue);

        // Only hiding cascades, so setUpgrade(true) can show both the card and the tips while
        // setMobileLoginCardShow(false) hides both.
        if (!boolValue) {
            setShowUpgradeCardTips(false);
        }
    }

    /**
     * Defaults to shown until it is explicitly set false.
     */
    public boolean isMobileLoginCardShown() {
        return getBoolean(KEY_MOBILE_LOGIN_CARD_SHOW, true);
    }

    public void setRebangItemNumber(int number) {
        commitInt(REBANG_ITEM_NUMBER, number);
    }

    public int getRebangItemNumber() {
        // Defaults to 1 when never set.
        return getInt(REBANG_ITEM_NUMBER, 1);
    }

    public void setShowUpgradeCardTips(boolean isShow) {
        commitBoolean(SHOW_UPGRADE_CARD, isShow);
    }

    public boolean isLocationAuthorizeCardShown() {
        // Defaults to shown. This class only writes false for it, through
        // hideLocationAuthorizeCard.
        return getBoolean(KEY_LOCATION_AUTHORIZE_CARD_SHOW, true);
    }

    public void hideLocationAuthorizeCard() {
        commitBoolean(KEY_LOCATION_AUTHORIZE_CARD_SHOW, false);
    }

    public final void recordNavibarTime() {
        commitLong(LAST_NAVIBAR_TIME, System.currentTimeMillis());
    }

    public final long getLastNavibarTime() {
        return getLong(LAST_NAVIBAR_TIME, 0);
    }

    /**
     * The day check uses the previous navibar time, so it must run before recordNavibarTime
     * overwrites it. The first call on a new day stores 1.
     */
    public void updateNavibarTimesOneDay() {
        // Worked case: if the previous navibar time is earlier today and the stored count is 2,
        // the count becomes 3; if it is on an earlier day, the count restarts at 1.
        boolean isToday = TimeUtil.isSameDayInCST(System.currentTimeMillis(), getLastNavibarTime());
        int navibarTimesOneDay = 1;
        if (isToday) {
            navibarTimesOneDay = getNavibarTimesOneDay() + 1;
        }

        LogUtils.d("LockScreenInfo", "setNavibarTimesOneDay = " + navibarTimesOneDay);
        // The count is committed before the time is refreshed, so the next call compares against
        // this call's time.
        commitInt(KEY_LOCK_SCREEN_NUMBER_ONE_DAY, navibarTimesOneDay);
        // Writes the current time that the next call's same-day check reads; calling
        // recordNavibarTime alone moves the day without counting.
        recordNavibarTime();
    }

    public int getNavibarTimesOneDay() {
        return getInt(KEY_LOCK_SCREEN_NUMBER_ONE_DAY, 0);
    }

    public boolean isNavibarLockScreenTipShown() {
        return getBoolean(NAVIBAR_LOCK_SCREEN_TIP_SHOWN, false);
    }

    public void setNavibarLockScreenTipShown(boolean param) {
        commitBoolean(NAVIBAR_LOCK_SCREEN_TIP_SHOWN, param);
    }

    public void setPushConfigJson(String json) {
        commitString(PUSH_CONFIG, json);
    }

    public void setDeeplinkDistributionJson(String json) {
        // Stored under a literal key rather than a constant, overwriting any earlier JSON.
        commitString("deeplink_distribution_json", json);
    }

    public boolean isAllowSetSpecialSkin() {
        return getBoolean(KEY_ALLOW_SET_SPECIAL_SKIN, true);
    }

    public void setAllowSetSpecialSkin(boolean allow) {
        commitBoolean(KEY_ALLOW_SET_SPECIAL_SKIN, allow);
    }

    public void recordRedBadgeShowTime() {
        commitLong(RED_BADGE_SHOW_TIME, System.currentTimeMillis());
    }

    public long getRedBadgeShowTime() {
        return getLong(RED_BADGE_SHOW_TIME, 0);
    }

    public long getShowAddAttentionTime() {
        return getLong(SHOW_ADD_ATTENTION, 0);
    }

    /**
     * A count from an earlier day reads as 0.
     */
    public int getShowAddAttentionTimesToday() {
        long currentTime = System.currentTimeMillis();
        // Holds the time of the last recordAddAttention call, not the start of a day; 0 means none
        // recorded.
        long storedDay = getShowAddAttentionTime();
        if (TimeUtil.isSameDayInCST(currentTime, storedDay)) {
            return getInt(SHOW_ADD_ATTENTION_TIMES, 0);
        } else {
            return 0;
        }
    }

    /**
     * The count and day are read before the new timestamp is written; the first record of a day
     * stores 1.
     */
    public void recordAddAttention() {
        // If the last record was earlier today with a count of 2, this stores 3; if it was on an
        // earlier day, it stores 1.
        int attentionNum = TimeUtil.isSameDayInCST(System.currentTimeMillis(), getShowAddAttentionTime())
                ? getShowAddAttentionTimesToday() + 1 : 1;
        commitInt(SHOW_ADD_ATTENTION_TIMES, attentionNum);
        // Refreshing the timestamp after the count makes the current day the one that
        // getShowAddAttentionTimesToday checks next.
        commitLong(SHOW_ADD_ATTENTION, System.currentTimeMillis());
    }

    public long getLastRequestUserActivitiesTime() {
        return getLong(KEY_LAST_REQUEST_USER_ACTIVITIES_TIME_STAMP, 0);
    }

    public void setLastRequestUserActivitiesTime(long lastRequestTimeStamp) {
        commitLong(KEY_LAST_REQUEST_USER_ACTIVITIES_TIME_STAMP, lastRequestTimeStamp);
    }

    public int getFmDefPayPlatform() {
        // Stored under a literal key; returns 0 when no platform has been saved for this user.
        return getInt("fm_def_pay_platform", 0);
    }

    public void setFmDefPayPlatform(int pos) {
        commitInt("fm_def_pay_platform", pos);
    }

    public void recordPushGuideShowTime() {
        long time = System.currentTimeMillis();
        // The time is stored under a literal key, overwriting the previous show time.
        commitLong("show_push_guide", time);
    }
}
