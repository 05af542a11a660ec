package unnamed;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class OutsideTouchListener implements View.OnTouchListener {
  public final @NonNull Dialog dialog;
  public final int left;
  public final int top;
  /**
   * Taken from the dialog's context, so it is scaled for that display.
   */
  public final int touchSlop;

  public OutsideTouchListener(
          @NonNull Dialog dialog,
          @NonNull Rect windowBounds) {
    this.dialog = dialog;
    this.left = windowBounds.left;
    this.top = windowBounds.top;

    ViewConfiguration config = ViewConfiguration.get(dialog.getContext());
    this.touchSlop = config.getScaledWindowTouchSlop();
  }

  @Override
  public boolean onTouch(@NonNull View v, @NonNull MotionEvent event) {
    // Offsetting the content view's position by the window origin gives its bounds in touch
    // coordinates.
    View receiver = v.findViewById(android.R.id.content);
    int deltaLeft = left + receiver.getLeft();
    int deltaRight = deltaLeft + receiver.getWidth();
    int deltaTop = top + receiver.getTop();
    int deltaBottom = deltaTop + receiver.getHeight();
    float x = event.getX();
    float y = event.getY();

    // Example: left 10, content left 20, width 100 gives x from 30 up to, but not including, 130,
    // because RectF.contains excludes the right and bottom edges.
    RectF receiverRect = new RectF(left + receiver.getLeft(),
                    top + receiver.getTop(),
                    deltaRight,
                    deltaBottom);

    // Touches inside the content are not consumed, so the content's own views handle them.
    if (receiverRect.contains(x, y)) {
      return false;
    }

    // A copy is made, so the event passed in is never modified.
    MotionEvent outsideEvent = MotionEvent.obtain(event);

    if (event.getAction() == MotionEvent.ACTION_UP) {
      // Convert up events to ACTION_OUTSIDE to indicate a tap outside the content.
      outsideEvent.setAction(MotionEvent.ACTION_OUTSIDE);
    }

    // This overrides the ACTION_OUTSIDE set above. For example, a slop of 8 moves the event to
    // (-9, -9).
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
      // Below API 28 the event is turned into a down event placed outside the touch slop area.
      outsideEvent.setAction(MotionEvent.ACTION_DOWN);
      outsideEvent.setLocation(-touchSlop - 1, -touchSlop - 1);
    }

    // Perform click event on the view.
    v.performClick();

    // Send the event to the dialog.
    return dialog.onTouchEvent(outsideEvent);
  }
}
