/*
 * Exposes MiPushDelegate through the IPush binder interface: delegate maps event codes 0 to 6 onto
 * register, unregister, resume, pause, topic replacement, alias and push-key storage, and getToken
 * returns the key last stored by event 6.
 */
package com.wellatro.news.push.xiaomi;

import android.content.Context;
import android.os.Bundle;

import com.wellatro.news.plugexport.IPush;

public class PushImp extends IPush.Stub {

    private final MiPushDelegate pushDelegate;

    public PushImp(Context context) {
        pushDelegate = new MiPushDelegate(context);
    }

    @Override
    public void delegate(int event, Bundle bundle) {

        switch (event) {
            case 0:
                // A null bundle is passed through, so registration falls back to the delegate's
                // built-in credentials.
                pushDelegate.registerPush(bundle);
                break;
            case 1:
                pushDelegate.unRegisterPush();
                break;
            case 2:
                pushDelegate.connectPush();
                break;
            case 3:
                pushDelegate.disconnectPush();
                break;
            // Events 4 to 6 need a bundle and do nothing without one; codes outside 0 to 6 are
            // ignored.
            case 4:
                if (bundle != null) {
                    String[] topics = bundle.getStringArray("topics");
                    pushDelegate.registerTopic(topics);
                }
                break;
            case 5:
                if (bundle != null) {
                    String alias = bundle.getString("xiaomi_push_token");
                    pushDelegate.setAlias(alias);
                }
                break;
            case 6:
                if (bundle != null) {
                    String pushkey = bundle.getString("xiaomi_reg_id");
                    pushDelegate.setPushKey(pushkey);
                }
                break;
        }
    }

    @Override
    public String getToken() {
        return pushDelegate.getToken();
    }
}
