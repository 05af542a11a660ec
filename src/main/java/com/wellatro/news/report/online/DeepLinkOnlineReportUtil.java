/*
 * Turns a deep-link or URI-scheme launch payload into an online report. Each public entry point
 * turns its input into a JSON string and passes it, with a trigger-method label, to report. report
 * extracts the user, distribution and deep-message ids and submits a type 17 report that carries a
 * user-action part and a deep-link part. Parsing failures only leave fields empty; the report is
 * still submitted.
 */
package com.wellatro.news.report.online;

import android.text.TextUtils;

import com.wellatro.news.util.LogUtils;
import com.wellatro.report.OnlineReport;

import org.json.JSONObject;

import wellatro.data.rawlog.online.nano.OnlineDeeplink;
import wellatro.data.rawlog.online.nano.OnlineUserActionReport;

public final class DeepLinkOnlineReportUtil {

    public static void reportApkMeta(String payload) {

        report(payload, "openByApkMeta");
    }

    /**
     * A null object becomes an empty string. new JSONObject then throws inside report, so a report
     * is still sent, with every extracted field empty.
     */
    public static void reportDeepLink(JSONObject pushDeepLinkKv) {
        String deepLink = "";
        if (pushDeepLinkKv != null) {

            deepLink = pushDeepLinkKv.toString();
        }
        report(deepLink, "openByDeepLink");
    }

    public static void reportUri(String kvUri) {

        report(kvUri == null ? "" : kvUri, "OpenByURIScheme");
    }

    /**
     * Same label as the String overload, so both URI entry points look identical in the report.
     */
    public static void reportUri(JSONObject uri) {
        String payload = "";
        if (uri != null) {
            payload = uri.toString();
        }
        report(payload, "OpenByURIScheme");
    }

    /**
     * Every extracted value starts as an empty string, so the builders below never receive null
     * from this method, even when parsing fails.
     */
    public static void report(String payload, String triggerMethod) {
        String wUid = "";
        String distributionChannel = "";
        String docId = "";
        String channelId = "";
        String presetId = "";
        String actionMethod = "";
        // Any failure is swallowed, including a missing "deep_message" object, where optJSONObject
        // returns null and the next call throws. Values read before the failure keep their values,
        // so wuid and distribution_channel can be filled while the doc fields stay empty.
        try {
            JSONObject jsonPayload = new JSONObject(payload);
            wUid = jsonPayload.optString("wuid");
            distributionChannel = jsonPayload.optString("distribution_channel");
            JSONObject deepMessage = jsonPayload.optJSONObject("deep_message");
            docId = deepMessage.optString("docid");//内容ID
            channelId = deepMessage.optString("channel_id");
            presetId = deepMessage.optString("preset_id");//活动预设ID
            actionMethod = deepMessage.optString("action_method");//打开方式
            // Logging happens only when the whole payload parsed without an exception.
            LogUtils.e("deeplink_info", payload);
        } catch (Exception ignored) {
        }


        OnlineReport.UserActionReportBuilder userActionReportBuilder = new OnlineReport.UserActionReportBuilder()
                .openFrom(3);
        // The id prefers docid, falls back to channel_id, and otherwise is empty. The type maps
        // action_method; for example, "CLICK_CHANNEL" gives 4, while an unknown or empty method
        // gives 0.
        OnlineReport.OnlineDeepLinkBuilder deepLinkBuilder = new OnlineReport.OnlineDeepLinkBuilder()
                .deeplinkId(TextUtils.isEmpty(docId) ? TextUtils.isEmpty(channelId) ? "" : channelId : docId)
                .deeplinkType("CLICK_DOC".equals(actionMethod) ? 1
                        : "CLICK_CHANNEL".equals(actionMethod) ? 4
                        : "OPEN_URL".equals(actionMethod) ? 13 : 0)
                .presetId(presetId)
                .wuid(wUid)
                .distributionChannal(distributionChannel)
                .triggerMethod(triggerMethod)
                .sourceAppId("wellatro");
        OnlineUserActionReport userActionReport = userActionReportBuilder.build();
        OnlineDeeplink deeplink = deepLinkBuilder.build();
        // Both parts are built before the type 17 report is assembled, and submit sends them
        // together.
        new OnlineReport.Builder(17)
                .OnlineUserActionReport(userActionReport)
                .deepLink(deeplink)
                .submit();

    }
}
