/*
 * Singleton that decides whether a popup tip may be shown now and records that it was shown. There
 * are two positions, home page and news activity. Each keeps an in-memory "last shown" time and a
 * volatile "a tip is showing" flag. One-time flags persist in the private "popupTips" preferences.
 * The allowShow* methods combine a persisted flag with the interval and showing gates. The mark*
 * methods persist the flag and, when realShown, stamp the position's time, which holds off other
 * tips there for MIN_INTERVAL_BTW_2_TIPS. Callers check allow before showing and mark afterwards.
 */
package com.wellatro.news.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.common.util.FtueManager;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.Group;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Manages popup tips. Tips are gated per position (home page or news activity) by a minimum interval
 * between two tips and by whether another tip is currently showing there.
 */
public final class PopupTipsManager {

    /**
     * Lazily creates the instance, checking again under the class lock so two first callers don't
     * both construct one. The constructor reads the application from CommonBusinessModule, so that
     * module must be ready before the first call.
     */
    public static PopupTipsManager getInstance() {
        if (mInstance == null) {
            synchronized (PopupTipsManager.class) {
                if (mInstance == null) {
                    mInstance = new PopupTipsManager();
                }
            }
        }
        return mInstance;
    }

    public enum TIPS_POS{
        HomePage,
        NewsActivity,
    }

    public static PopupTipsManager mInstance = null;

    /**
     * Evaluated once when the class loads: 5000 ms in debug builds, 30000 ms otherwise.
     */
    public static final int MIN_INTERVAL_BTW_2_TIPS =
            CommonBusinessModule.getInstance().isDebugBuild() ? 5 * 1000 : 30 * 1000;


    public final SharedPreferences mPreference;

    public int mClickDocCount;

    public int mChangeChannelCount;

    public boolean mHasUnbookedTopChannel;

    public volatile boolean isAnyShowingNews = false;
    public volatile boolean isAnyShowingHome = false;

    public volatile boolean isPrivacyDialogShowing = false;
    public boolean slideIsShowing;

    public volatile boolean seeVideoJustNow;

    public static boolean badFeedbackHintShown;
    public static boolean badFeedbackHintShownDetermined;

    public PopupTipsManager() {
        // Every persisted tip flag and count below lives in this one file, so key names must stay
        // distinct.
        mPreference = CommonBusinessModule.getInstance().getApplication().getSharedPreferences("popupTips",
                Context.MODE_PRIVATE);
    }

    public boolean isPrivacyDialogShowing() {
        return this.isPrivacyDialogShowing;
    }

    /**
     * Only guests qualify, only when the news-activity interval has passed with no tip showing
     * there, and only until the login tip has been marked.
     */
    public boolean allowShowLoginTips() {
        if (!isGuestUser()) {
            return false;
        }

        if (!newsBaseAllowed()) {
            return false;
        }

        return mPreference.getInt("tip_login_when_favorite", KEY_NONE) == KEY_NONE;
    }

    public void markShowLoginTips() {
        // Stamping the news-activity time keeps other news-activity tips back for the interval.
        timeMark(TIPS_POS.NewsActivity);
        mPreference.edit().putInt("tip_login_when_favorite", KEY_SHOWN).apply();
    }

    /**
     * Returns true, meaning "treat as already shown", while the home-page interval hasn't elapsed,
     * so callers skip the hint without touching the stored flag.
     */
    public boolean getBadFeedbackHintShown() {
        //time gate starts
        if (!timeAllowed(TIPS_POS.HomePage)) {
            return true;
        }

        // The stored flag is read from preferences once per process and then served from the
        // static fields.
        if (!badFeedbackHintShownDetermined) {
            badFeedbackHintShown = mPreference.getBoolean("tip_bad_feedback_hint_shown",
                    false);
            badFeedbackHintShownDetermined = true;
        }
        return badFeedbackHintShown;
    }

    public void setBadFeedbackHintShown(boolean isRealShown) {
        // The flag is persisted as true whatever the argument; isRealShown only decides whether
        // the home-page time is stamped.
        mPreference.edit().putBoolean("tip_bad_feedback_hint_shown", true).apply();

        //update in-memory results
        badFeedbackHintShownDetermined = true;
        badFeedbackHintShown = true;
        if (isRealShown) {
            timeMark(TIPS_POS.HomePage);
        }
    }

    public boolean homeBaseAllowed() {
        // The home position is also blocked while the privacy dialog is up, which the news
        // position ignores.
        return baseAllowed(TIPS_POS.HomePage) && !isPrivacyDialogShowing;
    }

