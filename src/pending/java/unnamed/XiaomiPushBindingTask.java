/*
 * Builds the Xiaomi token binding request and records its outcome. The constructor does all
 * request setup. It reads the new token, picks and rewrites the old one, and stores the new token
 * as the saved Xiaomi token. It also adds time zone, notification, sound, push level, push key,
 * brand and device id. parseResult stores the bind time, the raw response and the topic names.
 * submitPushToken queues the parameters as a pending request.
 */
package unnamed;

import com.wellatro.news.util.PushInfoUtil;
import android.os.Build;
import android.text.TextUtils;

import com.wellatro.news.db.HipuDBUtil;
import com.wellatro.news.push.YdPushUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.DeviceInfoUtil;
import com.wellatro.news.util.SettingsUtil;

/**
 * Binds the Xiaomi push token on the server.
 * Also reads the subscribed push topics from the response.
 */
public class XiaomiPushBindingTask extends PushBinder {
    /**
     * Null until a response with a topics array has been parsed.
     */
    public String[] topics;

    public XiaomiPushBindingTask(TaskFinishListener taskFinishListener) {
        super(taskFinishListener, "xiaomiPush");
        cacheRequest = true;
        request = new RequestBuilder("push/binding-token-for-android");
        apiName = "binding-token-for-android";
        RequestBuilder url = request;

        String newToken = PushInfoUtil.getPushToken("xiaomi");
        url.addParam("new_token", newToken);

        // The old token is the stored Xiaomi push token, falling back to the generic push token.
        String legacyPushToken = SettingsUtil.readString("push_token");
        String legacyXiaomiToken = SettingsUtil.readString("push_xiaomi_token");
        String oldToken = TextUtils.isEmpty(legacyXiaomiToken)
                                ? legacyPushToken : legacyXiaomiToken;

        if (!TextUtils.isEmpty(oldToken)) {
            // Only the first matching prefix rule applies. String.replace swaps every occurrence,
            // not just the prefix, so HMSPaHMSP becomes MMPPaMMPP.
            if (oldToken.startsWith("UMPP")) {
                oldToken = oldToken.replace("UMPP", "MMPP");
            } else if (oldToken.startsWith("HMSP")) {
                oldToken = oldToken.replace("HMSP", "MMPP");
            } else if (oldToken.startsWith("OPPO")) {
                oldToken = oldToken.replace("OPPO", "MMPP");
            } else if (oldToken.startsWith("GTPP")) {
                oldToken = oldToken.replace("GTPP", "MMPP");
            }
        }

        // The old token is added even when empty.
        url.addParam("old_token", oldToken);

        // The new token is stored before the request is sent, so the next binding reads it as the
        // old token.
        SettingsUtil.writeString("push_xiaomi_token", newToken);
        LogUtils.d("bindXiaomiToken", "Xiaomi push token:" + newToken);

        // Time zone
        Calendar calendar = Calendar.getInstance();
        // The offset is in seconds and includes daylight saving: UTC+8 without DST gives
        // 28,800,000 ms / 1000 = 28800.
        int zone = (calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET)) / 1000;
        url.addIntParam("time_zone", zone);

        // Whether display notifications
        url.addIntParam("enable", PushHelper.getInstance().isPushEnabled() ? 1 : 0);

        // Whether play sound when showing notifications
        url.addIntParam("sound", PushHelper.getInstance().isMuteSound() ? 0 : 1);

        int pushLevel = YdPushUtil.getPushLevel();
        // The level is sent plus a fixed offset, so level 2 sends 1879048195.
        url.addIntParam("push_level", pushLevel + 1879048193);

        String pushKey = PushManager2.getInstance().getToken();
        if (!TextUtils.isEmpty(pushKey)) {
            // Without a push key the parameter is left out. Every Java platform must support
            // UTF-8, so the catch is not expected to run.
            try {
                url.addParam("push_key", URLEncoder.encode(pushKey, "utf-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        url.addParam("brand", Build.BRAND);
        url.addParam("device_id", DeviceInfoUtil.getDeviceId());
    }

    @Override
    public void parseResult(JSONObject obj) {
        // The bind time is stored before the null check, so it is written even for a null
        // response.
        SettingsUtil.writeLong("xiaomi_push_bind", System.currentTimeMillis());

        if (obj == null) {
            return;
        }
        SettingsUtil.writeString("push_topic_list", obj.toString());

        JSONArray subsArray = obj.optJSONArray("topics");
        if (subsArray != null) {
            topics = new String[subsArray.length()];
            for (int i = 0; i < subsArray.length(); i++) {
                // optString turns non-string entries into their text and missing ones into an
                // empty string.
                topics[i] = subsArray.optString(i);
            }
        }
    }

    @Override
    public void submitPushToken() {
        if (cacheRequest) {
            // The parameters are saved under the push/bind_xiaomi_push_token path, not under the
            // request's own path.
            HipuDBUtil.savePendingRequest("push/bind_xiaomi_push_token",
                    request.getParams(), null, true);
        }
    }

    public String[] getTopics() {
        return topics;
    }
}
