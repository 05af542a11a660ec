/*
 * Builds the bind-token request that gives the server this device's current push token for the
 * "vivo" channel, along with the token it replaces and the user's push settings. The constructor
 * collects every parameter once and also saves the new token locally, so the old token has to be
 * read before that write. A successful response stores the bind time. While mbNeedRetry is set,
 * savePendingOperation queues the full request URL so it can be sent again.
 */
package com.wellatro.news.api.push;

import android.os.Build;
import android.text.TextUtils;

import com.wellatro.news.api.APIRequest;
import com.wellatro.news.db.HipuDBUtil;
import com.wellatro.news.push.YdPushUtil;
import com.wellatro.news.push.vivo.VivoPushDelegate;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.util.DeviceInfoUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.PushHelper;
import com.wellatro.news.util.PushInfoUtil;
import com.wellatro.news.util.SettingsUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Calendar;

import org.json.JSONObject;

public class PushBindVivoTokenApi extends BasePushBindTokenApi {

    public PushBindVivoTokenApi(BaseTaskListener listener) {
        super(listener, "vivoPush");
        mbNeedRetry = true;
        APIRequest api = new APIRequest("push/binding-token-for-android");
        mApiRequest = api;
        mApiName = "binding-token-for-android";
        String newTokenVivo = PushInfoUtil.getPushToken("vivo");
        api.addPara("new_token", newTokenVivo);
        LogUtils.d("VivoPush", "newToken:" + newTokenVivo);

        //获取旧的token
        String oldToken = SettingsUtil.readString("push_token");
        String oldTokenVivo = SettingsUtil.readString("push_vivo_token");
        if (!TextUtils.isEmpty(oldTokenVivo)) {
            oldToken = oldTokenVivo;
        }
        // A token from another channel keeps its body but gets this channel's tag, for example
        // "HMSPabc" becomes "VIVOabc". String.replace swaps every occurrence of the matched tag.
        // Empty tokens and tokens with any other prefix are sent unchanged.
        if (!TextUtils.isEmpty(oldToken)) {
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

        api.addPara("old_token", oldToken);
        LogUtils.d("VivoPush", "oldToken:" + oldToken);

        // This overwrites the key read above, so it must come after the old token is captured.
        // Otherwise old_token would equal new_token.
        SettingsUtil.writeString("push_vivo_token", newTokenVivo);
        LogUtils.d("VivoPush", "newTokenWriting:" + newTokenVivo);

        Calendar cal = Calendar.getInstance();
        // Offset in seconds, including daylight saving. A zone at UTC+8 without DST gives
        // (28800000 + 0) / 1000 = 28800.
        int timeZone = (cal.get(Calendar.ZONE_OFFSET) + cal.get(Calendar.DST_OFFSET)) / 1000;
        api.addPara("time_zone", timeZone);
        api.addPara("enable", PushHelper.getInstance().isPushEnabled() ? 1 : 0);
        api.addPara("sound", PushHelper.getInstance().isPushSoundMuted() ? 0 : 1);
        int pushSdkLevelMask = YdPushUtil.getDeviceBrandMask();
        api.addPara("push_level", 1879048193 + pushSdkLevelMask);
        String vivoKey;
        try {
            // The delegate's token is URL-encoded as UTF-8 before it is added. If the encoding
            // step throws, push_key is left out and the request goes ahead without it.
            vivoKey = URLEncoder.encode(VivoPushDelegate.getInstance().getToken(), "utf-8");
            api.addPara("push_key", vivoKey);
            LogUtils.e("PushDebug", "vivo_push_key:" + vivoKey);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // params for device info
        api.addPara("brand", Build.BRAND);
        api.addPara("device_id", DeviceInfoUtil.getMD5RealIMEI());
    }

    @Override
    public void parseResponseContent(JSONObject json) {
        // Records the bind time in epoch milliseconds. The response body itself is not read.
        SettingsUtil.writeLong("vivo_push_bind", System.currentTimeMillis());
    }

    @Override
    public void savePendingOperation() {
        if (mbNeedRetry) {
            HipuDBUtil.savePendingOperation("push/bind_vivo_push_token", mApiRequest.getFullUrl(), null, true);
        }
    }
}
