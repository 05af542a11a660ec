/*
 * Glide-style transition factory for resources of type R that are not Drawables. For each load, it
 * asks the wrapped Drawable factory for a listener and wraps that listener. When a resource
 * arrives, the wrapper converts it with the subclass's toBitmap, wraps the Bitmap in a
 * BitmapDrawable, and hands it to the Drawable listener.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;

public abstract class BitmapTransitionFactory<R> implements ResourceLoader<R> {
    public final ResourceLoader<Drawable> drawableTransitionFactory;

    public BitmapTransitionFactory(ResourceLoader<Drawable> drawableTransitionFactory) {
        this.drawableTransitionFactory = drawableTransitionFactory;
    }

    @Override
    public ImageRequestListener<R> loadResource(
            DataSource dataSource, boolean isFirstResource) {
        ImageRequestListener<Drawable> drawableRequest =
                drawableTransitionFactory.loadResource(dataSource, isFirstResource);
        // The data source and first-resource flag are used only to obtain the delegate; the
        // wrapper itself holds only that delegate.
        return new BitmapTransition(drawableRequest);
    }

    /**
     * Subclasses define how a loaded R becomes a Bitmap.
     */
    public abstract Bitmap toBitmap(R data);

    public final class BitmapTransition implements ImageRequestListener<R> {
        public final ImageRequestListener<Drawable> delegate;

        public BitmapTransition(ImageRequestListener<Drawable> delegate) {
            this.delegate = delegate;
        }

        @Override
        public boolean onResourceReady(R data, ImageRequestListener.ImageTarget target) {
            Resources resources = target.getView().getResources();
            // Taking Resources from the target's view gives the drawable that context's display
            // density.
            BitmapDrawable result = new BitmapDrawable(resources, toBitmap(data));
            // The delegate's return value is passed back unchanged.
            return delegate.onResourceReady(result, target);
        }
    }
}
