/*
 * Throttles recurring operations by storing, per operation tag, the wall-clock time of its last
 * run in the private "hipu" preferences and comparing the elapsed time with that operation's
 * threshold. Callers ask checkNeedUpdate or checkIndividualChannelNeedUpdate whether a run is due,
 * then call saveLastOperationTime or saveIndividualChannelNeedUpdate after running, because the
 * checks only record a time when none is stored yet. A stored 0 and an absent key read the same,
 * so resetOperationTimeStamp and clearAllRecords make the next check behave as a first run.
 */
package com.wellatro.news.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.HipuAccount;

public class RefreshControlUtil {

    private final static String kHIPU_PREFERENCE = "hipu";

    /**
     * Login and user-following use their own checks, while popular news ignores firstTimeUpdate,
     * so its very first check only starts the clock and returns false.
     */
    public static boolean checkNeedUpdate(OPERATION type, boolean firstTimeUpdate) {

        if (type == OPERATION.LOGIN) {
            return checkNeedLogin();
        } else if (type == OPERATION.POPULAR_NEWS) {
            return checkThreshold(type, false);
        } else if (type == OPERATION.REFRESH_USER_FOLLOWING) {
            return checkRefreshUserFollowing();
        } else {
            return checkThreshold(type, firstTimeUpdate);
        }
    }

    public static void saveLastOperationTime(OPERATION type) {
        saveToPreference(type.tag);
    }

    /**
     * Keys each channel separately, so cid "tech" gives the tag "tech_last_channel_news" and every
     * channel has its own one-hour clock; the first check stores the current time and returns
     * isfirstUpdate.
     */
    public static boolean checkIndividualChannelNeedUpdate(String cid, boolean isfirstUpdate) {
        String tag = cid + "_" + OPERATION.INDIVIDUAL_CHANNEL.tag;
        long lastTime = readFromPreference(tag);
        if (lastTime == 0) {
            saveToPreference(tag);
            return isfirstUpdate;
        }
        return System.currentTimeMillis() - lastTime > OPERATION.INDIVIDUAL_CHANNEL.threshold;
    }

    public static void saveIndividualChannelNeedUpdate(String cid) {
        String tag = cid + "_" + OPERATION.INDIVIDUAL_CHANNEL.tag;
        saveToPreference(tag);

    }

    /**
     * Wipes every stored timestamp in this preference file, then writes explicit zeros for four
     * keys; zero reads the same as missing, so each later check takes its first-run path.
     */
    public static void clearAllRecords() {
        SharedPreferences.Editor editor = CommonBusinessModule.getInstance().getApplication().getSharedPreferences(kHIPU_PREFERENCE, Context.MODE_PRIVATE).edit();
        editor.clear();
        editor.putLong("last_login", 0);
        editor.putLong("last_user_channel_list", 0);
        editor.putLong("last_popular_news", 0);
        editor.putLong("last_favorite_update", 0);
        editor.apply();
    }

    public static void saveToPreference(String tag) {
        SharedPreferences.Editor editor =
                CommonBusinessModule.getInstance().getApplication().getSharedPreferences(kHIPU_PREFERENCE, Context.MODE_PRIVATE).edit();
        editor.putLong(tag, System.currentTimeMillis());
        editor.apply();
    }

    public static void saveToPreference(String tag, long time) {
        SharedPreferences.Editor editor =
                CommonBusinessModule.getInstance().getApplication().getSharedPreferences(kHIPU_PREFERENCE, Context.MODE_PRIVATE).edit();
        editor.putLong(tag, time);
        editor.apply();
    }

    /**
     * Writing 0 instead of removing the key still makes the next checkThreshold store the current
     * time and return its firstTimeUpdate argument.
     */
    public static void resetOperationTimeStamp(OPERATION type) {
        saveToPreference(type.tag, 0);
    }

    /**
     * Returns true only when strictly more than the threshold has passed: for GROUP_LIST (4 h =
     * 14,400,000 ms), a run 5 h ago gives 18,000,000 > 14,400,000 and true, while exactly 4 h
     * gives false. Once a time exists it is never updated here, so the caller must save after
     * running or the operation stays due.
     */
    public static boolean checkThreshold(OPERATION type, boolean firstTimeUpdate) {
        String tag = type.tag;
        long threshold = type.threshold;
        long lastTime = readFromPreference(tag);
        if (lastTime == 0) {
            saveToPreference(tag);
            return firstTimeUpdate;
        }
        return System.currentTimeMillis() - lastTime > threshold;
    }

    /**
     * A missing key yields 0, which the checks treat as never run.
     */
    public static long readFromPreference(String tag) {
        SharedPreferences sharedPreferences = CommonBusinessModule.getInstance().getApplication().getSharedPreferences(kHIPU_PREFERENCE, Context.MODE_PRIVATE);
        return sharedPreferences.getLong(tag, 0);
    }

    /**
     * Login is due at once without an active account, with a negative user id, or with a null
     * cookie or one shorter than three characters; otherwise the 30-day LOGIN threshold decides,
     * and the first check only starts the clock.
     */
    public static boolean checkNeedLogin() {
        HipuAccount acount = GlobalDataCache.getInstance().getActiveAccount();
        if (acount == null || acount.userid < 0) {
            return true;
        }
        String cookie = GlobalDataCache.getInstance().getCookie();
        if (cookie == null || cookie.length() < 3) {
            return true;
        }
        return checkThreshold(RefreshControlUtil.OPERATION.LOGIN, false);
    }

