/*
 * Wraps MobclickAgent event reporting in static helpers that each build a string-to-string
 * parameter map and pass it to logEventWithParams or a sibling sender. Three static flags gate
 * delivery. enabled decides whether the SDK is called, while debugEnabled and sendEnabled must
 * both be true before any logEvent* method does anything, including writing its debug line. init
 * sets enabled and the appContext fallback used for null contexts, and the two setters switch the
 * other flags. putParam cleans each value and drops keys listed in filteredKeys before they reach
 * the map. All shared state lives in plain static fields with no synchronization.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import com.wellatro.news.util.LogUtils;

/**
 * 封装UMAnalytics，打印日志
 */
public class ActionTracker {
    /**
     * enabled only gates the MobclickAgent calls. The logEvent* methods also return early unless
     * debugEnabled and sendEnabled are both true.
     */
    public static boolean enabled;
    /**
     * Starts false by default. Every logEvent* method, as well as reportPause, reportResume,
     * profileSignIn and reportError, returns at once while it stays false.
     */
    public static boolean debugEnabled;
    /**
     * This is the fallback wherever a null Context is passed. It is set by init and stays null
     * until then.
     */
    public static Context appContext;

    /**
     * putParam drops any key in this set, so these keys never reach an event's parameters. Methods
     * that call params.put directly, such as reportHugeStream and reportInvalidImageUrl, bypass
     * this check.
     */
    public static final Collection<String> filteredKeys = new HashSet<>();
    static {
        // Matching uses HashSet.contains, so it is exact and case-sensitive. For example, "docId"
        // is dropped but "docid" would pass through putParam.
        filteredKeys.add("docId");
        filteredKeys.add("itemid");
        filteredKeys.add("impid");

        filteredKeys.add("logmeta");

        filteredKeys.add("groupId");
        filteredKeys.add("groupFromId");

        filteredKeys.add("from_id");

        filteredKeys.add("interestId");

        filteredKeys.add("circle_id");

        filteredKeys.add("chnId");
        filteredKeys.add("channel");

        filteredKeys.add("url");
        filteredKeys.add("PID");
        filteredKeys.add("query");

        filteredKeys.add("srcChnId");
        filteredKeys.add("srcChnName");

        filteredKeys.add("id");

        filteredKeys.add("PT");
        filteredKeys.add("rtype");
        filteredKeys.add("rstype");
    }
    /**
     * Starts false, so every logEvent* method returns without sending or logging until
     * setSendEnabled(true) is called.
     */
    public static boolean sendEnabled = false;

    public static int retryLimit = 2;
    public static int batchSize = 3;

    /**
     * The map is built before the enabled check. A null or empty action leaves it empty, and
     * clickChannel is still sent with no parameters.
     */
    public static void reportClickChannel(Context context, String action) {
        final Context ctx = context != null ? context : appContext;
        HashMap<String, String> params = new HashMap<>();

        putParam(params, "actionSrc", action);

        if (enabled) {
            ActionTracker.logEventWithParams(ctx, "clickChannel", params);
        }
    }

    /**
     * A null params returns before the enabled check, so no event is sent at all.
     */
    public static void reportCloseLivePlugin(Context context, IntentParams params) {
        final Context ctx = context != null ? context : appContext;
        if (params == null) {
            return;
        }

        if (enabled) {
            HashMap<String, String> attributes = new HashMap<>();
            // runTime is bucketed in milliseconds. For example, 90_000 gives "1m ~ 10m" and
            // 1_800_000 gives "30m ~ 1h".
            long duration = params.runTime;
            // Each range includes its lower bound and excludes its upper bound, so exactly 60_000
            // lands in "1m ~ 10m". A negative runTime fails every test and falls through to "1h ~
            // oo".
            if (duration >= 0 && duration < 60_000) {
                attributes.put("duration", "0m ~ 1m");
            } else if (duration >= 60_000 && duration < 600_000) {
                attributes.put("duration", "1m ~ 10m");
            } else if (duration >= 600_000 && duration < 1800_000) {
                attributes.put("duration", "10m ~ 30m");
            } else if (duration >= 1800_000 && duration < 3600_000) {
                attributes.put("duration", "30m ~ 1h");
            } else {
                attributes.put("duration", "1h ~ oo");
            }
            ActionTracker.logEventWithParams(ctx, "close_tv_live_plugin", attributes);
        }
    }

