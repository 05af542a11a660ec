/*
 * Listens for the system broadcast sent when audio is about to become noisy and passes it to a
 * listener on a handler chosen by the caller. setReceiverRegistered registers or unregisters one
 * inner receiver on the application context. onReceive only posts that receiver as a Runnable, and
 * run checks the outer registered flag again before calling the listener. Because of that shared
 * flag, an event that is posted before unregistering but runs after it is dropped.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Handler;

/**
 * Helper 类，用来监听耳机断开
 */

public final class NoisyAudioHelper {

    public final Context context;
    public final NoisyReceiver receiver;
    public boolean registered;

    public NoisyAudioHelper(Context context, Handler eventHandler, NoisyListener eventListener) {
        // Keeping the application context means the registration does not depend on the lifetime
        // of whatever context the caller passed in.
        this.context = context.getApplicationContext();
        this.receiver = new NoisyReceiver(eventHandler, eventListener);
    }

    /**
     * 设置是否监听耳机断开事件
     */
    public void setReceiverRegistered(boolean registered) {
        // Only real changes reach the system. Registering twice, or unregistering while not
        // registered, does nothing, so unregisterReceiver is called only after a matching
        // registerReceiver.
        if (registered && !this.registered) {
            context.registerReceiver(receiver, new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
            this.registered = true;
        } else if (!registered && this.registered) {
            context.unregisterReceiver(receiver);
            this.registered = false;
        }
    }


    public final class NoisyReceiver extends BroadcastReceiver implements Runnable {

        public final Handler handler;
        public final NoisyListener listener;

        public NoisyReceiver(Handler eventHandler, NoisyListener eventListener) {
            this.handler = eventHandler;
            this.listener = eventListener;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
                // The broadcast is handled on the main thread, and posting moves the listener call
                // onto the supplied handler's thread.
                handler.post(this);
            }
        }

        @Override
        public void run() {
            if (registered) {
                listener.onBecomingNoisy();
            }
        }

    }

    public interface NoisyListener {
        /**
         * 监听到耳机断开
         */
        void onBecomingNoisy();
    }

}
