package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * A convenience class to automatically register and unregister a {@link VisibilityListener.Callback2} with the application
 * context {@link ReceiverRegistry} using the {@link VisibilityListener} lifecycle.
 */
public final class ReceiverRegistrationObserver implements VisibilityListener {
    public final Context appContext;
    public final VisibilityListener.Callback2 receiver;

    public ReceiverRegistrationObserver(@NonNull Context context, @NonNull Callback2 receiver) {
        // Only the application context is kept, so the observer does not hold on to an Activity.
        this.appContext = context.getApplicationContext();
        this.receiver = receiver;
    }

    public final void register() {
        ReceiverRegistry.get(appContext).register(receiver);
    }

    public final void unregister() {
        ReceiverRegistry.get(appContext).unregister(receiver);
    }

    @Override
    public void onStart() {
        // Registration follows visibility. Start registers, stop unregisters, and destroy does
        // nothing.
        register();
    }

    @Override
    public void onStop() {
        unregister();
    }

    @Override
    public void onDestroy() {
        // no OP
    }
}
