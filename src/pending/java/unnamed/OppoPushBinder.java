/*
 * Builds and sends the request that binds this device's OPPO push token. The constructor assembles
 * every parameter up front: push key, new OPPO token, old token relabelled with an OPPO prefix,
 * time zone, push settings, brand and device id. It saves the new token as "push_oppo_token" so
 * the next bind reports it as the old one. uploadBindingToken posts the built request while
 * bindingEnabled is true, and handleResponse records the bind time.
 */
package unnamed;

import com.wellatro.news.util.PushInfoUtil;
import android.os.Build;
import android.text.TextUtils;

import com.wellatro.news.db.HipuDBUtil;
import com.wellatro.news.push.YdPushUtil;

import java.util.Calendar;

import org.json.JSONObject;
import com.wellatro.news.util.DeviceInfoUtil;
import com.wellatro.news.util.SettingsUtil;

/**
 * OPPO 推送，绑定Token
 */
public class OppoPushBinder extends PushBinder {
    public OppoPushBinder(TaskFinishListener taskFinishListener) {
        super(taskFinishListener, "oppoPush");
        bindingEnabled = true;
        request = new RequestBuilder("push/binding-token-for-android");
        apiName = "binding-token-for-android";
        request.addParam("push_key", PushManager2.getInstance().getToken());

        String newToken = PushInfoUtil.getPushToken("oppo");
        request.addParam("new_token", newToken);

        // A stored OPPO token takes precedence over the general push_token as the old token.
        String oldToken = SettingsUtil.readString("push_token");
        String oppoToken = SettingsUtil.readString("push_oppo_token");
        if (!TextUtils.isEmpty(oppoToken)) {
            oldToken = oppoToken;
        }

        // 原 token 添加上推送平台供应商标识
        if (!TextUtils.isEmpty(oldToken)) {
            // For example, "HMSPabc" becomes "OPPOabc"; a token with none of these prefixes is
            // sent unchanged.
            if (oldToken.startsWith("MMPP")) {
                oldToken = oldToken.replace("MMPP", "OPPO");
            } else if (oldToken.startsWith("HMSP")) {
                oldToken = oldToken.replace("HMSP", "OPPO");
            } else if (oldToken.startsWith("UMPP")) {
                oldToken = oldToken.replace("UMPP", "OPPO");
            } else if (oldToken.startsWith("VIVO")) {
                oldToken = oldToken.replace("VIVO", "OPPO");
            }
        }
        request.addParam("old_token", oldToken);
        // The write happens after the old token was read, so this request still carries the
        // previous value as old_token.
        SettingsUtil.writeString("push_oppo_token", newToken);

        Calendar calendarNow = Calendar.getInstance();
        int zoneOffset = calendarNow.get(Calendar.ZONE_OFFSET);
        int dstOffset = calendarNow.get(Calendar.DST_OFFSET);
        // The offsets are in milliseconds, so UTC+8 without daylight saving gives 28800000 / 1000
        // = 28800 seconds.
        int timeZone = (zoneOffset + dstOffset) / 1000;
        request.addIntParam("time_zone", timeZone);
        request.addIntParam("enable", PushHelper.getInstance().isPushEnabled() ? 1 : 0);
        // sound is 1 when not muted and 0 when muted.
        request.addIntParam("sound", PushHelper.getInstance().isMuteSound() ? 0 : 1);
        int pushLevel = YdPushUtil.getPushLevel();
        request.addIntParam("push_level", pushLevel + 1879048193);
        request.addParam("brand", android.os.Build.BRAND);
        request.addParam("device_id", DeviceInfoUtil.getDeviceId());
    }

    @Override
    public void handleResponse(final JSONObject response) {
        // The response body is not read; only the current time in milliseconds is saved under
        // "oppo_push_bind".
        SettingsUtil.writeLong("oppo_push_bind", System.currentTimeMillis());
    }

    @Override
    public void uploadBindingToken() {
        if (bindingEnabled) {
            HipuDBUtil.postRequest("push/bind_oppo_push_token", request.build(), null, true);
        }
    }
}
