package unnamed;

import android.view.MotionEvent;

public interface OnFlingListener {
    boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float f, float f1);
}
