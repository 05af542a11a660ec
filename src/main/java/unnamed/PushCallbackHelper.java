/*
 * Keeps one lazily created PushCallbackImp in a static field and forwards push events to it. Any
 * exception from onPush is printed rather than rethrown.
 */
package unnamed;

import android.os.Bundle;

import com.wellatro.news.replugin.export.imp.PushCallbackImp;

public class PushCallbackHelper {
    public static PushCallbackImp callback = null;

    /**
     * Creates the callback only on the first call. Later calls keep the existing instance.
     */
    public static void ensureCallback() {
        if (callback != null) {
            return;
        }
        callback = new PushCallbackImp();
    }

    public static void dispatchPush(int key, Bundle bundle){
        PushCallbackHelper.ensureCallback();
        if (PushCallbackHelper.callback != null) {
            try {
                PushCallbackHelper.callback.onPush(2, key, bundle);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
