/*
 * Routes app analytics events to the Umeng MobclickAgent SDK behind three static switches set by
 * callers. init stores the fallback Context and whether Umeng is used, and umengInit opens the
 * gate that every SDK call checks first. setReportUmengIfForground must also be true before any
 * event is sent. The report* helpers build a parameter map with putParamsIntoMap, which drops
 * empty values and blocklisted keys, then pass it to logEvent(Context, String, Map), where the
 * gates are checked again and a null Context becomes the stored one. Lifecycle, profile sign-in
 * and error calls skip the foreground switch but still need umengInit(true).
 */
package com.wellatro.report;

import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;
import com.wellatro.news.util.LogUtils;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ReportProxy {
	/**
	 * Parameter names that putParamsIntoMap drops. The filter applies only to maps built through
	 * that method, so keys put directly (as in reportHugeStream's "url") are still sent.
	 */
	public final static Collection<String> paramsDoNoSentToUmeng = new HashSet<>();
	public static int PLATFORM_UMENG;
	public static int PLATFORM_BOTH;

	static {
		paramsDoNoSentToUmeng.add("docId");
		paramsDoNoSentToUmeng.add("itemid");
		paramsDoNoSentToUmeng.add("impid");
		paramsDoNoSentToUmeng.add("logmeta");
		paramsDoNoSentToUmeng.add("groupId");
		paramsDoNoSentToUmeng.add("groupFromId");
		paramsDoNoSentToUmeng.add("from_id");
		paramsDoNoSentToUmeng.add("interestId");
		paramsDoNoSentToUmeng.add("circle_id");
		paramsDoNoSentToUmeng.add("chnId");
		paramsDoNoSentToUmeng.add("channel");
		paramsDoNoSentToUmeng.add("url");
		paramsDoNoSentToUmeng.add("PID");
		paramsDoNoSentToUmeng.add("query");
		paramsDoNoSentToUmeng.add("srcChnId");
		paramsDoNoSentToUmeng.add("srcChnName");
		paramsDoNoSentToUmeng.add("id");
		paramsDoNoSentToUmeng.add("PT");
		paramsDoNoSentToUmeng.add("rtype");
		paramsDoNoSentToUmeng.add("rstype");
		PLATFORM_UMENG = 2;
		PLATFORM_BOTH = 3;
	}

    /**
     * Fallback used whenever a caller passes a null Context. It stays null until init runs, and
     * until then the fallback is itself null.
     */
    public static Context sAppContext;
    public static boolean sReportUseUmeng;
	/**
	 * Master gate: while it is false, every path here returns before reaching a MobclickAgent
	 * call.
	 */
	public static boolean sInitUmeng = false;
	/**
	 * Second gate, for events only; onResume, onPause, onProfileSignIn and reportError do not
	 * check it.
	 */
	public static boolean sReportUmengIfForground = false;

	/**
	 * Only stores the values; nothing reaches the SDK until umengInit(true) has also been called.
	 */
	public static void init(boolean reportUseUmeng, Context context){
        sAppContext = context;
        sReportUseUmeng = reportUseUmeng;
    }

    public static void umengInit(boolean init){
        sInitUmeng = init;
    }

    public static void setReportUmengIfForground(boolean reportForground){
        sReportUmengIfForground = reportForground;
    }

    /**
     * Passes the caller's Context unchanged, with no fallback to sAppContext, unlike the event
     * methods.
     */
    public static void onResume(Context context){
		if (!sInitUmeng) {
			return;
		}
		if (sReportUseUmeng) {
			MobclickAgent.onResume(context);
		}
	}

	public static void onPause(Context context){
        if (!sInitUmeng) {
            return;
        }
		if (sReportUseUmeng) {
			MobclickAgent.onPause(context);
		}
    }

	public static void onProfileSignIn(String userId) {
		if (!sInitUmeng) {
			return;
		}
        if (sReportUseUmeng) {
            MobclickAgent.onProfileSignIn(userId);
        }
    }

	public static void logEvent(Context context, String event) {
		if (!sInitUmeng) {
			return;
		}
		// Checked after the init gate, so both flags must be true. sReportUseUmeng then decides
		// only whether the SDK is called; the debug log still runs.
		if(!sReportUmengIfForground){
			return;
		}
		Context reportContext = context;
		if (reportContext == null) {
			reportContext = sAppContext;
		}
		if (sReportUseUmeng) {
			MobclickAgent.onEvent(reportContext, event);
		}
		LogUtils.d("ReportProxy", "logEvent = " + event);
    }

    /**
     * Sends duration as the event's numeric value, with no attribute map.
     */
    public static void logEvent(Context context, String event, int duration) {
        if (!sInitUmeng) {
            return;
        }
		if(!sReportUmengIfForground){
			return;
		}
        Context reportContext = context;
        if (reportContext == null) {
            reportContext = sAppContext;
        }
		if (sReportUseUmeng) {
			MobclickAgent.onEventValue(reportContext, event, null, duration);
		}
		LogUtils.d("ReportProxy", "logEvent = " + event);
    }

    /**
     * This foreground check repeats the one in logEvent.
     */
    public static void reportHugeStream(String smallImageUrl) {
		if(!sReportUmengIfForground){
			return;
		}
        HashMap<String, String> map = new HashMap();
        // Put directly rather than through putParamsIntoMap, so the blocklist does not remove
        // "url".
        map.put("url", smallImageUrl);
        ReportProxy.logEvent(sAppContext, "huge_stream", map);
    }

    public static void reportThumbUpDoc(Context context) {
		Context reportContext = context;
		if (reportContext == null) {
			reportContext = sAppContext;
		}
		// This check only avoids building the map; logEvent checks sReportUseUmeng again, along
		// with the init and foreground gates.
		if (sReportUseUmeng) {
			HashMap<String, String> map = new HashMap();
			// The Boolean is turned into the string "true" by String.valueOf inside
			// putParamsIntoMap.
			putParamsIntoMap(map, "up", true);
			logEvent(reportContext, "thumb_up_article", map);
		}
    }

    public static void reportThumbUpDocCancel(Context context) {
		Context reportContext = context;
		if (reportContext == null) {
			reportContext = sAppContext;
		}
		if (sReportUseUmeng) {
			HashMap<String, String> map = new HashMap();
			putParamsIntoMap(map, "up", false);
			logEvent(reportContext, "thumb_up_article_cancel", map);
		}
    }

    public static void reportThumbDownDoc(Context context) {
        Context reportContext = context;
        if (reportContext == null) {
            reportContext = sAppContext;
        }
		if (sReportUseUmeng) {
			HashMap<String, String> map = new HashMap();
			putParamsIntoMap(map, "down", true);
			logEvent(reportContext, "thumb_down_article", map);
		}
    }

    public static void reportThumbDownDocCancel(Context context) {
        Context reportContext = context;
        if (reportContext == null) {
            reportContext = sAppContext;
        }
		if (sReportUseUmeng) {
			HashMap<String, String> map = new HashMap();
			putParamsIntoMap(map, "down", false);
			logEvent(reportContext, "thumb_down_article_cancel", map);
		}
    }

    public static void reportEnterSplashInterest(Context context, String UiType) {
        Context reportContext = context;
        if (reportContext == null) {
            reportContext = sAppContext;
        }
		if (sReportUseUmeng) {
			HashMap<String, String> map = new HashMap();
			putParamsIntoMap(map, "SplashUiType", UiType);
			logEvent(reportContext, "enter_splash_interest", map);
		}
    }

    public static void reportDeleteDoc(Context context, String actionSrc) {
        Context reportContext = context;
        if (reportContext == null) {
            reportContext = sAppContext;
        }
		if (sReportUseUmeng) {
			HashMap<String, String> map = new HashMap();
			putParamsIntoMap(map, "actionSrc", actionSrc);
			logEvent(reportContext, "deleteNews", map);
		}
    }

    public static void reportLoginEvent(Context context, String loginType, String from) {
        Context reportContext = context;
        if (reportContext == null) {
            reportContext = sAppContext;
        }
		if (sReportUseUmeng) {
			HashMap<String, String> map = new HashMap<String, String>();
			// Null or empty values are skipped, so the map can reach logEvent with one key or
			// none.
			putParamsIntoMap(map, "from", from);
			putParamsIntoMap(map, "loginType", loginType);
			logEvent(reportContext, "login", map);
		}
    }

    public static void reportJiGuangAuthEvent(String function, String code, String operator, String from) {
        // No Context parameter exists here, so the stored application Context is always used.
        Context reportContext = sAppContext;
		if (sReportUseUmeng) {
			HashMap<String, String> map = new HashMap<String, String>();
			ReportProxy.putParamsIntoMap(map, "function", function);
			ReportProxy.putParamsIntoMap(map, "code", code);
			ReportProxy.putParamsIntoMap(map, "operator", operator);
			ReportProxy.putParamsIntoMap(map, "from", from);
			ReportProxy.logEvent(reportContext, "jiguang_login_auth", map);
		}
    }

	public static void reportCLickBottomEvent(String page) {
		Context reportContext = sAppContext;
		if (sReportUseUmeng) {
			HashMap<String, String> map = new HashMap();
			putParamsIntoMap(map, "page", page);
			logEvent(reportContext, "exploreTab", map);
		}
	}

	public static void reportLikeDoc(Context context, String actionSrc) {
        Context reportContext = context;
        if (reportContext == null) {
            reportContext = sAppContext;
        }
		if (sReportUseUmeng) {
			HashMap<String, String> map = new HashMap();
			putParamsIntoMap(map, "actionSrc", actionSrc);
			// Likes and dislikes share the event name "likeNews" and are told apart only by this
			// "like" value of true or false.
			putParamsIntoMap(map, "like", true);
			logEvent(reportContext, "likeNews", map);
		}
    }

	public static void reportDislikeDoc(Context context, String actionSrc) {
        Context reportContext = context;
        if (reportContext == null) {
            reportContext = sAppContext;
        }
		if (sReportUseUmeng) {
			HashMap<String, String> map = new HashMap();
			putParamsIntoMap(map, "actionSrc", actionSrc);
			putParamsIntoMap(map, "like", false);
			logEvent(reportContext, "likeNews", map);
		}
    }

    public static void reportShareDoc(Context context, String destination) {
        Context reportContext = context;
        if (reportContext == null) {
            reportContext = sAppContext;
        }
		if (sReportUseUmeng) {
			HashMap<String, String> map = new HashMap();
			putParamsIntoMap(map, "destination", destination);
			logEvent(reportContext, "share", map);
		}
    }

	public static void reportShareChannel(Context context, String destination) {
		Context reportContext = context;
		if (reportContext == null) {
			reportContext = sAppContext;
		}
		// Delegates with byUser set to true; the null Context is resolved here and again in the
		// overload.
		reportShareChannel(reportContext, destination, true);
	}

	public static void reportShareChannel(Context context, String destination, boolean byUser) {
		Context reportContext = context;
		if (reportContext == null) {
			reportContext = sAppContext;
		}
		if (sReportUseUmeng) {
			HashMap<String, String> map = new HashMap();
			putParamsIntoMap(map, "destination", destination);
			logEvent(reportContext, "share_channel", map);
		}
	}

	public static void reportListChannelNews(Context context, String actionSrc) {
        Context reportContext = context;
        if (reportContext == null) {
            reportContext = sAppContext;
        }
		HashMap<String, String> map = new HashMap();
		putParamsIntoMap(map, "actionSrc", actionSrc);
		if (sReportUseUmeng) {
			logEvent(reportContext, "clickChannel", map);
		}
	}

	public static void reportVideoPlayState(String playState){
        Context reportContext = sAppContext;
		if (sReportUseUmeng) {
			HashMap<String, String> map = new HashMap();
			putParamsIntoMap(map, "play_state", playState);
			logEvent(reportContext, "video_play_state", map);
		}
	}

	public static void reportReadDoc(Context context, String actionSrc) {
        Context reportContext = context;
        if (reportContext == null) {
            reportContext = sAppContext;
        }
		if (sReportUseUmeng) {
			// Resolves to the String overload below, which wraps actionSrc in a one-entry map
			// under the key "actionSrc".
			logEvent(reportContext, "clickDoc", actionSrc);
		}
	}

	public static void logEvent(Context context, String event, String actionSrc) {
        Context reportContext = context;
        if (reportContext == null) {
            reportContext = sAppContext;
        }
		if (sReportUseUmeng) {
			HashMap<String, String> map = new HashMap();
			putParamsIntoMap(map, "actionSrc", actionSrc);
			logEvent(reportContext, event, map);
		}
    }

	public static void logEvent(Context context, String event, String actionSrc, ContentValues otherParams) {
        Context reportContext = context;
        if (reportContext == null) {
            reportContext = sAppContext;
        }
		if (sReportUseUmeng) {
			HashMap<String, String> map = new HashMap();
			// actionSrc is put first, so an otherParams entry also named actionSrc overwrites it.
			// Each extra value goes through the same filter: an Integer 5 becomes "5", and a
			// blocklisted key such as "docId" is dropped.
			putParamsIntoMap(map, "actionSrc", actionSrc);
			if (otherParams != null) {
				Set<Map.Entry<String, Object>> set = otherParams.valueSet();
				for (Map.Entry<String, Object> entry : set) {
					putParamsIntoMap(map, entry.getKey(), entry.getValue());
				}
			}
			logEvent(reportContext, event, map);
		}
	}

	/**
	 * Adds one entry only when the value is non-null, the name is non-empty, the value's text is
	 * neither empty nor "null" in any case, and the name is not blocklisted. Otherwise the map is
	 * left as it was.
	 */
	public static void putParamsIntoMap(HashMap<String, String> map, String name, Object value) {
		if (value == null) {
			return;
		}
		if (TextUtils.isEmpty(name)) {
			return;
		}
		// String.valueOf turns any object into text, e.g. Boolean false into "false". An object
		// whose toString gives "NULL" is then skipped by the next check.
		String valueString = String.valueOf(value);
		if (TextUtils.isEmpty(valueString)
				|| "null".equalsIgnoreCase(valueString)) {
			return;
		}
		if (paramsDoNoSentToUmeng.contains(name)) {
			return;
		} else {
			map.put(name, valueString);
		}
	}

	/**
	 * Common sink for every map-based helper. All gates are checked here, whatever the caller
	 * already checked.
	 */
	public static void logEvent(Context context, String event, Map<String, String> map) {
		if (!sInitUmeng) {
			return;
		}
		if(!sReportUmengIfForground){
			return;
		}
        Context reportContext = context;
        if (reportContext == null) {
            reportContext = sAppContext;
        }
		if (sReportUseUmeng) {
			MobclickAgent.onEvent(reportContext, event, map);
		}
		// Runs whenever the two gates pass, even when sReportUseUmeng is false, so events appear
		// in the debug log without being sent.
		LogUtils.d("ReportProxy", "logEvent = " + event + ",parameters = " + map.toString());
    }

    /**
     * Sends the duration as the event's numeric value alongside the attribute map.
     */
    public static void logEvent(Context context, String event, HashMap<String, String> map, int duration) {
        if (!sInitUmeng) {
            return;
        }
		if(!sReportUmengIfForground){
			return;
		}
        Context reportContext = context;
        if (reportContext == null) {
            reportContext = sAppContext;
        }
		if (sReportUseUmeng) {
			MobclickAgent.onEventValue(reportContext, event, map, duration);
		}
		LogUtils.d("ReportProxy", "logEvent = " + event);
    }

    public static void logEventWithParam(Context context, String event, String paramName, String paramValue) {
        if (!sInitUmeng) {
            return;
        }
		if(!sReportUmengIfForground){
			return;
		}
        Context reportContext = context;
        if (reportContext == null) {
            reportContext = sAppContext;
        }
		// Put directly, bypassing putParamsIntoMap, so blocklisted names and null or empty values
		// are kept.
		Map<String, String> map = new HashMap<>();
		map.put(paramName, paramValue);
		if (sReportUseUmeng) {
			MobclickAgent.onEvent(reportContext, event, map);
		}
		LogUtils.d("ReportProxy", "logEvent = " + event);
    }

	public static void logAutoVideoPlayEvent(Context context, String from, String actionSrc) {
        // No null fallback is done here; logEvent replaces a null Context with sAppContext.
        Context reportContext = context;
		if (sReportUseUmeng) {
			HashMap<String, String> map = new HashMap();
			putParamsIntoMap(map, "from", from);
			putParamsIntoMap(map, "actionSrc", actionSrc);
			logEvent(reportContext, "autoVideoPlay", map);
		}
	}

    public static void reportOpenTvPlugin(Context context, PluginStatistics pluginReportInfo) {
        Context reportContext = context;
        if (reportContext == null) {
            reportContext = sAppContext;
        }
		if (sReportUseUmeng) {
			// Sends the bare event name with no parameters.
			logEvent(reportContext, "open_tv_live_plugin");
		}
    }

    public static void reportCloseTvPlugin(Context context, PluginStatistics pluginReportInfo) {
        Context reportContext = context;
        if (reportContext == null) {
            reportContext = sAppContext;
        }
        // Returns before any reporting when there is no statistics object, because the duration
        // bucket needs runTime.
        if (pluginReportInfo == null) {
            return;
        }
		if (sReportUseUmeng) {
			HashMap<String, String> map = new HashMap();
			long runTime = pluginReportInfo.runTime;
			// Buckets runTime using the bounds 60000, 600000, 1800000 and 3600000. For example,
			// 90000 falls in the second range and sends "1m ~ 10m". Any value that matches no
			// earlier range, including a negative one, gets "1h ~ oo".
			if (runTime >= 0 && runTime < 60000) {
				map.put("duration", "0m ~ 1m");
			} else if (runTime >= 60000 && runTime < 600000) {
				map.put("duration", "1m ~ 10m");
			} else if (runTime >= 600000 && runTime < 1800000) {
				map.put("duration", "10m ~ 30m");
			} else if (runTime >= 1800000 && runTime < (3600 * 1000)) {
				map.put("duration", "30m ~ 1h");
			} else {
				map.put("duration", "1h ~ oo");
			}
			logEvent(reportContext, "close_tv_live_plugin", map);
		}
    }

    //+  Report Exception
    public static void reportError(Throwable throwable) {
		if (!sInitUmeng) {
			return;
		}
        if (sReportUseUmeng) {
            // Uses sAppContext, which is null if init was never called.
            MobclickAgent.reportError(sAppContext, throwable);
        }
    }

	public static boolean isReportUseUmeng() {
		return sReportUseUmeng;
	}

	public static void reportLargeImage(String imageLevel, String largeImageUrl) {
		// Both parts must be non-empty because imageLevel becomes the map key and the URL its
		// value, put directly without the blocklist filter.
		if (TextUtils.isEmpty(imageLevel) || TextUtils.isEmpty(largeImageUrl)) {
			return;
		}
        if (!sReportUmengIfForground) {
            return;
        }
		if (sReportUseUmeng) {
			HashMap<String, String> map = new HashMap();
			map.put(imageLevel, largeImageUrl);
			logEvent(sAppContext, "large_image_url", map);
		}
	}

	public static void reportInvalidDirectImageUrl(String imageLevel) {
        if (!sReportUmengIfForground) {
            return;
        }
		if (sReportUseUmeng) {
			HashMap<String, String> map = new HashMap();
			// The argument goes under the key "url" directly, so the blocklist does not remove it.
			map.put("url", imageLevel);
			logEvent(sAppContext, "invalidImageDirectUrl", map);
		}
	}

	public static void reportFunctionCardToTab(String tabId) {
		if(!sReportUmengIfForground){
			return;
		}

		if (sReportUseUmeng) {
			HashMap<String, String> map = new HashMap();
			// tabId is filtered, so a null or empty tab still sends the event, with an empty map.
			putParamsIntoMap(map, "tabId", tabId);
			logEvent(sAppContext, "cardToBottomTab", map);
		}
	}
}
