/*
 * Forwards Xiaomi push events to one PushCallbackImp created lazily on first use, passing channel
 * code 1 with each event; an exception from the callback is printed and kept from the receiver
 * that called onPush.
 */
package com.wellatro.news.push.xiaomi;

import android.os.Bundle;

import com.wellatro.news.replugin.export.imp.PushCallbackImp;

public class MiPushCallback {

    public static PushCallbackImp pushCallback;

    public MiPushCallback() {

    }

    public static void init() {
        if (pushCallback != null) {
            return;
        }
        pushCallback = new PushCallbackImp();
    }

    public static void onPush(int event, Bundle bundle) {
        init();
        if (pushCallback != null) {
            try {
                // 1: xiaomi
                pushCallback.onPush(1, event, bundle);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

}
