// Stand-in for the Umeng push SDK (not served by any registry): a push that registers nothing.
package com.umeng.message;

import android.content.Context;

public class PushAgent {
    private static PushAgent instance;
    private boolean mergeNotification = true;
    private boolean enabled;

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void onAppStart() {
    }

    public void setMergeNotificaiton(boolean merge) {
        this.mergeNotification = merge;
    }

    public void enable(IUmengRegisterCallback callback) {
        // No push service: nothing is registered, so the callback is never called.
        this.enabled = true;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isRegistered() {
        return false;
    }
}
