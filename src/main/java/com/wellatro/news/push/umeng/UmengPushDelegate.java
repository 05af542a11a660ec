/*
 * Hands out one shared instance for the umeng push channel, created on the first getInstance call
 * and kept for the life of the process; getPushKey reads the token stored under "umeng" through
 * PushInfoUtil rather than from this object.
 */
package com.wellatro.news.push.umeng;

import android.content.Context;

import androidx.annotation.NonNull;

import com.wellatro.news.util.PushInfoUtil;

public class UmengPushDelegate {

    public static UmengPushDelegate pushDelegate;

    public static String TAG = "UmengPushDelegateLog";

    public static UmengPushDelegate getInstance(@NonNull Context context) {

        if (pushDelegate == null) {
            synchronized (UmengPushDelegate.class) {
                if (pushDelegate == null) {
                    pushDelegate = new UmengPushDelegate(context);
                }
            }
        }

        return pushDelegate;
    }

    public final Context mContext;

    public UmengPushDelegate(@NonNull Context context) {
        // The application context is kept so the shared instance does not hold on to an Activity.
        mContext = context.getApplicationContext();
    }

    public void onAppStart(Context context) {
    }

    public void init(final boolean mainProcess) {
    }

    public String getPushKey() {
        return PushInfoUtil.getPushToken("umeng");
    }

    public void resumePushService() {
    }

    public void pausePushService() {
    }
}
