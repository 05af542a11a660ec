/*
 * Looks up a plugin's IZhiboCallback binder through RePlugin and caches it by plugin name in a
 * static map. sendComment resolves the callback and forwards the call, swallowing remote errors
 * after printing them.
 */
package unnamed;

import android.os.IBinder;
import android.os.RemoteException;

import com.qihoo360.replugin.RePlugin;
import com.wellatro.news.plugexport.IZhiboCallback;

import java.util.HashMap;
import java.util.Map;

public class ZhiboCallbackHelper {
    public static final Map<String, IZhiboCallback> callbacks = new HashMap<>();

    public static IZhiboCallback getCallback(String pluginName) {
        if (callbacks != null && callbacks.containsKey(pluginName)) {
            return callbacks.get(pluginName);
        }
        // The cache is only filled when the plugin returns a binder. A missing one leaves no
        // entry, so the next call fetches again and this call returns null.
        IBinder iBinder = RePlugin.fetchBinder(pluginName, "IZhiboCallback");
        if (iBinder != null) {
            IZhiboCallback callback = IZhiboCallback.Stub.asInterface(iBinder);
            callbacks.put(pluginName, callback);
        }
        return callbacks.get(pluginName);
    }

    public static void sendComment(String pluginName) {
        IZhiboCallback zhibo = getCallback(pluginName);
        if (zhibo != null) {
            try {
                zhibo.sendComment();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }
}
