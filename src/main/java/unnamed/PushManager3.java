/*
 * Thin wrapper over MiPushClient for one Context, covering registration, pausing, topic
 * subscription and alias. The registration id is only stored and returned through setRegToken and
 * getRegToken; nothing here fetches it.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.List;
import com.wellatro.news.util.LogUtils;

public class PushManager3 {
    public String regToken;
    public final Context context;

    public PushManager3(Context ctx) {
        context = ctx;
    }

    public void resumePush() {
        MiPushClient.resumePush(context, null);
    }

    public void pausePush() {
        MiPushClient.pausePush(context, null);
    }

    public List<String> getAllTopics() {
        return (MiPushClient.getAllTopic(context));
    }

    public String getRegToken() {
        return regToken;
    }

    /**
     * Metadata, when present, replaces both defaults; Bundle.getString yields null for a missing
     * key, so a bundle without app_id or app_key registers with null for it.
     */
    public void registerPush(Bundle metadata) {
        String mAppId = "MI_PUSH_APP_ID_PLACEHOLDER";
        String mAppKey = "MI_PUSH_APP_KEY_PLACEHOLDER";
        if (metadata != null) {
            mAppId = metadata.getString("app_id");
            mAppKey = metadata.getString("app_key");
        }
        MiPushClient.registerPush(context, mAppId, mAppKey);
    }

    /**
     * Brings the subscriptions in line with topics: with [a, b] subscribed and [b, c] requested, a
     * is unsubscribed, then b and c are both subscribed. Null or empty input changes nothing.
     */
    public void syncTopics(String[] topics) {
        if ((topics == null) || (topics.length < 1)) {
            return;
        }

        List<String> allTopics = getAllTopics();
        // Pruning runs only when at least two topics are currently subscribed; with one or none,
        // requested topics are just added.
        if ((allTopics != null) && (allTopics.size() > 1)) {
            for (String item : allTopics) {
                boolean isExist = false;
                for (String str : topics) {
                    if (TextUtils.equals(item, str)) {
                        isExist = true;
                        break;
                    }
                }
                if (!isExist) {
                    unsubscribe(item, null);
                }
            }
        }
        // Every requested topic is subscribed again, including ones already present.
        for (String topic : topics) {
            subscribe(topic, null);
        }
    }


    public void setAlias(String token) {
        MiPushClient.setAlias(context,token,null);
        LogUtils.d("Xiaomi Push ","token = "+token);
    }

    public void setRegToken(String mRegId) {
        regToken = mRegId;
    }

    public void subscribe(String string, String token) {
        MiPushClient.subscribe(context, string, token);
    }

    public void unregisterPush() {
        MiPushClient.unregisterPush(context);
    }

    public void unsubscribe(String string, String token) {
        MiPushClient.unsubscribe(context, string, token);
    }

}