    public final boolean newsBaseAllowed() {
        return baseAllowed(TIPS_POS.NewsActivity);
    }

    public final boolean baseAllowed(TIPS_POS pos) {
        return timeAllowed(pos) && noTipsShowing(pos);
    }

    public final boolean timeAllowed(TIPS_POS pos) {
        long currentTime = System.currentTimeMillis();
        boolean timeOK = false;
        switch (pos) {
            case HomePage:
                // Strictly greater: with the 30000 ms interval and a mark at 100000, a check at
                // 130000 fails and one at 130001 passes. Times start at 0, so the first check in a
                // process passes.
                timeOK = currentTime - mLastHomePageTime > MIN_INTERVAL_BTW_2_TIPS;
                break;
            case NewsActivity:
                timeOK = currentTime - mLastNewsActivityTime > MIN_INTERVAL_BTW_2_TIPS;
                break;
        }
        return timeOK;
    }

    public final void timeMark(TIPS_POS pos){
        long currentTime = System.currentTimeMillis();
        switch (pos){
            case HomePage: mLastHomePageTime = currentTime;
                break;
            case NewsActivity: mLastNewsActivityTime = currentTime;
                break;
        }
    }

    public void increaseClickDoc() {
        mClickDocCount++;
    }

    public void increaseChangeChannelCount() {
        mChangeChannelCount++;
    }

    public void setHasUnbookedTopRecommendedChannel(boolean result) {
        mHasUnbookedTopChannel = result;
    }

    public boolean allowShowVideoAndBoilTip() {
        if (hasShownVideoAndBoilTip()) {
            return false;
        }
        if (!homeBaseAllowed()) {
            return false;
        }

        return true;
    }

    public boolean allowShowBoilingPointVideoTip() {
        if (hasShownBoilingPointVideoTip()) {
            return false;
        }
        if (!homeBaseAllowed()) {
            return false;
        }

        return true;
    }

    public boolean allowShowNewHeatAndVideoTip() {
        if (hasShownNewHeatAndVideoTip()) {
            return false;
        }
        if (!homeBaseAllowed()) {
            return false;
        }

        return true;
    }

    /**
     * Exclusively representing if the videoApp is allowed to be tipped or not based on the business rule
     */
    public boolean allowShowVideoAppTip(){
        // Order matters: a tip that was seen before or a user who is no longer new short-circuits
        // before the gates are consulted.
        if (!seeVideoJustNow) {
            return false;
        }

        if (hasShownVideoAppTip()) { return false;}

        // A user who is not new gets the tip marked as shown without a time stamp, so later calls
        // stop at the hasShown check.
        if (!isNewUser()) { markVideoAppTipShown(false); return false;}

        if (!homeBaseAllowed()) {return false;}

        try {
            String videoGroupName = Group.FROMID_VIDEO;
            CopyOnWriteArrayList<Group> userGroups = GlobalDataCache.getInstance().getDefaultUserData()
                    .getUserGroups();
            // The tip applies only when the user's second group (index 1) is the video group,
            // matched case-insensitively on either id or fromId.
            if (userGroups != null && userGroups.size() >= 2 && userGroups.get(1) != null) {
                Group videoGroup = userGroups.get(1);
                return videoGroupName.equalsIgnoreCase(videoGroup.id) || videoGroupName.equalsIgnoreCase(videoGroup.fromId);
            }
        } catch (NullPointerException npe) {
        }
        // A null anywhere in the cache lookup is caught above and ends here as false.
        return false;
    }

    public void markVideoAppTipShown(boolean realShown) {
        if (realShown) {
            timeMark(TIPS_POS.HomePage);
        }
        mPreference.edit().putInt("tip_video_app", KEY_SHOWN).apply();
    }

    public boolean hasShownVideoAppTip() {
        return mPreference.getInt("tip_video_app", KEY_NONE) == KEY_SHOWN;
    }

    public void markNewHeatAndVideoTipShown(boolean realShown) {
        if (realShown) {
            timeMark(TIPS_POS.HomePage);
        }
        mPreference.edit().putInt("tip_newheat_video", KEY_SHOWN).apply();
    }

    public boolean hasShownNewHeatAndVideoTip() {
        return mPreference.getInt("tip_newheat_video", KEY_NONE) == KEY_SHOWN;
    }

