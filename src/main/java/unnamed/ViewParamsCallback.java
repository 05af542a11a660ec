/*
 * Callback that receives one ViewParams object through onViewParams.
 */
package unnamed;

public interface ViewParamsCallback {
    void onViewParams(ViewParams viewParams);
}
