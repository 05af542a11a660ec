package unnamed;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

/**
 * A {@link Handler} that stores an object of context in a {@link WeakReference}.
 * Messages are dropped once the context has been collected.
 *
 * @param <T> the type of context
 */
public abstract class WeakReferenceHandler<T> extends Handler {
    /**
     * Only a weak reference is held, so a pending message does not keep the context alive.
     */
    public final WeakReference<T> ref;

    /**
     * Creates a weak reference handler wrapper.
     *
     * @param context the context
     */
    public WeakReferenceHandler(T context) {
        this.ref = new WeakReference<>(context);
    }

    /**
     * Final so subclasses cannot skip the null check. Messages that arrive after the context is
     * collected are dropped and never reach onMessage.
     */
    @Override
    public final void handleMessage(Message msg) {
        T context = ref.get();
        if (context == null) {
            return;
        }
        onMessage(msg, context);
    }

    /**
     * The handler should implement this method instead of {@link Handler#handleMessage(Message)}.
     * @param msg the message
     * @param context the context
     */
    public abstract void onMessage(Message msg, @NonNull T context);
}
