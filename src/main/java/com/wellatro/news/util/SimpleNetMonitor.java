package com.wellatro.news.util;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Tells the registered screens whether the connection is Wi-Fi each time the network changes. */
public class SimpleNetMonitor {

    public interface OnWifiCallBackListener {
        void onWifiChange(boolean isWifi);
    }

    private static final SimpleNetMonitor sInstance = new SimpleNetMonitor();
    private final List<OnWifiCallBackListener> mListeners = new CopyOnWriteArrayList<>();

    public static SimpleNetMonitor getInstance() {
        return sInstance;
    }

    public void registerWifiCallbackListener(OnWifiCallBackListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void unRegisterWifiCallbackListener(OnWifiCallBackListener listener) {
        mListeners.remove(listener);
    }

    public void onNetWorkChanged(boolean isWifi) {
        for (OnWifiCallBackListener listener : mListeners) {
            listener.onWifiChange(isWifi);
        }
    }
}
