/*
 * Static helpers that register and unregister broadcast receivers, either with a Context or with
 * the in-process LocalBroadcastManager. Each registration must be undone by the matching call:
 * register with unregister, and registerLocal with unregisterLocal.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class BroadcastHelper {
    public static void register(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        // Both AssertionError and any Exception are only logged, so callers cannot tell whether
        // the receiver was actually registered.
        try {
            context.registerReceiver(receiver, filter);
        } catch (AssertionError error) {
            error.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void registerLocal(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        // Local registration catches nothing, so any exception reaches the caller.
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);
        localBroadcastManager.registerReceiver(receiver, filter);
    }

    public static void unregister(Context context, BroadcastReceiver receiver) {
        try {
            // Unregistering a receiver that the Context does not hold throws
            // IllegalArgumentException on Android; it is logged and ignored here.
            context.unregisterReceiver(receiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void unregisterLocal(Context context, BroadcastReceiver receiver) {
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);
        localBroadcastManager.unregisterReceiver(receiver);
    }
}
