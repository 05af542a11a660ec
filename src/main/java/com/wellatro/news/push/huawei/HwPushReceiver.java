package com.wellatro.news.push.huawei;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.huawei.hms.support.api.push.PushEventReceiver;

import java.nio.charset.StandardCharsets;

/**
 * The host's Huawei push receiver (the class RePlugin falls back to when the huawei plugin's own
 * receiver cannot be loaded): a token and a push message go on as YDHmsMessageService hands them on.
 */
public class HwPushReceiver extends PushEventReceiver {

    public void onToken(Context context, String token, Bundle extras) {
        if (TextUtils.isEmpty(token)) {
            return;
        }
        HwPushDelegate.getInstance().setToken(token);
        Bundle bundle = new Bundle();
        bundle.putString(YDHmsMessageService.HUAWEI_PUSH_TOKEN, token);
        HwPushCallback.onPush(0, bundle);
    }

    public boolean onPushMsg(Context context, byte[] msg, Bundle extras) {
        if (msg == null || msg.length == 0) {
            return false;
        }
        Bundle bundle = new Bundle();
        bundle.putString(YDHmsMessageService.HUAWEI_PUSH_CONTENT, new String(msg, StandardCharsets.UTF_8));
        HwPushCallback.onPush(1, bundle);
        return true;
    }
}
