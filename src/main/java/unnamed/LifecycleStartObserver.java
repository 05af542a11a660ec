/*
 * Calls onStart on the callbacks when detached and does nothing when attached.
 */
package unnamed;

import androidx.annotation.NonNull;

public class LifecycleStartObserver implements AttachListener {
    @Override
    public void onAttached(@NonNull LifecycleCallbacks callbacks) {

    }

    @Override
    public void onDetached(@NonNull LifecycleCallbacks callbacks) {
        callbacks.onStart();
    }
}
