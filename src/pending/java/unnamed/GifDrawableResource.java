/*
 * Wraps a GifDrawable as a drawable resource: the size comes from the drawable, recycle stops
 * playback before freeing it, and initialize prepares the first frame for drawing.
 */
package unnamed;

import androidx.annotation.NonNull;

public class GifDrawableResource extends DrawableResource<GifDrawable> implements Initializable {

    public GifDrawableResource(GifDrawable gifDrawable) {
        super(gifDrawable);
    }

    @Override
    @NonNull
    public Class<GifDrawable> getResourceClass() {
        return GifDrawable.class;
    }

    @Override
    public int getSize() {
        return drawable.getSize();
    }

    @Override
    public void recycle() {
        drawable.stop();
        drawable.recycle();
    }

    @Override
    public void initialize() {
        drawable.getFirstFrame().prepareToDraw();
    }
}
