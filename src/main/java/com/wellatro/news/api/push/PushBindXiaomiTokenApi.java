/*
 * Builds the bind-token request for the "xiaomi" channel. It carries the new token, the old token
 * retagged with the "MMPP" prefix, the time zone, push settings, brand mask and device id. The
 * constructor reads the previously stored token before saving the new one under
 * "push_xiaomi_token". On success, parseResponseContent records the bind time, caches the raw
 * response and fills mTopics from its "topics" array, which callers read through getTopicList.
 */
package com.wellatro.news.api.push;

import android.os.Build;
import android.text.TextUtils;

import com.wellatro.news.api.APIRequest;
import com.wellatro.news.db.HipuDBUtil;
import com.wellatro.news.push.IPushDelegate;
import com.wellatro.news.push.YdPushUtil;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.util.DeviceInfoUtil;
import com.wellatro.news.util.Log;
import com.wellatro.news.util.PushHelper;
import com.wellatro.news.util.PushInfoUtil;
import com.wellatro.news.util.SettingsUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;

public class PushBindXiaomiTokenApi extends BasePushBindTokenApi {
    /**
     * Stays null until a response with a "topics" array is parsed. A later response without that
     * array leaves the previous list in place.
     */
    public String[] mTopics;

    public PushBindXiaomiTokenApi(BaseTaskListener listener) {
        super(listener, "xiaomiPush");
        mbNeedRetry = true;
        APIRequest api = new APIRequest("push/binding-token-for-android");
        mApiRequest = api;
        mApiName = "binding-token-for-android";
        String newToken = PushInfoUtil.getPushToken("xiaomi");
        api.addPara("new_token", newToken);

        String oldToken = SettingsUtil.readString("push_token");
        String oldTokenMi = SettingsUtil.readString("push_xiaomi_token");
        // The channel-specific stored token wins over the shared "push_token" fallback.
        if (!TextUtils.isEmpty(oldTokenMi)) {
            oldToken = oldTokenMi;
        }
        // A token from another channel is retagged, for example "UMPPxyz" becomes "MMPPxyz". An
        // "MMPP" token, or one with any other prefix, passes through unchanged.
        if (!TextUtils.isEmpty(oldToken)) {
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
        api.addPara("old_token", oldToken);

        // Saved only after old_token was added, so the request carries the previous token rather
        // than the new one.
        SettingsUtil.writeString("push_xiaomi_token", newToken);
        Log.e("bindXiaomiToken", "Xiaomi push token:" + newToken);

        Calendar cal = Calendar.getInstance();
        // Zone plus DST offset in seconds. For example, UTC-5 during DST gives (-18000000 +
        // 3600000) / 1000 = -14400.
        int timeZone = (cal.get(Calendar.ZONE_OFFSET) + cal.get(Calendar.DST_OFFSET)) / 1000;
        api.addPara("time_zone", timeZone);
        api.addPara("enable", PushHelper.getInstance().isPushEnabled() ? 1 : 0);
        api.addPara("sound", PushHelper.getInstance().isPushSoundMuted() ? 0 : 1);
        int pushSdkLevelMask = YdPushUtil.getDeviceBrandMask();
        api.addPara("push_level", 1879048193 + pushSdkLevelMask);
        String pushKey = IPushDelegate.getInstance().getPushKey();
        // push_key is sent only when the delegate has a non-empty key, and it is URL-encoded as
        // UTF-8.
        if (!TextUtils.isEmpty(pushKey)) {
            try {
                api.addPara("push_key", URLEncoder.encode(pushKey, "utf-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        // params for device info
        api.addPara("brand", Build.BRAND);
        api.addPara("device_id", DeviceInfoUtil.getMD5RealIMEI());
    }

    public String[] getTopicList() {
        return mTopics;
    }


    @Override
    public void parseResponseContent(JSONObject json) {
        // The bind time is written before the null check, so it is recorded even when the response
        // carries no JSON.
        SettingsUtil.writeLong("xiaomi_push_bind", System.currentTimeMillis());
        if (json == null) {
            return;
        }
        // The whole response is cached as a string, not just the topics array.
        SettingsUtil.writeString("push_topic_list", json.toString());
        JSONArray topics = json.optJSONArray("topics");
        if (topics != null) {
            mTopics = new String[topics.length()];
            // optString turns each element into a string, so the array keeps the response's order
            // and length.
            for (int i = 0; i < topics.length(); i++) {
                mTopics[i] = topics.optString(i);
            }
        }
    }

    @Override
    public void savePendingOperation() {
        if (mbNeedRetry) {
            HipuDBUtil.savePendingOperation("push/bind_xiaomi_push_token", mApiRequest.getFullUrl(), null, true);
        }
    }
}
