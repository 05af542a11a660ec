package com.wellatro.news.push.getui;

import android.content.Context;

import androidx.annotation.NonNull;

import com.wellatro.news.util.PushInfoUtil;

/**
 * Stand-in for the getui push channel: the getui SDK is not part of this build, so the service is
 * never started and the channel has no token but one kept from before.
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
        // no getui SDK to start in this build
    }

    public String getPushKey() {
        return PushInfoUtil.getPushToken("getui");
    }

    public void resumePushService() {
        // no getui service runs in this build
    }

    public void pausePushService() {
        // no getui service runs in this build
    }
}
