/*
 * Forwards vivo push events to one PushCallbackImp created lazily on the first onPush, passing
 * channel code 4 with each event; an exception from the callback is printed and does not reach the
 * calling receiver.
 */
package com.wellatro.news.push.vivo;

import android.os.Bundle;

import com.wellatro.news.replugin.export.imp.PushCallbackImp;

/**
 * 监听vivoPush获取到的回调
 */
public class VivoPushCallback {
    public static PushCallbackImp pushCallback;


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
                // 4: vivo
                pushCallback.onPush(4, event, bundle);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
