package unnamed;

import android.view.View;

/**
 * Receives a view together with an x/y position.
 */
public interface OnPointerMoveListener {

    /**
     * @param pointerView The view
     * @param x           X coordinate
     * @param y           Y coordinate
     */
    void onPointerMove(View pointerView, float x, float y);
}
