package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

/**
 * Transition options for {@link Bitmap} resources.
 */
public final class BitmapTransitionOptions
        extends BaseRequestOptions2<BitmapTransitionOptions, Bitmap> {

    /**
     * Uses a {@link CrossFadeTransitionFactory.Builder} with its default settings.
     */
    @NonNull
    public BitmapTransitionOptions crossFade() {
        // Cross-fades using the builder's default settings.
        return crossFadeWith(new CrossFadeTransitionFactory.Builder());
    }

    /**
     * Uses the factory built by the given builder.
     *
     * @param builder The builder to apply.
     */
    @NonNull
    public BitmapTransitionOptions crossFadeWith(@NonNull CrossFadeTransitionFactory.Builder builder) {
        return transitionWith(builder.build());
    }

    /**
     * Wraps the given drawable transition factory for bitmaps.
     *
     * @param transitionFactory The factory to apply.
     */
    @NonNull
    public BitmapTransitionOptions transitionWith(
            @NonNull ResourceLoader<Drawable> transitionFactory) {
        // The drawable-based factory is wrapped in a BitmapTransition so it can be applied to
        // Bitmap resources.
        return transition(new BitmapTransition(transitionFactory));
    }

    @Override
    public boolean equals(Object o) {
        // The instanceof check keeps options of another type with equal base state from comparing
        // equal. hashCode defers to super so that equal objects still share a hash code.
        return o instanceof BitmapTransitionOptions && super.equals(o);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }
}
