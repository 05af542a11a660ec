/*
 * Callback pair notified when a view of type T is attached and when it is detached.
 */
package unnamed;

import android.view.View;

public interface ViewLifecycleListener<T extends View> {
    void onViewAttached(T view);

    void onViewDetached(T view);
}