    public void markVideoAndBoilTipShown(boolean realShown) {
        if (realShown) {
            timeMark(TIPS_POS.HomePage);
        }
        mPreference.edit().putInt("tip_video_and_boil", KEY_SHOWN).apply();
    }

    public boolean hasShownVideoAndBoilTip() {
        return mPreference.getInt("tip_video_and_boil", KEY_NONE) == KEY_SHOWN;
    }

    public void markBoilingPointVideoTipShown(boolean realShown) {
        if (realShown) {
            timeMark(TIPS_POS.HomePage);
        }
        mPreference.edit().putInt("tip_boiling_point_video_app", KEY_SHOWN).apply();
    }

    public boolean hasShownBoilingPointVideoTip() {
        return mPreference.getInt("tip_boiling_point_video_app", KEY_NONE) == KEY_SHOWN;
    }

    public void markNewUserMustCallAPITime(long timeInMS) {
        // Sets the reference time for isNewUser's 72-hour window.
        mPreference.edit().putLong("guest_login_time", timeInMS).apply();
    }

    public final boolean isNewUser() {
        // Once the experienced flag is stored, the user stays not-new and the login time is no
        // longer read.
        int flag = mPreference.getInt("experienced_user", KEY_NONE);
        if (flag != KEY_NONE) {
            return false;
        }

        long current = System.currentTimeMillis();
        long loginTime = mPreference.getLong("guest_login_time", 0);
        //Q: userTypeManager情报未到，这种情况会不会发生，然后这里就没有call api然后mark了时间?
        if (loginTime == 0L) {
            markNotNewUserAnymore();
            return false;
        }
        // The limit is 72*60*60*1000 = 259200000 ms, which still fits in an int. A login 73 hours
        // ago exceeds it and flips the user to experienced.
        if ((current - loginTime) > 72 * 60 * 60 * 1000) {
            //more than 72hrs since the guest login time
            //mark this user as an experienced one
            markNotNewUserAnymore();
            return false;
        }
        return true;
    }

    /**
     * Mark this user as an already experienced one so that it never show up next time
     */
    public final void markNotNewUserAnymore() {
        mPreference.edit().putInt("experienced_user", KEY_SHOWN).apply();
    }

    public final boolean isGuestUser() {
        return GlobalDataCache.getInstance().getActiveAccount().isGuestAccount();
    }

    public final int getAppRunTimes() {
        return FtueManager.getInstance().getAppRunTimes();
    }

    public boolean isRegularUser() {
        // Non-guests are always regular, and guests only after more than one app run. Run count 1
        // gives false and 2 gives true.
        return isGuestUser() ? (getAppRunTimes() <= 1 ? false : true) : true;
    }

    public void setSlideIsShowing(boolean isShowing) {
        this.slideIsShowing = isShowing;
    }

    public boolean hasShownSearchTip() {
        // Compares with >= 1 rather than KEY_SHOWN, so any positive stored value counts as shown.
        return mPreference.getInt("tip_search", KEY_NONE) >= 1;
    }

    public boolean allowShowFloatingAds() {
        // Floating ads, push and message popups check only the interval, not whether another tip
        // is showing.
        return timeAllowed(TIPS_POS.HomePage) ? true : false;
    }

    public boolean allowShowNewsFloatingAds() {
        return timeAllowed(TIPS_POS.NewsActivity);
    }

    public void markShowNewsFloatingAds() {
        timeMark(TIPS_POS.NewsActivity);
    }

    public boolean allowShowPushPopup() {
        return timeAllowed(TIPS_POS.HomePage);
    }

    public void markPushPopup() {
        timeMark(TIPS_POS.HomePage);
    }

    public boolean allowShowMessageUpdatePopup() {
        return timeAllowed(TIPS_POS.HomePage);
    }

    public void markMessageUpdatePopup() {
        timeMark(TIPS_POS.HomePage);
    }

    public void timeMarkForHomeActivity() {
        timeMark(TIPS_POS.HomePage);
    }

    public boolean allowShownFavoritesListTip() {
        return mPreference.getInt("favorites_list", KEY_NONE) == KEY_NONE;
    }

    public void setFavoritesListTipShown() {
        mPreference.edit().putInt("favorites_list", KEY_SHOWN).apply();
    }

    public boolean hasShownVideoDoubleClickForwardTip() {
        return mPreference.getInt("tip_double_click_forward", KEY_NONE) == KEY_SHOWN;
    }

    public void markShowVideoDoubleClickForward(boolean realShown) {
        if (realShown) {
            timeMark(TIPS_POS.HomePage);
        }
        mPreference.edit().putInt("tip_double_click_forward", KEY_SHOWN).apply();
    }

