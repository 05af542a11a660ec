/*
 * Two no-argument callbacks, one signalling success and one failure.
 */
package unnamed;

public interface BindMobileCallback {
      void onSuccess();
      void onFailure();

}
