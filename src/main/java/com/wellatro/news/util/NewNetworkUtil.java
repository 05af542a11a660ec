package com.wellatro.news.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The network state as NetworkUtil reads it, and a watch on its changes: the registered runnable
 * and listeners are told each time the connection changes.
 */
public class NewNetworkUtil {

    public interface OnNetStatusChangedListener {
        void onNetStatusChanged();
    }

    private static final List<OnNetStatusChangedListener> sListeners = new CopyOnWriteArrayList<>();
    private static Context sRegisteredContext;
    private static BroadcastReceiver sReceiver;

    public static boolean isNetworkAvailable() {
        return NetworkUtil.isNetworkAvailable();
    }

    public static boolean isWifiNetwork() {
        return NetworkUtil.getActiveNetworkType() == ConnectivityManager.TYPE_WIFI;
    }

    public static int getActiveNetworkType() {
        return NetworkUtil.getActiveNetworkType();
    }

    public static String getNetworkType() {
        return NetworkUtil.getNetworkType();
    }

    public static String getNetworkConnectionType() {
        return NetworkUtil.getNetworkConnectionType();
    }

    /** Watches the connection; the runnable runs on each change. A watch set before is dropped. */
    public static synchronized void registerNetworkStatus(Context context, final Runnable onChanged) {
        unregisterNetworkStatus();
        sReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (onChanged != null) {
                    onChanged.run();
                }
                for (OnNetStatusChangedListener listener : sListeners) {
                    listener.onNetStatusChanged();
                }
            }
        };
        sRegisteredContext = context;
        context.registerReceiver(sReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static synchronized void unregisterNetworkStatus() {
        if (sReceiver != null && sRegisteredContext != null) {
            try {
                sRegisteredContext.unregisterReceiver(sReceiver);
            } catch (IllegalArgumentException e) {
                // not registered any more
            }
        }
        sReceiver = null;
        sRegisteredContext = null;
    }

    public static void registerNetStatusChangedListener(OnNetStatusChangedListener listener) {
        if (listener != null && !sListeners.contains(listener)) {
            sListeners.add(listener);
        }
    }

    public static void unregisterNetStatusChangedListener(OnNetStatusChangedListener listener) {
        sListeners.remove(listener);
    }
}