    public boolean allowAddGroupTip() {
        return false;
    }

    public boolean allowShownUserFollowing() {
        return false;
    }

    /**
     * Follow + Following 提示
     */
    public boolean isUserFollowingShown() {
        return mPreference.getInt("user_following_hint", KEY_NONE) == KEY_SHOWN;
    }

    /**
     * Follow + Following 提示
     */
    public void setShownUserFollowing() {
        mPreference.edit().putInt("user_following_hint", KEY_SHOWN).apply();
    }

    /**
     * First follow success
     */
    public void setFollowingFirstFriend() {
        mPreference.edit().putInt("user_first_following", KEY_SHOWN).apply();
    }


    public final boolean noTipsShowing(TIPS_POS pos) {
        if (pos == TIPS_POS.HomePage) {
            return !isAnyShowingHome;
        } else if (pos == TIPS_POS.NewsActivity) {
            return !isAnyShowingNews;
        }
        return true;
    }

    public void setHomeTipShowing(boolean showing) {
        isAnyShowingHome = showing;
    }

    public void markShowUserProfileBubble(boolean realShown) {
        if (realShown) {
            timeMark(TIPS_POS.HomePage);
        }
        mPreference.edit().putInt("user_profile_bubble", KEY_SHOWN).apply();
    }

    public boolean hasShownUserProfileBubble() {
        return mPreference.getInt("user_profile_bubble", KEY_NONE) == KEY_SHOWN;
    }

    public void markShowNewsActivityNsGuide(boolean realShown) {
        if (realShown) {
            // Stamps the home-page time, not the news-activity time, so it holds off home tips.
            timeMark(TIPS_POS.HomePage);
        }
        mPreference.edit().putInt("guide_news_activity_ns", KEY_SHOWN).apply();
    }

    public boolean hasShownNewsActivityNsGuide() {
        return mPreference.getInt("guide_news_activity_ns", KEY_NONE) == KEY_SHOWN;

    }

    /*---start--for insight and ai tip*/

    public void setInsightChannelTip() {
        mPreference.edit().putInt("insight_channel_tip", KEY_SHOWN).apply();
    }

    public boolean allowShowInsightTip() {
        return mPreference.getInt("insight_channel_tip", KEY_NONE) == KEY_NONE;
    }

    //tip shows at most three times, never twice on the same day
    public void setTopBarAiTipCount() {
        // Reads 0 when the key is absent, so the first call stores 1.
        int count = mPreference.getInt("ai_tip_show_count", KEY_NONE);
        mPreference.edit()
                .putInt("ai_tip_show_count", ++count)
                .apply();
    }

    public void setTopBarAiTipLaunchDate() {
        mPreference.edit().putString("ai_tip_launch_date", getTodayDate()).apply();
    }

    public boolean allowTopBarShowAiTip() {
        int count = mPreference.getInt("ai_tip_show_count", KEY_NONE);
        String launchDate = mPreference.getString("ai_tip_launch_date", "");
        // Blocked once three displays are counted or the stored launch date equals today's string.
        return count >= 3 || launchDate.equals(getTodayDate()) ? false : true;
    }

    public final String getTodayDate() {
        // The date is the yyyy-MM-dd string in the default time zone, so "today" is the device's
        // local calendar day.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return sdf.format(new Date());
    }

    public void setInsightMessageLastTime(long time) {
        mPreference.edit().putLong("insight_message_last_time", time).apply();
    }

    public Long getInsightMessageLastTime() {
        // Returns 0, boxed, when no time was ever stored.
        return mPreference.getLong("insight_message_last_time", 0);
    }

    public void setInsightPopupLastTime(long time) {
        mPreference.edit().putLong("insight_popup_last_time", time).apply();
    }

    public Long getInsightPopupLastTime() {
        return mPreference.getLong("insight_popup_last_time", 0);
    }
    /*---end--for insight and ai tip*/

    private static final int KEY_NONE = 0;
    /**
     * KEY_NONE is also the default passed to getInt, so an absent key reads as not shown.
     */
    private static final int KEY_SHOWN = 1;

    /**
     * Kept in memory only, so the interval gates reset when the process restarts.
     */
    public volatile long mLastNewsActivityTime;
    public volatile long mLastHomePageTime;

    public void markAddGroupTipShown() {
        mPreference.edit().putInt("tip_add_group", KEY_SHOWN).apply();
    }
}
