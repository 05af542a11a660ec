/*
 * Builds the token-binding request for this push channel entirely in the constructor. It adds the
 * current token from PushTokenStore and the previous token from settings with its prefix
 * rewritten. Time zone, enable, sound, push level, encoded app key, brand and device id follow. A
 * successful bind records the time, and uploadBindingToken queues the request parameters as a
 * pending database request while binding is enabled.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import com.wellatro.news.db.HipuDBUtil;
import com.wellatro.news.push.YdPushUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Calendar;

import org.json.JSONObject;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.DeviceInfoUtil;
import com.wellatro.news.util.SettingsUtil;

public class VivoPushChannel extends PushBinder {
    public VivoPushChannel(TaskFinishListener listener) {
        super(listener, "vivoPush");
        bindEnabled = true;
        this.request = new RequestBuilder("push/binding-token-for-android");
        this.apiName = "binding-token-for-android";
        String newToken = PushTokenStore.getToken("vivo");
        this.request.putString("new_token", newToken);
        LogUtils.d("VivoPush", "newToken:" + newToken);

        String oldToken = SettingsUtil.readString("push_token");
        String vivoPushToken = SettingsUtil.readString("push_vivo_token");
        // A channel-specific stored token takes precedence over the general push token.
        if (!TextUtils.isEmpty(vivoPushToken)) {
            oldToken = vivoPushToken;
        }
        if (!TextUtils.isEmpty(oldToken)) {
            // Only the first matching prefix is rewritten, and String.replace swaps every
            // occurrence of it in the token, not only the leading one.
            if (oldToken.startsWith("UMPP")) {
                oldToken = oldToken.replace("UMPP", "VIVO");
            } else if (oldToken.startsWith("MMPP")) {
                oldToken = oldToken.replace("MMPP", "VIVO");
            } else if (oldToken.startsWith("OPPO")) {
                oldToken = oldToken.replace("OPPO", "VIVO");
            } else if (oldToken.startsWith("HMSP")) {
                oldToken = oldToken.replace("HMSP", "VIVO");
            } else if (oldToken.startsWith("GTPP")) {
                oldToken = oldToken.replace("GTPP", "VIVO");
            }
        }
        this.request.putString("old_token", oldToken);
        LogUtils.d("VivoPush", "oldToken:" + oldToken);
        // Written only after the old token was read, so the next construction sees this value as
        // its old token.
        SettingsUtil.writeString("push_vivo_token", newToken);
        LogUtils.d("VivoPush", "newTokenWriting:" + newToken);

        // zone offset plus DST offset, in seconds
        Calendar calendar = Calendar.getInstance();
        // For a zone eight hours ahead without daylight saving: (28800000 + 0) / 1000 = 28800.
        int n = (calendar.get(15) + calendar.get(16)) / 1000;
        this.request.putInt("time_zone", n);
        this.request.putInt("enable", PushHelper.getInstance().isPushEnabled() ? 1 : 0);
        this.request.putInt("sound", PushHelper.getInstance().isSilent() ? 0 : 1);
        int pushLevel = YdPushUtil.getPushLevel();
        // Two fixed constants are added to the level before sending.
        this.request.putInt("push_level", pushLevel + 268435457 + 1610612736);
        try {
            // If the encoding throws, push_key is left out of the request.
            String pushKey = URLEncoder.encode(AppKeyProvider.getInstance().getKey(), "utf-8");
            this.request.putString("push_key", pushKey);
            LogUtils.i("push-debug", "vivo_push_key:" + pushKey);
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        this.request.putString("brand", Build.BRAND);
        this.request.putString("device_id", DeviceInfoUtil.getDeviceId());
    }

    @Override
    public void onBindSuccess(JSONObject jSONObject) {
        SettingsUtil.writeLong("vivo_push_bind", System.currentTimeMillis());
    }

    @Override
    public void uploadBindingToken() {
        // Nothing is queued when bindEnabled is false; the constructor sets it to true.
        if (bindEnabled) {
            HipuDBUtil.savePendingRequest("push/bind_vivo_push_token", this.request.getParams(), null, true);
        }
    }
}
