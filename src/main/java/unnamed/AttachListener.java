/*
 * Callback pair notified when lifecycle callbacks are attached or detached.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface AttachListener {
    void onAttached(@NonNull LifecycleCallbacks lifecycleCallbacks);
    void onDetached(@NonNull LifecycleCallbacks lifecycleCallbacks);
}
