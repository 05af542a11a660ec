/*
 * Resolves a plugin's IZhiboCallback binder by module name through RePlugin and keeps each
 * resolved proxy in a static map. sendComment forwards to that proxy and only prints a
 * RemoteException.
 */
package com.wellatro.news.replugin.export;

import android.os.IBinder;
import android.os.RemoteException;

import com.qihoo360.replugin.RePlugin;
import com.wellatro.news.plugexport.IZhiboCallback;

import java.util.HashMap;
import java.util.Map;

public class ZhiboCallback {

    public static final Map<String, IZhiboCallback> iZhiboCallbacks = new HashMap<>();

    public static IZhiboCallback init(String module) {
        if (iZhiboCallbacks != null && iZhiboCallbacks.containsKey(module)) {
            return iZhiboCallbacks.get(module);
        }

        // A null binder is not cached, so every later call for that module tries the fetch again,
        // and sendComment does nothing until the binder appears.
        IBinder binder = RePlugin.fetchBinder(module, "IZhiboCallback");
        if (binder != null) {
            iZhiboCallbacks.put(module, IZhiboCallback.Stub.asInterface(binder));
        }

        return iZhiboCallbacks.get(module);
    }

    public static void sendComment(String module) {
        IZhiboCallback iZhiboCallback = init(module);
        if (iZhiboCallback != null) {
            try {
                iZhiboCallback.sendComment();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

}
