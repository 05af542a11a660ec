/*
 * Delivers a local broadcast synchronously through TimeoutExecutor with a time limit and rethrows
 * any failure as unchecked.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.concurrent.Callable;

public class LocalBroadcastSender {

    public static void sendBroadcastBlocking(final Context context, final Intent intent) {
        try {
            // The synchronous send runs inside the executor's callable, and the second argument,
            // 10 * 1000, is the limit given to TimeoutExecutor.
            TimeoutExecutor.run(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    LocalBroadcastManager.getInstance(context).sendBroadcastSync(intent);
                    return null;
                }
            }, 10 * 1000);
        } catch (Throwable e) {
            // Every Throwable from the send or the executor is wrapped in RuntimeException, so
            // callers need not handle checked exceptions.
            throw new RuntimeException(e);
        }
    }

}
