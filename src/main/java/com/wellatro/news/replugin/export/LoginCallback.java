/*
 * Forwards login results to plugins over RePlugin binders, keyed by plugin module name. init
 * resolves each module's ILoginCallback proxy once and keeps it in a static map, so later calls
 * skip fetchBinder. onLogin goes through init and only prints a RemoteException, so if the plugin
 * or binder is missing the call does nothing.
 */
package com.wellatro.news.replugin.export;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.qihoo360.replugin.RePlugin;
import com.wellatro.news.plugexport.ILoginCallback;

import java.util.HashMap;
import java.util.Map;

public class LoginCallback {

    public static final Map<String, ILoginCallback> iLoginCallbacks = new HashMap<>();

    public static ILoginCallback init(String module) {
        if (iLoginCallbacks != null && iLoginCallbacks.containsKey(module)) {
            return iLoginCallbacks.get(module);
        }

        // A null binder is not stored, so the next call for this module tries fetchBinder again;
        // until then get returns null.
        IBinder binder = RePlugin.fetchBinder(module, "ILoginCallback");
        if (binder != null) {
            iLoginCallbacks.put(module, ILoginCallback.Stub.asInterface(binder));
        }

        return iLoginCallbacks.get(module);
    }

    public static void onLogin(String module, int accountType, int status, Bundle bundle) {
        ILoginCallback iLoginCallback = init(module);
        if (iLoginCallback != null) {
            try {
                iLoginCallback.onLogin(accountType, status, bundle);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

}