    /**
     * Only actionSrc is attached. If putParam rejects it, deleteNews goes out with an empty map.
     */
    public static void reportDeleteNews(Context context, String action) {
        final Context ctx = context != null ? context : appContext;
        if (enabled) {
            HashMap<String, String> params = new HashMap<>();
            ActionTracker.putParam(params, "actionSrc", action);
            ActionTracker.logEventWithParams(ctx, "deleteNews", params);
        }
    }

    /**
     * 底部tab点击。
     * @param tab 具体tab id。
     */
    public static void reportCardToBottomTab(String tab) {
        // Returns before any params are built. logEventWithParams checks sendEnabled again.
        if (!sendEnabled) {
            return;
        }
        if (enabled) {
            HashMap<String, String> params = new HashMap<>();
            ActionTracker.putParam(params, "tabId", tab);

            // Uses appContext directly, so before init the SDK receives a null context.
            ActionTracker.logEventWithParams(appContext, "cardToBottomTab", params);
        }
    }

    /**
     * 不喜欢事件
     */
    public static void reportUnlikeNews(Context context, String action) {
        final Context ctx = context != null ? context : appContext;
        if (enabled) {
            final HashMap<String, String> params = new HashMap<>();
            ActionTracker.putParam(params, "actionSrc", action);
            // putParam stores Boolean.FALSE as the string "false". reportLikeNews sends the same
            // "likeNews" event with "true".
            ActionTracker.putParam(params, "like", Boolean.FALSE);
            ActionTracker.logEventWithParams(ctx, "likeNews", params);
        }
    }

    /**
     * The action is stored under SplashUiType, not actionSrc. A null or "null" action is dropped,
     * and the event is still sent with no parameters.
     */
    public static void reportSplashInterest(Context context, String action) {
        final Context ctx = context != null ? context : appContext;
        if (enabled) {
            final HashMap<String, String> params = new HashMap<>();
            ActionTracker.putParam(params, "SplashUiType", action);
            ActionTracker.logEventWithParams(ctx, "enter_splash_interest", params);
        }
    }

    /**
     * 文章大图地址过大
     *
     * @param bigUrl 大图地址
     */
    public static void reportLargeImageUrl(String bigUrl, String smallHost) {
        // Both the URL and the host must be non-empty, or nothing is reported.
        if ((TextUtils.isEmpty(bigUrl) || TextUtils.isEmpty(smallHost))) {
            return;
        }
        // Checked after the URL test, so empty inputs return before the flag is read.
        if (!sendEnabled) {
            return;
        }
        if (enabled) {
            final HashMap<String, String> params = new HashMap<>();
            // The URL itself is the parameter key and the host is its value, so each distinct URL
            // becomes its own key. putParam's filtering is not applied here.
            params.put(bigUrl, smallHost);
            ActionTracker.logEventWithParams(appContext, "large_image_url", params);
        }
    }

    /**
     * Because params.put is used directly, a null bigUrl is stored as a null value rather than
     * skipped as putParam would do.
     */
    public static void reportHugeStream(String bigUrl) {
        if (!sendEnabled) {
            return;
        }
        // There is no enabled check here. logEventWithParams still gates the SDK call on enabled.
        final HashMap<String, String> params = new HashMap<>();
        params.put("url", bigUrl);
        ActionTracker.logEventWithParams(appContext, "huge_stream", params);

    }

    /**
     * 收看视频
     *
     * @param action  视频入口
     */
    public static void reportAutoVideoPlay(Context context, String type, String action) {
        // No appContext fallback is applied here, but logEventWithParams substitutes appContext if
        // context is null.
        if (enabled) {
            final HashMap<String, String> params = new HashMap<>();
            // type goes under "from" and action under "actionSrc". Either one can be dropped
            // independently by putParam.
            ActionTracker.putParam(params, "from", type);
            ActionTracker.putParam(params, "actionSrc", action);
            ActionTracker.logEventWithParams(context, "autoVideoPlay", params);
        }
    }

    public static void reportVideoPlayState(String state) {
        // Reads the fallback directly, so this reports against whatever init stored, possibly
        // null.
        final Context context = ActionTracker.appContext;
        if (enabled) {
            final HashMap<String, String> params = new HashMap<>();
            ActionTracker.putParam(params, "play_state", state);
            ActionTracker.logEventWithParams(context, "video_play_state", params);
        }
    }

