/*
 * Receives vivo push SDK callbacks and turns them into bundles for VivoPushCallback: a new
 * registration id is saved on VivoPushDelegate and sent as event 0, and a tapped notification
 * whose skip content is non-empty and differs from lastContent is sent as event 4.
 */
package com.wellatro.news.push.vivo;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.model.UnvarnishedMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;
import com.wellatro.news.util.LogUtils;

public class VivoPushMessageReceiver extends OpenClientPushMessageReceiver {
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the receiver.
     */
    public final Handler handler = new Handler();
    public static volatile String lastContent;

    @Override
    public void onReceiveRegId(final Context context, final String vivoRegId) {
        // An id equal to the stored token is ignored, so repeated deliveries of the same id cause
        // no second store and no second event 0.
        if (!TextUtils.equals(vivoRegId, VivoPushDelegate.getInstance().getToken())) {
            VivoPushDelegate.getInstance().setToken(vivoRegId);
            refreshedTokenToServer(vivoRegId);
        }
    }

    @Override
    public void onTransmissionMessage(final Context context, final UnvarnishedMessage unvarnishedMessage) {
        super.onTransmissionMessage(context, unvarnishedMessage);
    }

    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage msg) {
        super.onNotificationMessageClicked(context, msg);
        try {
            String content = msg.getSkipContent();
            if (!TextUtils.isEmpty(content) && !content.equals(lastContent)) {
                //最近打开的路由和本次路由比较时，拦截本次打开
                Bundle bundle = new Bundle();
                bundle.putString("vivo_push_content", content);
                VivoPushCallback.onPush(4, bundle);
            }

            // Removing pending callbacks first leaves only the newest click's 1000 ms reset timer,
            // so rapid clicks keep pushing the reset back.
            handler.removeCallbacksAndMessages(null);
            // 当最近的路由不为空时，拦截相同确保后面打开的路由得到处理(因为是1秒后清空，当同一路由的跳转间隔超过1秒就可以打开)
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    lastContent = null;
                }
            }, 1000);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    public static void refreshedTokenToServer(String token) {
        Bundle bundle = new Bundle();
        bundle.putString("vivo_push_token", token);
        VivoPushCallback.onPush(0, bundle);
    }
}
