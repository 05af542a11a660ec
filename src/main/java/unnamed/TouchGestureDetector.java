/*
 * Turns raw touch events into drag, fling and pinch-scale callbacks on an OnGestureListener.
 * onTouchEvent passes each event first to a ScaleGestureDetector, which reports the scale factor
 * and focus point, and then to handleTouch, which follows a single active pointer. A drag starts
 * only once the pointer has moved at least the system touch slop; after that, each move reports
 * its delta and advances lastX/lastY. A VelocityTracker lives from down to up or cancel, and on an
 * up that ends a drag it decides whether onFling fires. After every event, activePointerIndex is
 * recomputed from activePointerId so that getPointerX/Y read the right pointer.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

import com.wellatro.news.image.photoview.OnGestureListener;

public class TouchGestureDetector {
    /**
     * -1 means no pointer is tracked; handleTouch then looks up pointer ID 0 instead.
     */
    public int activePointerId = -1;
    /**
     * Index of activePointerId within the latest event, refreshed at the end of every handleTouch
     * call.
     */
    public int activePointerIndex = 0;
    public boolean isDragging;
    public OnGestureListener listener;
    public float lastX;
    public float lastY;
    /**
     * Both values come from ViewConfiguration scaled for the screen: minFlingVelocity is in pixels
     * per second and touchSlop is in pixels.
     */
    public final float minFlingVelocity;
    public final ScaleGestureDetector scaleDetector;
    public final float touchSlop;
    public VelocityTracker velocityTracker;

    public TouchGestureDetector(Context context, OnGestureListener listener) {
        ViewConfiguration configuration = ViewConfiguration.get(context);
        this.minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        this.touchSlop = configuration.getScaledTouchSlop();
        this.listener = listener;
        this.scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.OnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                // Returning true lets the detector go on to deliver onScale calls for this
                // gesture.
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scaleFactor = detector.getScaleFactor();
                // Returning false here keeps the detector's previous span, so the factor keeps
                // building from it instead of resetting. For example, a span going from 200 to 300
                // pixels gives a factor of 1.5.
                if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor)) {
                    return false;
                }
                // Negative factors are dropped without a callback but still return true; a factor
                // of exactly 0 is passed on.
                if (scaleFactor >= 0.0f) {
                    TouchGestureDetector.this.listener.onScale(scaleFactor, detector.getFocusX(), detector.getFocusY());
                }
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
            }
        });
    }

    /**
     * If the indexed read throws for any reason, the primary pointer's x is used instead;
     * getPointerY works the same way for y.
     */
    public final float getPointerX(MotionEvent ev) {
        try {
            return ev.getX(this.activePointerIndex);
        } catch (Exception e) {
            return ev.getX();
        }
    }

    public final float getPointerY(MotionEvent ev) {
        try {
            return ev.getY(this.activePointerIndex);
        } catch (Exception e) {
            return ev.getY();
        }
    }

    public boolean isDragging() {
        return this.isDragging;
    }

    public boolean isScaling() {
        return this.scaleDetector.isInProgress();
    }

    public boolean onTouchEvent(MotionEvent event) {
        // The scale detector sees the event before handleTouch, so isScaling reflects this event.
        try {
            this.scaleDetector.onTouchEvent(event);
            return handleTouch(event);
        } catch (IllegalArgumentException e) {
            // The event is still reported as consumed.
            return true;
        }
    }

    public final boolean handleTouch(MotionEvent ev) {
        // Masking removes the pointer-index bits, so multi-touch variants compare equal to the
        // base action constants.
        int action = ev.getAction() & MotionEvent.ACTION_MASK;
        if (action == MotionEvent.ACTION_DOWN) {
            this.activePointerId = ev.getPointerId(0);
            // A fresh tracker is obtained for each gesture and recycled on up or cancel.
            this.velocityTracker = VelocityTracker.obtain();
            VelocityTracker tracker = this.velocityTracker;
            if (tracker != null) {
                tracker.addMovement(ev);
            }
            // The down position is the baseline for the slop check and the first drag delta.
            this.lastX = getPointerX(ev);
            this.lastY = getPointerY(ev);
            this.isDragging = false;
        } else if (action == MotionEvent.ACTION_UP) {
            this.activePointerId = -1;
            // A fling is considered only when the gesture had already become a drag.
            if (this.isDragging && this.velocityTracker != null) {
                this.lastX = getPointerX(ev);
                this.lastY = getPointerY(ev);
                this.velocityTracker.addMovement(ev);
                // 1000 gives velocities in pixels per second, the same unit as minFlingVelocity.
                this.velocityTracker.computeCurrentVelocity(1000);
                float velocityX = this.velocityTracker.getXVelocity();
                float velocityY = this.velocityTracker.getYVelocity();
                // Example: velocities (-1200, 300) with a minimum of 150 give a larger magnitude
                // of 1200, so onFling receives (1200, -300), the negated values.
                if (Math.max(Math.abs(velocityX), Math.abs(velocityY)) >= this.minFlingVelocity) {
                    this.listener.onFling(this.lastX, this.lastY, -velocityX, -velocityY);
                }
            }
            VelocityTracker tracker = this.velocityTracker;
            if (tracker != null) {
                tracker.recycle();
                this.velocityTracker = null;
            }
        } else if (action == MotionEvent.ACTION_MOVE) {
            float pointerX = getPointerX(ev);
            float pointerY = getPointerY(ev);
            float dx = pointerX - this.lastX;
            float dy = pointerY - this.lastY;
            if (!this.isDragging) {
                // lastX/lastY do not move until a drag starts, so the distance is measured from
                // the down point. With a slop of 8, a move of (6, 6) gives about 8.49 and starts
                // the drag.
                this.isDragging = Math.sqrt((dx * dx) + (dy * dy)) >= this.touchSlop;
            }
            if (this.isDragging) {
                // The first delta reported includes the whole distance moved before the slop was
                // crossed.
                this.listener.onDrag(dx, dy);
                this.lastX = pointerX;
                this.lastY = pointerY;
                VelocityTracker tracker = this.velocityTracker;
                if (tracker != null) {
                    tracker.addMovement(ev);
                }
            }
        } else if (action == MotionEvent.ACTION_CANCEL) {
            this.activePointerId = -1;
            VelocityTracker tracker = this.velocityTracker;
            if (tracker != null) {
                tracker.recycle();
                this.velocityTracker = null;
            }
        } else if (action == MotionEvent.ACTION_POINTER_UP) {
            int pointerIndex = ev.getActionIndex();
            if (ev.getPointerId(pointerIndex) == this.activePointerId) {
                // When the active pointer lifts, the other of the first two pointers takes over.
                // lastX/lastY are reset to its position so the next move does not jump.
                int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                this.activePointerId = ev.getPointerId(newPointerIndex);
                this.lastX = ev.getX(newPointerIndex);
                this.lastY = ev.getY(newPointerIndex);
            }
        }
        int pointerId = this.activePointerId;
        // After up or cancel the ID is -1, so the index is looked up for pointer ID 0.
        if (pointerId == -1) {
            pointerId = 0;
        }
        this.activePointerIndex = ev.findPointerIndex(pointerId);
        return true;
    }
}
