/*
 * Builds the push/binding-token-for-android request that replaces the previously stored token with
 * the current Oppo token. It also sends IPushDelegate's push key, the time zone, the push and
 * sound switches, the brand and a device id. The constructor also saves the new token under
 * push_oppo_token for the next bind. parseResponseContent records the bind time, and
 * savePendingOperation keeps the full URL while retry is wanted.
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
import com.wellatro.news.util.PushHelper;
import com.wellatro.news.util.PushInfoUtil;
import com.wellatro.news.util.SettingsUtil;

import java.util.Calendar;

import org.json.JSONObject;

/**
 * Bind Oppo push token api
 */
public class PushBindOppoTokenApi extends BasePushBindTokenApi {

    public PushBindOppoTokenApi(BaseTaskListener listener) {
        super(listener, "oppoPush");
        mbNeedRetry = true;
        mApiRequest = new APIRequest("push/binding-token-for-android");
        mApiName = "binding-token-for-android";
        mApiRequest.addPara("push_key",IPushDelegate.getInstance().getPushKey());
        String curInfo = PushInfoUtil.getPushToken("oppo");
        mApiRequest.addPara("new_token", curInfo);
        String lastInfo = SettingsUtil.readString("push_token");

        // An Oppo-specific saved token overrides the shared push_token whenever it is non-empty.
        String tokenSave = SettingsUtil.readString("push_oppo_token");
        if (!TextUtils.isEmpty(tokenSave)) {
            lastInfo = tokenSave;
        }

        // Only the MMPP, HMSP, UMPP and VIVO prefixes are rewritten to OPPO, so VIVOabc becomes
        // OPPOabc. Every other value is sent unchanged, and String.replace rewrites every
        // occurrence of the matched text.
        if (!TextUtils.isEmpty(lastInfo)) {
            if(lastInfo.startsWith("MMPP")) {
                lastInfo = lastInfo.replace("MMPP","OPPO");
            } else if(lastInfo.startsWith("HMSP")) {
                lastInfo = lastInfo.replace("HMSP","OPPO");
            } else if(lastInfo.startsWith("UMPP")) {
                lastInfo = lastInfo.replace("UMPP","OPPO");
            } else if(lastInfo.startsWith("VIVO")) {
                lastInfo = lastInfo.replace("VIVO","OPPO");
            }
        }

        mApiRequest.addPara("old_token", lastInfo);
        // This must follow the old_token step; otherwise the request would report the new token as
        // both old and new.
        SettingsUtil.writeString("push_oppo_token", curInfo);

        Calendar cal = Calendar.getInstance();
        int tzoneOffset = cal.get(Calendar.ZONE_OFFSET) + cal.get(Calendar.DST_OFFSET);
        // Milliseconds to seconds, including daylight saving; for example, UTC+9 gives 32400.
        int addTime = (tzoneOffset) / 1000;
        mApiRequest.addPara("time_zone", addTime);
        mApiRequest.addPara("enable", PushHelper.getInstance().isPushEnabled() ? 1 : 0);
        // sound is the inverse of the muted setting: 0 when muted, 1 otherwise.
        mApiRequest.addPara("sound", PushHelper.getInstance().isPushSoundMuted() ? 0 : 1);
        int deviceBrandMask = YdPushUtil.getDeviceBrandMask();
        // base push level plus the device brand bits
        mApiRequest.addPara("push_level",1879048193+deviceBrandMask);

        mApiRequest.addPara("brand", Build.BRAND);
        mApiRequest.addPara("device_id", DeviceInfoUtil.getMD5RealIMEI());
    }


    @Override
    public void parseResponseContent(JSONObject object) {
        // The response content is not used; only the current time in milliseconds is saved as
        // oppo_push_bind.
        SettingsUtil.writeLong("oppo_push_bind", System.currentTimeMillis());
    }

    @Override
    public void savePendingOperation() {
        // Stores the full URL under push/bind_oppo_push_token when mbNeedRetry is still set.
        if (mbNeedRetry) {
            HipuDBUtil.savePendingOperation("push/bind_oppo_push_token",
                    mApiRequest.getFullUrl(), null, true);
        }
    }
}
