/*
 * Callback that receives the new position after it changes.
 */
package unnamed;

public interface OnPositionChangedListener {
    void onPositionChanged(int newPosition);
}
