/*
 * Declares three lifecycle hooks for an implementer: start, stop and destroy.
 */
package unnamed;

public interface LifecycleCallbacks {
    void onStart();

    void onStop();

    void onDestroy();
}
