/*
 * Receives Honor push tokens and data messages. A new token is logged, reported online with action
 * 47 and distribution "Honor", stored in HonorPushDelegate, and then handed to HonorPushCallback
 * as type 0 under honor_push_token. A non-empty data payload is handed over as type 1 under
 * honor_push_content.
 */
package com.wellatro.news.push.honor;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.hihonor.push.sdk.HonorMessageService;
import com.hihonor.push.sdk.HonorPushDataMsg;
import com.wellatro.news.util.LogUtils;
import com.wellatro.report.OnlineReport;

import wellatro.data.rawlog.online.nano.OnlineUserActionReport;

public class YDHonorMsgService extends HonorMessageService {
    public final Handler handler = new Handler();
    @Override
    public void onNewToken(String pushToken) {
        LogUtils.d("honorpush", pushToken);
        refreshedTokenToServer(pushToken);
    }

    @Override
    public void onMessageReceived(HonorPushDataMsg remoteMessage) {
        try {
            String content = remoteMessage.getData();
            // Empty or null payloads are not forwarded, and neither is a payload equal to the
            // stored lastContent.
            if (!TextUtils.isEmpty(content) && !content.equals(lastContent)) {
                LogUtils.d("honorpush", "content = " + content);
                Bundle bundle = new Bundle();
                bundle.putString("honor_push_content", content);
                HonorPushCallback.onPush(1, bundle);
            }

            // Each message cancels any pending runnable on this handler and schedules lastContent
            // to be cleared one second later, so only the timer for the most recent message runs.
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
    /**
     * Static, so it is shared across service instances; the delayed runnable above sets it back to
     * null.
     */
    public static volatile String lastContent;

    public final void refreshedTokenToServer(String token) {
        OnlineUserActionReport onlineUserActionReport = new OnlineUserActionReport();
        onlineUserActionReport.action = 47;
        onlineUserActionReport.bucketReturn = token;
        onlineUserActionReport.distribution = "Honor";

        OnlineReport.newBuilder(17)
                .OnlineUserActionReport(onlineUserActionReport)
                .submit();

        // The delegate stores the token before the callback is notified.
        HonorPushDelegate.getInstance().setToken(token);
        Bundle bundle = new Bundle();
        bundle.putString("honor_push_token", token);
        HonorPushCallback.onPush(0, bundle);
    }
}
