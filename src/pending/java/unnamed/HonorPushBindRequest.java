/*
 * The constructor builds a push-token binding request and submitToken queues it. The request
 * carries the new brand token, the previous token, the time zone, push settings and device
 * identity. The constructor also stores the new token so it is reported as the old one next time.
 * onSuccess records the time of the last successful binding.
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

public class HonorPushBindRequest extends PushBinder {

    public HonorPushBindRequest(TaskFinishListener listener) {
        super(listener, "honorPush");
        shouldSubmit = true;
        request = new RequestBuilder("push/binding-token-for-android");
        apiName = "binding-token-for-android";
        String newToken = PushTokenUtil.getTokenForBrand("honor");
        request.put("new_token", newToken);
        String old_token = SettingsUtil.readString("push_token");
        String token = SettingsUtil.readString("push_honor_token");
        // The brand-specific stored token wins over the generic push_token when both are set.
        if (!TextUtils.isEmpty(token)) {
            old_token = token;
        }
        // 旧 token 的前缀替换为 HNSP
        if(!TextUtils.isEmpty(old_token)){
            // String.replace changes every occurrence of the matched prefix in the token, not only
            // the leading one.
            if(old_token.startsWith("UMPP")){
                old_token = old_token.replace("UMPP", "HNSP");
            }else if(old_token.startsWith("MMPP")){
                old_token = old_token.replace("MMPP", "HNSP");
            }else if(old_token.startsWith("OPPO")){
                old_token = old_token.replace("OPPO", "HNSP");
            }else if(old_token.startsWith("VIVO")){
                old_token = old_token.replace("VIVO", "HNSP");
            }else if(old_token.startsWith("GTPP")){
                old_token = old_token.replace("GTPP", "HNSP");
            }
        }
        request.put("old_token", old_token);
        // The new token is saved before any request is sent, so the next construction reports it
        // as old_token even if this binding never succeeds.
        SettingsUtil.writeString("push_honor_token", newToken);
        LogUtils.d("honorpush", "Honor push token:" + newToken);
        Calendar cal = Calendar.getInstance();
        int zoneOffset = cal.get(Calendar.ZONE_OFFSET);
        int dstOffset = cal.get(Calendar.DST_OFFSET);
        // The offsets are in milliseconds, so UTC+8 without daylight saving gives 28800000 / 1000
        // = 28800 seconds.
        int intime = (zoneOffset + dstOffset) / 1000;
        request.put("time_zone", intime);
        request.put("enable", PushHelper.getInstance().isPushEnabled() ? 1 : 0);
        // Sound is the inverse of the mute setting, so muted sends 0.
        request.put("sound", PushHelper.getInstance().isMuteSound() ? 0 : 1);
        int pushLevel = YdPushUtil.getPushLevel();
        // The push level is sent plus a fixed constant, not raw.
        request.put("push_level", pushLevel + 1879048193);
        LogUtils.i("honorpush", "Honor push push_key:" + SessionHolder.getInstance().getValue());
        request.put("push_key", SessionHolder.getInstance().getValue());
        request.put("brand", Build.BRAND);
        request.put("device_id", DeviceInfoUtil.getDeviceId());
    }

    @Override
    public void onSuccess(JSONObject responseInfo) {
        SettingsUtil.writeLong("honor_push_bind", System.currentTimeMillis());
    }

    @Override
    public void submitToken() {
        if (shouldSubmit) {
            // The request is saved through HipuDBUtil under its own path name instead of being
            // sent here, and nothing is saved when shouldSubmit is false.
            HipuDBUtil.saveRequest("push/bind_honor_push_token", request.build(), null, true);
        }
    }
}
