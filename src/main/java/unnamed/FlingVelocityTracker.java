/*
 * Gesture listener that remembers the latest fling's velocities; both stay 0 until a fling happens
 * and each later fling overwrites them.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class FlingVelocityTracker extends GestureDetector.SimpleOnGestureListener {

    public float velocityX;
    public float velocityY;

    public float getVelocityX() {
        return velocityX;
    }

    public float getVelocityY() {
        return velocityY;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        this.velocityX = velocityX;
        this.velocityY = velocityY;
        // Returning true marks the fling as handled.
        return true;
    }
}
