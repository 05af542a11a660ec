/*
 * Lazily creates one shared PushCallbackImp and forwards push bundles to it.
 */
package unnamed;

import android.os.Bundle;

import com.wellatro.news.replugin.export.imp.PushCallbackImp;

public class PushCallbackHolder {

    public static PushCallbackImp instance;

    public static void ensureInstance() {
        if (instance != null) {
            return;
        }
        instance = new PushCallbackImp();
    }

    public static void dispatchPush(int notifyId, Bundle bundle) {
        ensureInstance();
        if (instance != null) {
            try {
                // The first argument is always 5; any exception from onPush is printed and
                // swallowed, so the caller does not see it.
                instance.onPush(5, notifyId, bundle);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
