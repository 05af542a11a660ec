/*
 * Base for drawers that paint a progress indicator from a spec of type S. draw validates the spec
 * and then draws only the track up to the given end fraction. Subclasses supply the preferred
 * size, track drawing, drawing of a colored segment between two fractions, and an icon. The
 * ProgressDrawable controller is set after construction through setController.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

/**
 * Draws a progress indicator based on a spec.
 */
public abstract class BaseDrawer<S extends CircularProgressSpec> {
    /**
     * Public and not final, so the spec can be replaced; draw reads it fresh on each call.
     */
    public S spec;

    public ProgressDrawable controller;

    /**
     * Constructor.
     *
     * @param spec CircularProgressSpec in use.
     */
    public BaseDrawer(S spec) {
        this.spec = spec;
    }

    public void setController(@NonNull ProgressDrawable controller) {
        this.controller = controller;
    }

    public void draw(
            @NonNull Canvas canvas,
            @FloatRange(from = 0.0, to = 1.0) float endFraction) {
        // Validation runs on every draw, so a spec changed after construction is still checked
        // before any painting.
        spec.validate();

        drawTrack(canvas, endFraction);
    }

    public abstract int getPreferredWidth();

    public abstract int getPreferredHeight();

    public abstract void drawTrack(
            @NonNull Canvas canvas, @FloatRange(from = 0.0, to = 1.0) float endFraction);

    public abstract void drawWithColor(
            @NonNull Canvas canvas,
            @NonNull Paint paint,
            @FloatRange(from = 0.0, to = 1.0) float startFraction,
            @FloatRange(from = 0.0, to = 1.0) float endFraction,
            @ColorInt final int color);

    public abstract void drawIcon(@NonNull Canvas canvas, @NonNull Paint paint);
}
