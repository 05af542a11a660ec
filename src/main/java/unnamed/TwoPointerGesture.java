/*
 * Keeps the two touch points of a two-finger gesture, with their angle and distance cached in
 * fields. Callers set the points from a MotionEvent or directly, then call computeAngle and
 * computeDistance to refresh the cache. updateSecondPoint goes the other way and rebuilds the
 * second point from the first using the cached angle and distance.
 */
package unnamed;

import android.graphics.PointF;
import android.view.MotionEvent;

public class TwoPointerGesture {
    public final PointF firstPoint = new PointF();
    public final PointF secondPoint = new PointF();
    public float angle;
    public float distance;

    public float computeAngle() {
        angle = GeometryUtils.angleBetweenPoints(firstPoint, secondPoint);
        return angle;
    }

    /**
     * This converts polar to Cartesian coordinates: with the first point at (10, 20), angle 0 and
     * distance 5, the second point becomes (15, 20). Math.cos expects radians, so angle must hold
     * radians here.
     */
    public void updateSecondPoint() {
        secondPoint.x =
                (float) Math.cos(angle) * distance + firstPoint.x;
        secondPoint.y =
                (float) Math.sin(angle) * distance + firstPoint.y;
    }

    public float computeDistance() {
        distance = GeometryUtils.distanceBetween(firstPoint, secondPoint);
        return distance;
    }

    /**
     * The event must carry at least two pointers, because index 1 is read.
     */
    public void setPointsFromEvent(MotionEvent event) {
        firstPoint.x = event.getX(0);
        firstPoint.y = event.getY(0);
        secondPoint.x = event.getX(1);
        secondPoint.y = event.getY(1);
    }

    public void setSecondPoint(PointF source) {
        this.secondPoint.x = source.x;
        this.secondPoint.y = source.y;
    }

    public void setFirstPoint(PointF source) {
        this.firstPoint.x = source.x;
        this.firstPoint.y = source.y;
    }
}
