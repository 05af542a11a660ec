/*
 * Tracks one active pointer through a touch stream and decides whether the gesture is a vertical
 * or a horizontal drag once movement passes the touch slop. For a vertical drag it turns each move
 * into a signed distance. Downward pulls are divided by computeFlingScale, which grows as the
 * externally set scrollOffset nears contentRange and scrollRange; upward moves are multiplied by
 * friction. onTouchEvent dispatches by action, and callers read the distance and offsets through
 * the getters after each event.
 */
package unnamed;

import android.view.MotionEvent;

import androidx.core.view.MotionEventCompat;
import androidx.core.view.NestedScrollingChild;

public class TouchScrollHelper {
    /**
     * -1 means no pointer has been captured yet; onDown or onPointerDown sets it.
     */
    public int activePointerId = -1;
    public int distance;
    public int lastScrollOffset = 0;
    public int scrollOffset = 0;
    public int previousOffset = 0;
    public int downX;
    public int downY;
    public int lastX;
    public int lastY;
    public int contentRange;
    public int scrollRange;
    public boolean verticalDrag;
    public boolean horizontalDrag;
    public boolean tracking = false;
    public float friction = 1.0f;
    public int touchSlop;
    /**
     * Only touchSlop is kept; the scrolling child argument is not stored.
     */
    public TouchScrollHelper(NestedScrollingChild nestedScrollingChild, int touchSlop) {
        this.touchSlop = touchSlop;
    }
    public int getScrollOffset() {
        return scrollOffset;
    }
    /**
     * Example with friction 1, contentRange 100 and scrollRange 200. An offset of 50 gives 1 +
     * 1·0.25 = 1.25. An offset of 150 gives 98·0.5625 + 2 = 57.125. Any offset above 200 returns
     * MAX_VALUE, which makes a downward distance round to 0. A zero range skips the curve and
     * returns friction.
     */
    public float computeFlingScale() {
        if (scrollRange == 0 || contentRange == 0) {
            return friction;
        }
        if (contentRange > scrollRange) {
            // Clamping writes the field itself, so contentRange stays capped at scrollRange for
            // later calls.
            contentRange = scrollRange;
        }
        float effectOffset    = (float) (scrollOffset) / contentRange;
        float contentOffset  = (float) (scrollOffset) / scrollRange;
        if (effectOffset <= 1.0f) {
            return friction + (2 - friction) * effectOffset * effectOffset;
        } else if (contentOffset <= 1.0f) {
            return 98 * contentOffset * contentOffset + 2;
        } else {
            return Float.MAX_VALUE;
        }
    }
    public float getFriction() {
        return friction;
    }
    public int getPreviousOffset() {
        return previousOffset;
    }

    public int getDistance() {
        return distance;
    }
    public boolean isScrolling() {
        // Compares against the offset saved at the last touch down or pointer down.
        return scrollOffset != lastScrollOffset;
    }
    public boolean isTracking() {
        return tracking;
    }
    public boolean isVerticalDragging() {
        return verticalDrag;
    }
    public void onDown(MotionEvent event) {
        lastScrollOffset = scrollOffset;
        verticalDrag = horizontalDrag = false;
        tracking = true;
        activePointerId = event.getPointerId(0);
        // Adding 0.5 before the int cast rounds non-negative coordinates to the nearest pixel.
        downX = lastX = (int) (event.getX() + 0.5f);
        downY = lastY = (int) (event.getY() + 0.5f);
    }
    public final void onMove(MotionEvent event) {
        int pointerIndex = event.findPointerIndex(activePointerId);
        // A pointer that is no longer in this event leaves every field unchanged.
        if (pointerIndex < 0) {
            return;
        }
        if (verticalDrag) {
            int y = (int) (event.getY(pointerIndex) + 0.5f);
            final int dy = lastY - y;
            lastY = y;
            // A negative dy means the finger moved down. With dy = -10 and a scale of 1.25,
            // distance = (int)(8 + 0.5) = 8; an upward dy of 10 with friction 1 gives -10.
            if (dy < 0) {
                distance = (int) (-dy / computeFlingScale() + 0.5f);
            } else {
                distance = -(int) (dy * friction + 0.5f);
            }
        } else if (!horizontalDrag) {
            // Distance stays 0 until a drag direction is chosen, and once a horizontal drag is
            // chosen later moves are ignored.
            distance = 0;
            int dy = (int) (event.getY(pointerIndex) + 0.5f) - downY;
            int absDy = Math.abs(dy);
            if (absDy > touchSlop) {
                // lastY is set to the slop boundary so the first drag delta counts only the
                // movement beyond the slop.
                lastY = downY + touchSlop * (dy >= 0 ? 1 : -1);
                verticalDrag = true;
                return;
            }
            int dx = (int) (event.getX(pointerIndex) + 0.5f) - downX;
            int absDx = Math.abs(dx);
            // The vertical test runs first and the horizontal drag needs twice the slop, so a
            // diagonal move usually becomes vertical.
            if (absDx > 2 * touchSlop) {
                lastX = downX + touchSlop * (dx >= 0 ? 1 : -1);
                horizontalDrag = true;
            }
        }
    }
    public final void onPointerDown(MotionEvent event) {
        lastScrollOffset = scrollOffset;
        verticalDrag = horizontalDrag = false;
        tracking = true;
        // A new finger takes over as the active pointer and resets the drag state, just as a first
        // touch does.
        activePointerId = event.getPointerId(event.getActionIndex());
        downX = lastX = (int) (event.getX(event.getActionIndex()) + 0.5f);
        downY = lastY = (int) (event.getY(event.getActionIndex()) + 0.5f);
    }
    public final void onPointerUp(MotionEvent event) {
        final int actionIndex = MotionEventCompat.getActionIndex(event);
        if (event.getPointerId(actionIndex) == activePointerId) {
            // When the active finger lifts, tracking passes to index 0 or 1 and the down point is
            // re-anchored there; the drag flags are kept.
            final int newIndex = actionIndex == 0 ? 1 : 0;
            activePointerId = event.getPointerId(newIndex);
            downX = lastX = (int) (event.getX(newIndex) + 0.5f);
            downY = lastY = (int) (event.getY(newIndex) + 0.5f);
        }
    }
    public void stopTracking() {
        tracking = false;
    }
    public void onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                onDown(event);
                break;
            case MotionEvent.ACTION_MOVE:
                onMove(event);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                onPointerDown(event);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                onPointerUp(event);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                onRelease();
                break;
            default:
                //do nothing
                break;
        }
    }
    public final void onRelease() {

    }
    public void setScrollRange(int range) {
        scrollRange = range;
    }
    public void onScroll(int dx, int dy) {

    }
    public final void setScrollOffset(int offset) {
        // The old offset is kept for getPreviousOffset before being replaced.
        previousOffset = scrollOffset;
        scrollOffset = offset;
    }

    public void setFriction(float friction) {
        this.friction = friction;
    }


    public void setContentRange(int range) {
        contentRange = range;
    }
}
