/*
 * Turns one-finger drags into a point that moves in a frame rotated by a heading angle. onTouch
 * feeds events to a GestureDetector, which calls onDown when a drag starts and onScroll for each
 * move. onMatrixChanged replaces the angle. The same currentPoint object is passed to the listener
 * on every change.
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.BinderThread;

public final class RotationGestureListener extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener,
        RotationSensorListener.OrientationListener {

    public interface OnRotationListener {
        void onPointChanged(PointF current);
        boolean onSingleTapUp(MotionEvent e);
    }

    public final PointF startPoint = new PointF();
    public final PointF currentPoint = new PointF();

    public final OnRotationListener listener;
    public final GestureDetector detector;

    public final float scale;

    public volatile float angle;

    public RotationGestureListener(Context context,
            OnRotationListener listener, float scale) {
        this.listener = listener;
        this.scale = scale;
        detector = new GestureDetector(context, this);
        angle = (float) Math.PI;
    }

    @BinderThread
    @Override
    public void onMatrixChanged(float[] rotationMatrix, float initialDirection) {
        angle = -initialDirection;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        startPoint.set(e.getX(), e.getY());
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

        // startPoint moves on each event, so deltas are measured from the last event, not the
        // first. Dividing by scale shrinks them: a 20-pixel move at scale 2 gives 10.
        float dx = (e2.getX() - startPoint.x) / scale;
        float dy = (e2.getY() - startPoint.y) / scale;

        startPoint.set(e2.getX(), e2.getY());

        double rotationRadianValue = angle;
        float sin = (float) Math.sin(rotationRadianValue);
        float cos = (float) Math.cos(rotationRadianValue);

        // With angle π, sin is about 0 and cos is -1, so x grows by dx and y shrinks by dy. x is
        // unbounded, while y is clamped to -45..45, so 40 plus 10 stops at 45.
        currentPoint.x -= cos * dx - sin * dy;
        currentPoint.y = Math.max(-45, Math.min(45, currentPoint.y + sin * dx + cos * dy));

        listener.onPointChanged(currentPoint);
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return listener.onSingleTapUp(e);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return detector.onTouchEvent(event);
    }
}