    /**
     * 无效的图片直链
     *
     * @param bigUrl 图片地址
     */
    public static void reportInvalidImageUrl(String bigUrl) {
        if (!sendEnabled) {
            return;
        }
        if (enabled) {
            final HashMap<String, String> params = new HashMap<>();
            params.put("url", bigUrl);
            ActionTracker.logEventWithParams(appContext, "invalidImageDirectUrl", params);
        }
    }

    /**
     * putParam turns Boolean.TRUE into "true". cancelThumbDown sends "false" under the same key
     * but a different event id.
     */
    public static void reportThumbDown(Context context) {
        final Context ctx = context != null ? context : appContext;
        if (enabled) {
            final HashMap<String, String> parameters = new HashMap<>();
            ActionTracker.putParam(parameters, "down", Boolean.TRUE);
            ActionTracker.logEventWithParams(ctx, "thumb_down_article", parameters);
        }
    }

    public static void cancelThumbDown(Context context) {
        final Context ctx = context != null ? context : appContext;
        if (enabled) {
            final HashMap<String, String> parameters = new HashMap<>();
            ActionTracker.putParam(parameters, "down", Boolean.FALSE);
            ActionTracker.logEventWithParams(ctx, "thumb_down_article_cancel", parameters);
        }
    }

    /**
     * Mirrors the thumb-down pair under the key "up", with thumb_up_article and
     * thumb_up_article_cancel as the two event ids.
     */
    public static void reportThumbUp(Context context) {
        final Context ctx = context != null ? context : appContext;
        if (enabled) {
            final HashMap<String, String> parameters = new HashMap<>();
            ActionTracker.putParam(parameters, "up", Boolean.TRUE);
            ActionTracker.logEventWithParams(ctx, "thumb_up_article", parameters);
        }
    }

    public static void cancelThumbUp(Context context) {
        final Context ctx = context != null ? context : appContext;
        if (enabled) {
            final HashMap<String, String> parameters = new HashMap<>();
            ActionTracker.putParam(parameters, "up", Boolean.FALSE);
            ActionTracker.logEventWithParams(ctx, "thumb_up_article_cancel", parameters);
        }
    }

    /**
     * 点赞
     */
    public static void reportLikeNews(Context context, String action) {
        final Context ctx = context != null ? context : appContext;
        if (enabled) {
            final HashMap<String, String> params = new HashMap<>();
            ActionTracker.putParam(params, "actionSrc", action);
            ActionTracker.putParam(params, "like", Boolean.TRUE);
            ActionTracker.logEventWithParams(ctx, "likeNews", params);
        }
    }

    /**
     * 文章点击事件
     */
    public static void reportClickDoc(Context context, String action) {
        final Context ctx = context != null ? context : appContext;
        if (enabled) {
            // Sends "clickDoc" with actionSrc as its only possible parameter.
            reportActionEvent(ctx, "clickDoc", action);
        }
    }

    /**
     * 分享应用事件
     *
     * @param sharedPlatform 分享平台，如qq、sina等
     */
    public static void reportShare(Context context, String sharedPlatform) {
        final Context ctx = context != null ? context : appContext;
        // Always passes updateDocumentUp as true.
        ActionTracker.reportShareChannel(ctx, sharedPlatform, true);
    }

    /**
     * 用于统计分享渠道
     *
     * @param action           分享渠道
     */
    public static void reportShareChannel(Context context, String action, boolean updateDocumentUp) {
        final Context ctx = context != null ? context : appContext;
        if (enabled) {
            final HashMap<String, String> params = new HashMap<>();
            // reportShareDestination uses the same "destination" key but the event id "share", so
            // the two are counted separately.
            ActionTracker.putParam(params, "destination", action);
            ActionTracker.logEventWithParams(ctx, "share_channel", params);
        }
    }

    /**
     * 用于统计分享渠道
     */
    public static void reportShareDestination(Context context, String sharedPlatform) {
        final Context ctx = context != null ? context : appContext;
        if (enabled) {
            final HashMap<String, String> params = new HashMap<>();
            ActionTracker.putParam(params, "destination", sharedPlatform);
            ActionTracker.logEventWithParams(ctx, "share", params);
        }
    }

    public static void reportExploreTab(String eventName) {
        final Context context = ActionTracker.appContext;
        if (enabled) {
            final HashMap<String, String> params = new HashMap<>();
            ActionTracker.putParam(params, "page", eventName);
            ActionTracker.logEventWithParams(context, "exploreTab", params);
        }
    }

