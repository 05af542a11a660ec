/*
 * Registers and unregisters receivers for the night-mode assist action through
 * LocalBroadcastManager, so they only hear broadcasts sent within the app process, such as the one
 * nightmodeAssist sends.
 */
package com.wellatro.nightmode.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class NMAssistBroadcastUtil {
    /**
     * brief : register broadcast
     */
    public static BroadcastReceiver registerNMAssistBroadcast(Context context, BroadcastReceiver receiver) {
        IntentFilter intentToReceiveFilter = new IntentFilter();
        intentToReceiveFilter.addAction("com.wellatro.nightmode.util.ACTION_NIGHTMODE_SWITCH_ASSIST");
        // The receiver is returned unchanged so the caller can keep it and later pass it to
        // unregisterNMAssistBroadcast.
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, intentToReceiveFilter);
        return receiver;
    }

    /**
     * brief 解注册
     *
     * @param context
     * @param receiver
     */
    public static void unregisterNMAssistBroadcast(Context context, BroadcastReceiver receiver) {
        // A null receiver is skipped, so calling this without having registered anything does
        // nothing.
        if (receiver != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
        }
    }
}
