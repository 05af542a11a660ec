/*
 * Thin wrapper over MiPushClient bound to one context: registration, pause and resume, alias and
 * topic calls go straight to the SDK, while mPushKey only holds whatever setPushKey was last
 * given, so getToken returns null until that is called.
 */
package com.wellatro.news.push.xiaomi;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.xiaomi.mipush.sdk.MiPushClient;
import com.wellatro.news.util.LogUtils;

import java.util.List;

public class MiPushDelegate {

    public final Context mContext;

    public String mPushKey;

    public MiPushDelegate(Context context) {
        mContext = context;
    }

    public void connectPush() {

        MiPushClient.resumePush(mContext, null);
    }

    public void disconnectPush() {

        MiPushClient.pausePush(mContext, null);
    }

    public void registerPush(Bundle bundle) {
        // Without a bundle the built-in id and key literals are used; with a bundle both come from
        // "app_id" and "app_key" and are passed on as read, even when absent.
        String appId = "YOUR_MIPUSH_APP_ID";

        String appKey;
        if (bundle != null) {
            appId = bundle.getString("app_id");
            appKey = bundle.getString("app_key");
        } else {
            appKey = "YOUR_MIPUSH_APP_KEY";
        }
        MiPushClient.registerPush(mContext, appId, appKey);
    }

    public void unRegisterPush() {
        MiPushClient.unregisterPush(mContext);
    }

    public List<String> getRegistedList() {
        return MiPushClient.getAllTopic(mContext);
    }

    public void unSubscribe(String topic, String category) {
        MiPushClient.unsubscribe(mContext, topic, category);
    }

    public void subscribe(String topic, String category) {
        MiPushClient.subscribe(mContext, topic, category);
    }

    public String getToken() {
        return mPushKey;
    }

    public void registerTopic(String[] topics) {

        if (topics == null || topics.length < 1) {
            return;
        }

        List<String> topicList = getRegistedList();
        // Stale topics are dropped only when more than one is registered: existing [a, b] with new
        // [b, c] unsubscribes a, while a lone existing a is kept.
        if (topicList != null && topicList.size() > 1) {

            for (String origin : topicList) {
                boolean isRemove = true;
                for (String target : topics) {
                    if (TextUtils.equals(origin, target)) {
                        isRemove = false;
                        break;
                    }
                }
                if (isRemove) {
                    unSubscribe(origin, null);
                }
            }

        }


        // Each requested topic is subscribed again, including ones already registered.
        for (String mitopic : topics) {
            subscribe(mitopic, null);
        }

    }

    public void setPushKey(String pushKey) {
        mPushKey = pushKey;
    }

    public void setAlias(String token) {

        MiPushClient.setAlias(mContext, token, null);
        LogUtils.d("Xiaomi Push ", "token = " + token);
    }
}
