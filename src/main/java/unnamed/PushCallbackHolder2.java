/*
 * Lazily creates one shared PushCallbackImp and forwards each push to it with a fixed first
 * argument of 4. Any exception thrown by the callback is printed and swallowed, so it never
 * reaches the caller of sendPush.
 */
package unnamed;

import android.os.Bundle;

import com.wellatro.news.replugin.export.imp.PushCallbackImp;

public class PushCallbackHolder2 {

    public static PushCallbackImp callback;

    public static void ensureCallback() {
        if (callback != null) {
            return;
        }
        callback = new PushCallbackImp();
    }

    public static void sendPush(int pushMessageId, Bundle bundle) {
        ensureCallback();
        if (callback != null) {
            try {
                callback.onPush(4, pushMessageId, bundle);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
