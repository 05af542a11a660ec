/*
 * Forwards Honor push events to a lazily created PushCallbackImp. Each event is passed on with 5
 * as its first argument, and any exception it throws is caught and printed.
 */
package com.wellatro.news.push.honor;

import android.os.Bundle;

import com.wellatro.news.replugin.export.imp.PushCallbackImp;

public class HonorPushCallback {

    public static PushCallbackImp pushCallback;
    public static void init() {
        // Creates the shared callback once; later calls keep the existing instance.
        if (pushCallback != null) return;
        pushCallback = new PushCallbackImp();
    }

    public static void onPush(int pushType, Bundle data) {
        init();
        if (pushCallback != null) {
            try {
                pushCallback.onPush(5, pushType, data);
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
