/*
 * Adds a nested callback that reports one boolean visibility result.
 */
package unnamed;

public interface VisibilityListener extends LifecycleCallbacks {
    interface Callback2 {
        void onResult(boolean visible);
    }
}
