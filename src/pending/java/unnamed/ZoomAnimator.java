/*
 * Animates a GestureImageView from its current scale and position to targetScale times that scale,
 * reporting each interpolated frame to a ZoomListener. The first update captures start values and
 * deltas, and later updates advance linearly over duration milliseconds. The final call reports
 * the end values, signals completion and returns false, and reset must run before the animator is
 * reused.
 */
package unnamed;

import android.graphics.PointF;

import com.wellatro.news.ui.pinch2zoom.GestureImageView;

/**
 * Animates the image scale and position towards a target zoom around a pivot point.
 */
public class ZoomAnimator implements FlingAnimation{

    public boolean started = true;
    public long duration = 200;
    public float pivotX;
    public float pivotY;
    public float targetScale;
    public long elapsedTime;
    public float deltaScale;
    public float deltaX;
    public float deltaY;
    public float startX;
    public float startY;
    public float startScale;

    public ZoomListener listener;


    @Override
    public boolean update(GestureImageView view, long frameTime) {
        if (started) {
            started = false;
            startX = view.getImageX();
            startY = view.getImageY();
            startScale = view.getScale();
            // targetScale is a multiplier: a start scale of 2 with targetScale 1.5 gives
            // deltaScale 1 and an end scale of 3.
            deltaScale = targetScale * startScale - startScale;
            // When zooming in, the target position comes from the pivot-to-start gesture with its
            // distance multiplied by targetScale. When zooming out or keeping the scale, the image
            // heads to the view's center.
            if (deltaScale > 0) {
                TwoPointerGesture gesture = new TwoPointerGesture();
                gesture.setFirstPoint(new PointF(pivotX, pivotY));
                gesture.setSecondPoint(new PointF(startX, startY));
                gesture.computeAngle();
                gesture.distance = gesture.computeDistance() * targetScale;
                gesture.updateSecondPoint();
                deltaX = gesture.secondPoint.x - startX;
                deltaY = gesture.secondPoint.y - startY;
            } else {
                deltaX = view.getCenterX() - startX;
                deltaY = view.getCenterY() - startY;
            }
        }

        elapsedTime += frameTime;

        // With the default duration of 200, an elapsed time of 50 gives 0.25, so a scale going
        // from 2 to 3 is reported as 2.25.
        float percent = (float) elapsedTime / duration;

        if (percent < 1) {
            // A zero elapsed time still returns true but reports nothing.
            if (percent > 0) {
                float newScale = deltaScale * percent + startScale;
                float newX = deltaX * percent + startX;
                float newY = deltaY * percent + startY;
                if (listener != null) {
                    listener.onZoom(newScale, newX, newY);
                }
            }
            return true;
        }

        float endScale = deltaScale + startScale;
        float endX = deltaX + startX;
        float endY = deltaY + startY;
        if (listener != null) {
            listener.onZoom(endScale, endX, endY);
            listener.onComplete();
        }

        return false;
    }

    /**
     * Without reset, elapsedTime already exceeds duration and started stays false, so the next
     * update reports the old end values at once.
     */
    public void reset() {
        started = true;
        elapsedTime = 0;
    }

    public void setPivotX(float pivotX) {
        this.pivotX = pivotX;
    }

    public void setPivotY(float pivotY) {
        this.pivotY = pivotY;
    }

    public void setTargetScale(float targetScale) {
        this.targetScale = targetScale;
    }

    public void setListener(ZoomListener listener) {
        this.listener = listener;
    }
}
