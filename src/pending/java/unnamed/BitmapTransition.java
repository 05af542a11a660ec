/*
 * Specializes BitmapContainerTransitionFactory for a container that is itself a Bitmap, so
 * getBitmap returns its argument unchanged.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

public class BitmapTransition extends BitmapContainerTransitionFactory<Bitmap> {

    public BitmapTransition(
            @NonNull TransitionFactory<Drawable> realResourceLoader) {
        super(realResourceLoader);
    }

    @NonNull
    @Override
    public Bitmap getBitmap(@NonNull Bitmap bitmap) {
        return bitmap;
    }
}
