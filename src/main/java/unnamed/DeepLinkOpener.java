/*
 * Turns the payload from a deep-link launch, given as a JSON object or a string, into one online
 * log record. Each entry point passes the payload through reportDeepLink with a label naming how
 * the app was opened. reportDeepLink reads the fields it can and leaves the rest empty. It then
 * picks an id, maps the action name to a numeric type and commits the record.
 */
package unnamed;

import com.wellatro.news.util.LogUtils;

import android.text.TextUtils;

import org.json.JSONObject;

import wellatro.data.rawlog.online.nano.OnlineDeeplink;
import wellatro.data.rawlog.online.nano.OnlineUserActionReport;

public final class DeepLinkOpener {

    /**
     * A null object becomes an empty string, which fails to parse, so the report is still sent but
     * with every field empty.
     */
    public static void openByDeepLink(JSONObject jo) {
        String str = "";
        if (jo != null) {
            str = jo.toString();
        }
        reportDeepLink(str, "openByDeepLink");
    }

    public static void openByApkMeta(String values) {
        reportDeepLink(values, "openByApkMeta");
    }

    public static void openByUriScheme(JSONObject jo) {
        String str = "";
        if (jo != null) {
            str = jo.toString();
        }
        reportDeepLink(str, "OpenByURIScheme");
    }

    public static void openByUriScheme(String values) {
        String str = "";
        if (values != null) {
            str = values;
        }
        reportDeepLink(str, "OpenByURIScheme");
    }

    public static void reportDeepLink(String values, String triggerMethod) {
        String deeplinkId = "";
        String deeplinkType = "";
        String presetId = "";
        String deeplinkWuid = "";
        String deeplinkDistributionChannel = "";
        String docId = "";
        String channelId = "";
        try {
            // A payload that is empty, null or not JSON throws here, and every field keeps its
            // empty default.
            final JSONObject jo = new JSONObject(values);

            deeplinkWuid = jo.optString("wuid");
            deeplinkDistributionChannel = jo.optString("distribution_channel");
            // When "deep_message" is absent, optJSONObject returns null and the next line throws.
            // wuid and distribution_channel, already read, are kept, and the remaining fields stay
            // empty.
            final JSONObject deepMessage = jo.optJSONObject("deep_message");
            docId = deepMessage.optString("docid");
            channelId = deepMessage.optString("channel_id");
            presetId = deepMessage.optString("preset_id");
            deeplinkType = deepMessage.optString("action_method");
            // The payload is logged only when every field was read without an exception.
            LogUtils.d("deeplink_info", values);
        } catch (Exception e1) {
            // fields that could not be read stay empty
        }
        // docid wins over channel_id. For example, docid "" and channel_id "c1" give "c1", and
        // both empty give "".
        deeplinkId = !TextUtils.isEmpty(docId) ? docId : !TextUtils.isEmpty(channelId) ? channelId : "";

        OnlineUserActionReport userActionReport = new OnlineLogBuilders.UserActionReportBuilder().setOpenFrom(3).build();
        OnlineLogBuilders.DeeplinkBuilder deeplinkBase = new OnlineLogBuilders.DeeplinkBuilder();
        int deeplinkTypeInt = 0;
        // Any action name other than these three, including an empty one, is reported as type 0.
        if ("CLICK_DOC".equals(deeplinkType)) {
            deeplinkTypeInt = 1;
        } else if ("CLICK_CHANNEL".equals(deeplinkType)) {
            deeplinkTypeInt = 4;
        } else if ("OPEN_URL".equals(deeplinkType)) {
            deeplinkTypeInt = 13;
        }

        OnlineDeeplink deeplink = deeplinkBase.setDeeplinkId(deeplinkId)
                .setDeeplinkType(deeplinkTypeInt)
                .setPresetId(presetId)
                .setWuid(deeplinkWuid)
                .setDeeplinkDistributionChannel(deeplinkDistributionChannel)
                .setTriggerMethod(triggerMethod)
                .setSourceAppId("wellatro").getDeeplink();


        new OnlineLogBuilders.OnlineLogBuilder(17)
                .setUserActionReport(userActionReport)
                .setDeeplink(deeplink)
                .commit();
    }
}
