/*
 * Listener interface with one callback for being shown and one for being hidden.
 */
package unnamed;

public interface VisibilityListener2 {
    void onShow();
    void onHide();
}
