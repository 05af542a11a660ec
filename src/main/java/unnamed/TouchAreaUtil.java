/*
 * Enlarges a view's tappable area by giving its parent a TouchDelegate whose rectangle is the
 * view's hit rect, in parent coordinates, grown by the four margins in pixels.
 */
package unnamed;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

public class TouchAreaUtil {

    public static void expandTouchArea(final View view, final int top, final int buttom, final int left, final int right) {
        ((View) view.getParent()).post(new Runnable() {
            @Override
            public void run() {
                Rect rect = new Rect();
                view.setEnabled(true);
                view.getHitRect(rect);
                rect.top -= top;//increase top hit area
                rect.bottom += buttom;//increase bottom hit area
                rect.left -= left;//increase left hit area
                rect.right += right;//increase right hit area
                // A parent holds a single TouchDelegate, so calling this for another child of the
                // same parent replaces this one.
                TouchDelegate touchDelegate = new TouchDelegate(rect, view);
                if (View.class.isInstance(view.getParent())) {
                    ((View) view.getParent()).setTouchDelegate(touchDelegate);
                }
            }
        });
    }
}