    /**
     * Unlike checkThreshold, an absent time returns true without storing anything, so following is
     * refreshed on every check until saveLastOperationTime records a run.
     */
    public static boolean checkRefreshUserFollowing() {
        String tag = OPERATION.REFRESH_USER_FOLLOWING.tag;
        long threshold = OPERATION.REFRESH_USER_FOLLOWING.threshold;
        long lastTime = readFromPreference(tag);
        if (lastTime == 0) {
            return true;
        }
        return System.currentTimeMillis() - lastTime > threshold;
    }

    /**
     * Each constant pairs a preference key with a minimum interval in milliseconds; tags must stay
     * distinct because all of them share one preference file and one tag would share one
     * timestamp.
     */
    public enum OPERATION {
        /**
         * LOGIN multiplies in long because 30 days is 2,592,000,000 ms, above the int maximum of
         * 2,147,483,647; the other products use int arithmetic and fit, the largest being 7 days
         * at 604,800,000 ms.
         */
        LOGIN("last_login", 1000L * 3600 * 24 * 30), // login
        GROUP_LIST("last_user_channel_list", 1000 * 3600 * 4), // channel list
        CHECK_UPDATE("last_check_update", 1000 * 3600 * 24 * 2), // check client update, two days
        CACULATE_CACHE("caculate_cache_size", 1000 * 60 * 15), // time interval for caculate cache image size
        POPULAR_NEWS("last_popular_news", 1000 * 3600), // popular news
        FAVORITE_LIST("last_favorite_list", 1000 * 3600 * 2), // favorite list
        POPULAR_NEWS_CACHE("cache_popular_news", 1000 * 3600 * 24 * 2),
        HOT_NEWS("last_hot_news", 1000 * 3600), // hot news
        POPULAR_CHANNELS("last_popular_channels", 1000 * 3600 * 24 * 3), // hot channel list
        CLEAR_IMAGE_CACHE("clear_image_cache", 1000 * 3600 * 12), // image cache
        HTML_TEMPLATE_UPDATE("html_template_update", 1000 * 3600 * 24 * 2), // html template, etc
        REPORT_LOCATION("report_location", 1000 * 3600 * 24 * 7), // report location
        BIND_XIAOMI_PUSH_TOKEN("bind_push_token", 1000 * 60 * 6), // bind push token
        EXECUTE_PENDING_OPERATION("execute_pending_op", 1000 * 60), // pending operation
        RETRY_FAILED_REQUEST("retry_failed_request", 1000 * 60), // retry last failed request
        AD_APP_INSTALL_CHECK("app_install_check", 1000 * 60 * 60 * 2), // check app install in the ad
        CHN_LIST_UPDATE("chn_list_update", 1000 * 60 * 60),
        FETCH_MESSAGE_LIST("fetch_message_list", 1000 * 60 * 20),
        BIND_UMENG_PUSH_TOKEN("bind_umeng_push_token", 1000 * 60 * 6),
        BIND_MOBTECH_PUSH_TOKEN("bind_mobtech_push_token", 1000 * 60 * 6),
        EXPLORE_DATA_REFRESH("explore_data_updated", 1000 * 60 * 60), // refresh every hour
        RECV_PUSH("recv_push", 1000 * 60 * 60 * 12), // refresh push
        ABTEST_UPDATE("abtest", 1000 * 60 * 60 * 24), //refresh abtest
        PHONE_NUMBER("pInfo", 1000 * 60 * 60 * 24 * 7), //update the phone number
        WEATHER_ADDR("weather_addr", 1000 * 60 * 60 * 4), // getting weather addr
        CLEAR_HYBRID_REQUEST_CACHE("hybrid_http_cache", 1000 * 60 * 60 * 2), // clear hybrid request cache
        APPX_UPDATED_CONFIG("appx_updated_config", 1000 * 3600 * 3), // refresh the app config
        SEND_APP_LIST("send_app_list", 1000 * 60 * 60 * 24), //refresh installed and uninstalled app list
        REC_APP_LIST("recommend_app_list", 1000 * 60 * 60 * 24), // recommendation app list
        BIND_LOCATION_API("bind_location", 1000 * 60 * 10), // binding location and weather address
        SYNC_SERVER_TIME("sync_server_timestamp", 1000 * 60 * 5), // Sync server time
        INDIVIDUAL_CHANNEL("last_channel_news", 1000 * 60 * 60), // individual channel
        REFRESH_USER_FOLLOWING("refresh_user_following", 1000 * 60 * 60 * 24), // user's following channel or media
        OPPO_ACC_CHECK("check_oppo_acc", 1000 * 60 * 5), // check account active or not
        OPPO_UPDATE_CHECK("check_oppo_update", 1000 * 60), // how frequent we want to check the update finished or not.
        REFRESH_INSTALLED_APPS("refresh_installed_apps", 1000 * 60 * 60 * 24), // refresh installed app list
        HEROES_DATA("heroes_data", 1000 * 60 * 60 * 24), //refresh hero data
        THIRD_SERVICE("third_service", 1000 * 60 * 60 * 24), // refresh third service
        AB_TEST("ab_test", 1000 * 60 * 60 * 4), // refresh ab test
        OFFLINE_LOG("offline_log", 1000 * 60 * 10); // check condition for offline log

        public final String tag;
        public final long threshold;

        private OPERATION(String tag, long threshold) {
            this.tag = tag;
            this.threshold = threshold;
        }
    }
}