    /**
     * Goes through logEvent, which sends only the event id with no parameter map.
     */
    public static void reportLivePluginOpen(Context context, IntentParams arguments) {
        final Context ctx = context != null ? context : appContext;
        if (enabled) {
            ActionTracker.logEvent(ctx, "open_tv_live_plugin");
        }
    }

    /**
     * Each value is checked on its own, so a login with a null from still sends loginType, and
     * vice versa.
     */
    public static void reportLogin(Context context, String loginType, String from) {
        final Context ctx = context != null ? context : appContext;
        if (enabled) {
            final HashMap<String, String> params = new HashMap<>();
            ActionTracker.putParam(params, "from", from);
            ActionTracker.putParam(params, "loginType", loginType);
            ActionTracker.logEventWithParams(ctx, "login", params);
        }
    }

    /**
     * Any of the four values that is null, empty or "null" is omitted, and the event is sent with
     * whatever remains.
     */
    public static void reportJiguangLoginAuth(String function, String code, String operator, String from) {
        final Context context = ActionTracker.appContext;
        if (enabled) {
            final HashMap<String, String> params = new HashMap<>();
            ActionTracker.putParam(params, "function", function);
            ActionTracker.putParam(params, "code", code);
            ActionTracker.putParam(params, "operator", operator);
            ActionTracker.putParam(params, "from", from);
            ActionTracker.logEventWithParams(context, "jiguang_login_auth", params);
        }
    }


    /**
     * Until this is called with true, every logEvent* method and every report method that checks
     * sendEnabled returns without effect.
     */
    public static void setSendEnabled(boolean enableSend) {
        sendEnabled = enableSend;
    }

    /**
     * Gates the lifecycle, sign-in and error methods as well as every logEvent* method.
     */
    public static void setDebugEnabled(boolean enable) {
        debugEnabled = enable;
    }


    /**
     * Call this before reporting. Until then enabled is false and appContext is null, so null
     * contexts have no fallback.
     */
    public static void init(boolean trackerEnabled, Context context) {
        // Calling init again replaces both values, so a later call with a different context
        // changes the fallback for all methods.
        enabled = trackerEnabled;
        appContext = context;
    }


    /**
     * Reports only the SDK flag. A true result does not mean events get through, since
     * debugEnabled and sendEnabled are not checked.
     */
    public static boolean isEnabled() {
        return enabled;
    }


    /**
     * Both debugEnabled and sendEnabled must be true before anything happens. With enabled false,
     * only the debug line is written.
     */
    public static void logEvent(Context context, String eventId) {
        if (!debugEnabled) {
            return;
        }
        if (!sendEnabled) {
            return;
        }
        // The null-context fallback is resolved only after both flag checks pass.
        final Context ctx = context != null ? context : appContext;
        if (enabled) {
            MobclickAgent.onEvent(ctx, eventId);
        }
        // Written even when enabled is false, so a debug run with the SDK off still prints each
        // event id.
        LogUtils.d("ReportProxy", "logEvent = " + eventId);
    }

    public static void logEventWithValue(Context context, String eventId, int value) {
        if (!debugEnabled) {
            return;
        }
        if (!sendEnabled) {
            return;
        }
        final Context ctx = context != null ? context : appContext;
        if (enabled) {
            // Sends the numeric value with no attribute map.
            MobclickAgent.onEventValue(ctx, eventId, null, value);
        }
        LogUtils.d("ReportProxy", "logEvent = " + eventId);
    }

    /**
     * A null or rejected actionSrc leaves the map empty, and the event is still sent without
     * parameters.
     */
    public static void reportActionEvent(Context context, String eventId, String actionSrc) {
        final Context ctx = context != null ? context : appContext;
        if (enabled) {
            final HashMap<String, String> params = new HashMap<>();
            ActionTracker.putParam(params, "actionSrc", actionSrc);
            logEventWithParams(ctx, eventId, params);
        }
    }

