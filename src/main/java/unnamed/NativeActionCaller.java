/*
 * Contract for invoking a named native action, reporting success or failure through a callback.
 */
package unnamed;

public interface NativeActionCaller {

    interface Callback2 {
        void onSuccess();

        void onFailure();
    }

    void callNativeAction(String action, String args, Callback2 callback);
}
