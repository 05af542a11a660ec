package com.wellatro.news.push.getui;

import android.content.Context;

import androidx.annotation.NonNull;

import com.igexin.sdk.PushManager;

/**
 * The getui push channel, handed on to the getui SDK's PushManager: init starts the SDK, pause and
 * resume turn its push off and on, and the push key is the client id that the SDK registered.
 */
public class GeTuiPushDelegate {
    private static volatile GeTuiPushDelegate sInstance;

    public final Context mContext;

    public static GeTuiPushDelegate getInstance(@NonNull Context context) {
        if (sInstance == null) {
            synchronized (GeTuiPushDelegate.class) {
                if (sInstance == null) {
                    sInstance = new GeTuiPushDelegate(context);
                }
            }
        }
        return sInstance;
    }

    public GeTuiPushDelegate(@NonNull Context context) {
        mContext = context.getApplicationContext();
    }

    public void init() {
        PushManager.getInstance().initialize(mContext);
    }

    public String getPushKey() {
        return PushManager.getInstance().getClientid(mContext);
    }

    public void resumePushService() {
        if (!PushManager.getInstance().isPushTurnedOn(mContext)) {
            PushManager.getInstance().turnOnPush(mContext);
        }
    }

    public void pausePushService() {
        if (PushManager.getInstance().isPushTurnedOn(mContext)) {
            PushManager.getInstance().turnOffPush(mContext);
        }
    }
}
