/*
 * Keeps the location-binding API classes whose requests had to wait, and later sends them all at
 * once. SendBindLocationHelper registers a class here when no account exists yet.
 * sendWaiteLocationApi then triggers one call for each registered class it recognises and empties
 * the list, so each queued request goes out at most once per registration.
 */
package com.wellatro.news.report.shuwei;

import com.wellatro.news.api.account.APIExecutor;
import com.wellatro.news.api.account.BindLocationApi;
import com.wellatro.news.api.account.BindWifiLocationApi;

import java.util.ArrayList;
import java.util.List;

public class BindLocationWaitQuene {
    public final List<Class> mBindLocationList;
    public static BindLocationWaitQuene sBindLocationWaitQuene;

    public BindLocationWaitQuene() {
        mBindLocationList = new ArrayList<>(2);
    }

    public static BindLocationWaitQuene getInstance() {
        if (sBindLocationWaitQuene == null) {
            synchronized (BindLocationWaitQuene.class) {
                if (sBindLocationWaitQuene == null) {
                    sBindLocationWaitQuene = new BindLocationWaitQuene();
                }
            }
        }
        return sBindLocationWaitQuene;
    }

    public void registerBindLocationClass(Class cls) {
        // Duplicates are ignored, so repeated waits for the same API queue a single request.
        if (mBindLocationList.contains(cls)) {
            return;
        }
        mBindLocationList.add(cls);
    }

    public void unRegisterBindLocationClass() {
        mBindLocationList.clear();
    }

    public void sendWaiteLocationApi() {
        if (mBindLocationList.isEmpty()) {
            return;
        }
        if (mBindLocationList.contains(BindLocationApi.class)) {
            APIExecutor.Bind_Location(false);
        }
        if (mBindLocationList.contains(BindWifiLocationApi.class)) {
            SendBindLocationHelper.sendBindWifiLocationApi();
        }
        // The list is cleared even for classes that match neither check.
        unRegisterBindLocationClass();
    }
}
