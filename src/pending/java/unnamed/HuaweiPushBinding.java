/*
 * Builds, entirely in its constructor, the request that registers the device's Huawei push token.
 * It sends the new token and the previous one, taken from the Huawei setting or else the generic
 * push token, with a known vendor prefix rewritten to HMSP. It also sends the time zone, push
 * settings, push level and device identity. The new token is saved as the last Huawei token before
 * anything is sent. submitBinding queues the params in the database only when useCache is set, and
 * handleResponse records when binding succeeded.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import com.wellatro.news.db.HipuDBUtil;
import com.wellatro.news.push.YdPushUtil;

import java.util.Calendar;

import org.json.JSONObject;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.DeviceInfoUtil;
import com.wellatro.news.util.SettingsUtil;

public class HuaweiPushBinding extends PushBinder {

    public HuaweiPushBinding(TaskFinishListener callback) {
        super(callback, "huaweiPush");
        useCache = true;
        apiRequest = new RequestBuilder("push/binding-token-for-android");
        apiName = "binding-token-for-android";

        String huaweiPushToken = PushTokenUtil.getToken("huawei");
        apiRequest.putString("new_token", huaweiPushToken);

        String oldToken = SettingsUtil.readString("push_token");
        String lastHuaweiToken = SettingsUtil.readString("push_huawei_token");
        // A saved Huawei token takes precedence over the generic push token.
        if (!TextUtils.isEmpty(lastHuaweiToken)){
            oldToken = lastHuaweiToken;
        }
        if (!TextUtils.isEmpty(oldToken)) {
            // Only these five prefixes are rewritten. Other tokens, and empty ones, are sent as
            // read.
            if (oldToken.startsWith("UMPP")) {
                oldToken = oldToken.replace("UMPP","HMSP");
            } else if(oldToken.startsWith("MMPP")) {
                oldToken = oldToken.replace("MMPP","HMSP");
            } else if(oldToken.startsWith("OPPO")) {
                oldToken = oldToken.replace("OPPO","HMSP");
            } else if(oldToken.startsWith("VIVO")) {
                oldToken = oldToken.replace("VIVO","HMSP");
            } else if(oldToken.startsWith("GTPP")) {
                oldToken = oldToken.replace("GTPP","HMSP");
            }
        }
        apiRequest.putString("old_token", oldToken);
        // This is saved before any response, so the next binding treats this token as the old one
        // even if this request fails.
        SettingsUtil.writeString("push_huawei_token", huaweiPushToken);
        LogUtils.d("bindHuaweiToken", "Huawei push token:" + huaweiPushToken);

        Calendar cal = Calendar.getInstance();
        // The offset in milliseconds includes daylight saving. UTC+8 with no DST gives 28800000
        // ms, which is sent as 28800 seconds.
        int offset = cal.get(Calendar.ZONE_OFFSET) + cal.get(Calendar.DST_OFFSET);
        int offsetInSeconds = offset / (1000);
        apiRequest.putInt("time_zone", offsetInSeconds);
        apiRequest.putInt("enable", PushHelper.getInstance().isPushEnabled() ? 1 : 0);
        apiRequest.putInt("sound", !PushHelper.getInstance().isMuteSound() ? 1 : 0);
        int pushLevel = YdPushUtil.g();
        apiRequest.putInt("push_level", pushLevel + Integer.parseInt("70000001", 16));
        LogUtils.d("bindHuaweiToken", "Huawei push push_key:" + CurrentTokenHolder.getInstance().getToken());
        apiRequest.putString("push_key", CurrentTokenHolder.getInstance().getToken());
        apiRequest.putString("brand", Build.BRAND);
        apiRequest.putString("device_id", DeviceInfoUtil.getDeviceId());
    }

    @Override
    public void handleResponse(JSONObject obj) {
        // Stores the bind time in epoch milliseconds.
        SettingsUtil.writeLong("huawei_push_bind", System.currentTimeMillis());
    }

    @Override
    public void submitBinding() {
        if(useCache) {
            // The constructor sets useCache to true, so the request is queued unless a caller
            // clears it first.
            HipuDBUtil.saveRequest("push/bind_huawei_push_token", apiRequest.getParams(), null, true);
        }
    }
}
