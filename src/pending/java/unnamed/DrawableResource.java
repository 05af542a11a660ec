/*
 * Wraps one Drawable as a resource. When the drawable has a ConstantState, get returns a new
 * Drawable from it on each call, so callers never share one mutable instance. Without a
 * ConstantState, the wrapped instance itself is returned. initialize warms up the bitmap of a
 * BitmapDrawable or the first frame of a GifDrawable ahead of drawing.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

/**
 * A drawable resource wrapping a drawable.
 */
public abstract class DrawableResource<T extends Drawable> implements Resource<T>, Initializable {
    public final T drawable;

    public DrawableResource(T drawable) {
        this.drawable = (T) ObjectChecks.checkNotNull(drawable);
    }

    @Override
    @NonNull
    public final T get() {
        final Drawable.ConstantState constantState = drawable.getConstantState();
        // Without a constant state, every caller receives this same instance.
        if (constantState == null) {
            return drawable;
        } else {
            return (T) constantState.newDrawable();
        }
    }

    @Override
    public void initialize() {
        // Any other drawable type gets no warm-up.
        if (drawable instanceof BitmapDrawable) {
            ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
        } else if (drawable instanceof GifDrawable) {
            ((GifDrawable) drawable).getFirstFrame().prepareToDraw();
        }
    }

}
