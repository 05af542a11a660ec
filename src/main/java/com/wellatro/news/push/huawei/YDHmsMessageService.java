/*
 * Receives HMS push tokens and data messages after calling the HmsMessageService super methods. A
 * new token is logged, reported online with action 47 and distribution "HuaWei", stored in
 * HwPushDelegate, and then handed to HwPushCallback as type 0. A non-empty data payload is handed
 * over as type 1.
 */
package com.wellatro.news.push.huawei;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;
import com.wellatro.news.util.LogUtils;
import com.wellatro.report.OnlineReport;

import wellatro.data.rawlog.online.nano.OnlineUserActionReport;

public class YDHmsMessageService extends HmsMessageService {
    public final Handler handler = new Handler();
    /**
     * Bundle keys for the token (type 0) and content (type 1) events sent to HwPushCallback.
     */
    public static final String HUAWEI_PUSH_TOKEN = "huawei_push_token";
    public static final String HUAWEI_PUSH_CONTENT = "huawei_push_content";
    @Override
    public void onNewToken(String s, Bundle bundle) {
        super.onNewToken(s, bundle);
        LogUtils.d("huaweipush", s);
        refreshedTokenToServer(s);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        try {
            String content = remoteMessage.getData();
            // Empty or null payloads are not forwarded, and neither is a payload equal to the
            // static lastContent.
            if (!TextUtils.isEmpty(content) && !content.equals(lastContent)) {
                LogUtils.d("huaweipush", "content = " + content);
                Bundle bundle = new Bundle();
                bundle.putString(HUAWEI_PUSH_CONTENT, content);
                HwPushCallback.onPush(1, bundle);
            }

            // Each message cancels any pending runnable on this handler and schedules lastContent
            // to be cleared one second later, so only the timer for the latest message is left.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    lastContent = null;
                }
            }, 1000);

        }catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    public static volatile String lastContent;

    public final void refreshedTokenToServer(String token) {
        OnlineUserActionReport onlineUserActionReport = new OnlineUserActionReport();
        onlineUserActionReport.action = 47;
        onlineUserActionReport.bucketReturn = token;
        onlineUserActionReport.distribution = "HuaWei";

        OnlineReport.newBuilder(17)
                .OnlineUserActionReport(onlineUserActionReport)
                .submit();

        HwPushDelegate.getInstance().setToken(token);
        Bundle bundle = new Bundle();
        bundle.putString(HUAWEI_PUSH_TOKEN, token);
        HwPushCallback.onPush(0, bundle);
    }
}
