/*
 * Draws an element in a rectangle by measuring the container with the given measurer and drawing
 * at the point with that size.
 */
package unnamed;

import android.graphics.RectF;

import androidx.annotation.NonNull;

public class RectDrawer {
    public void drawInRect(@NonNull DrawTarget canvas, float x, float y, @NonNull RectF container, @NonNull RectFMeasurer measurer) {
        float elementSize = measurer.measure(container);
        drawAtPoint(canvas, x, y, elementSize);
    }

    public void drawAtPoint(@NonNull DrawTarget canvas, float x, float y, float elementSize) {
        throw null;
    }
}