    /**
     * Each ContentValues entry passes through putParam, so null values and filteredKeys are
     * dropped. An entry keyed "actionSrc" overwrites the actionSrc set above.
     */
    public static void reportActionWithValues(Context context, String eventId, String actionSrc, ContentValues params2) {
        final Context ctx = context != null ? context : appContext;
        if (enabled) {
            final HashMap<String, String> params = new HashMap<>();
            ActionTracker.putParam(params, "actionSrc", actionSrc);
            if (params2 != null) {
                // Non-string values are stored through String.valueOf, so an Integer 5 becomes "5"
                // and a Boolean becomes "true" or "false".
                Set<Map.Entry<String, Object>> entries = params2.valueSet();
                for (Map.Entry<String, Object> entry : entries) {
                    Object value = entry.getValue();
                    ActionTracker.putParam(params, entry.getKey(), value);
                }
            }
            ActionTracker.logEventWithParams(ctx, eventId, params);
        }
    }

    /**
     * parameters must not be null, because it is printed with toString() once the flags pass.
     */
    public static void logEventWithParams(Context context, String eventId, HashMap<String, String> parameters) {
        if (!debugEnabled) {
            return;
        }
        if (!sendEnabled) {
            return;
        }
        // At this point debugEnabled and sendEnabled are both true. A null context becomes
        // appContext, which is itself null before init.
        final Context ctx = context != null ? context : appContext;
        if (enabled) {
            MobclickAgent.onEvent(ctx, eventId, parameters);
        }
        LogUtils.d("ReportProxy", "logEvent = " + eventId + ",parameters = " + parameters.toString());
    }

    public static void logEventWithParamsValue(Context context, String eventId, HashMap<String, String> parameters, int value) {
        if (!debugEnabled) {
            return;
        }
        if (!sendEnabled) {
            return;
        }
        // parameters is passed on as given, without putParam filtering, and the debug line omits
        // them.
        final Context ctx = context != null ? context : appContext;
        if (enabled) {
            MobclickAgent.onEventValue(ctx, eventId, parameters, value);
        }
        LogUtils.d("ReportProxy", "logEvent = " + eventId);
    }


    public static void logEventWithKeyValue(Context context, String eventId, String key, String value) {
        if (!debugEnabled) {
            return;
        }
        if (!sendEnabled) {
            return;
        }
        final Context ctx = context != null ? context : appContext;
        // The map is built before the enabled check, and key and value go in unfiltered, so
        // filteredKeys does not apply here.
        Map<String, String> keyValueMap = new HashMap<>();
        keyValueMap.put(key, value);
        if (enabled) {
            MobclickAgent.onEvent(ctx, eventId, keyValueMap);
        }
        LogUtils.d("ReportProxy", "logEvent = " + eventId);
    }

    /**
     * The lifecycle, sign-in and error methods check only debugEnabled and enabled. sendEnabled
     * does not gate them.
     */
    public static void reportPause(Context context) {
        // context is passed through as given, with no appContext fallback.
        if (!debugEnabled) {
            return;
        }

        if (enabled) {
            MobclickAgent.onPause(context);
        }
    }

    /**
     * oauthId is forwarded unchanged, and only debugEnabled and enabled are checked.
     */
    public static void profileSignIn(String oauthId) {
        if (!debugEnabled) {
            return;
        }
        if (enabled) {
            MobclickAgent.onProfileSignIn(oauthId);
        }
    }

    /**
     * Like reportPause, this applies no fallback for a null context.
     */
    public static void reportResume(Context context) {
        if (!debugEnabled) {
            return;
        }
        if (enabled) {
            MobclickAgent.onResume(context);
        }
    }

    /**
     * Skips null values, empty keys, values whose string form is empty or "null" in any case, and
     * keys in filteredKeys. Otherwise it stores String.valueOf(value), so Boolean.TRUE becomes
     * "true". An existing key is overwritten.
     */
    public static void putParam(HashMap<String, String> param, String key, Object value) {
        // param must be non-null, since it is written without a check. A null value or an empty
        // key returns first.
        if (value == null || TextUtils.isEmpty(key)) {
            return;
        }

        // The string form is tested, so "" and "NULL" are both rejected while 0 is kept as "0".
        String valueStr = String.valueOf(value);
        if (TextUtils.isEmpty(valueStr) || "null".equalsIgnoreCase(valueStr)) {
            return;
        }

        // Runs after the value checks, but every check only returns, so the order does not change
        // which entries survive.
        if (filteredKeys.contains(key)) {
            return;
        }

        param.put(key, valueStr);
    }

    /**
     * 错误上报
     *
     * @param throwable 错误
     */
    public static void reportError(Throwable throwable) {
        // Takes no context argument and always reports against appContext.
        if (!debugEnabled) {
            return;
        }
        if (enabled) {
            MobclickAgent.reportError(appContext, throwable);
        }
    }
}
