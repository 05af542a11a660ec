/*
 * The Builder defaults to 300 ms. Its crossFade flag is false unless a caller assigns it before
 * build, since no Builder method sets it. loadResource skips the transition for memory-cache hits
 * and otherwise hands out one lazily built CrossFadeRequestListener, which is reused for every
 * later load of this factory.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;

/**
 * Produces a cached transition of the given duration, or none for memory-cache hits.
 */
public class CrossFadeTransitionFactory implements ResourceLoader<Drawable> {
    public final int durationMs;
    public final boolean crossFade;
    /**
     * Null until the first load that is not a memory-cache hit; after that the same listener is
     * returned for every such load.
     */
    public CrossFadeRequestListener cachedTransition;

    public static class Builder {
        public final int durationMs;
        public boolean crossFade;

        public Builder() {
            this(300);
        }

        public Builder(int durationMs) {
            this.durationMs = durationMs;
        }

        public CrossFadeTransitionFactory build() {
            return new CrossFadeTransitionFactory(durationMs, crossFade);
        }
    }

    public CrossFadeTransitionFactory(int durationMs, boolean crossFade) {
        this.durationMs = durationMs;
        this.crossFade = crossFade;
    }

    @Override
    public ImageRequestListener<Drawable> loadResource(DataSource dataSource, boolean isFirstResource) {
        // isFirstResource does not affect the choice; only the data source decides.
        return dataSource == DataSource.MEMORY_CACHE ? NoTransitionFactory.get() : createTransition();
    }

    public final ImageRequestListener<Drawable> createTransition() {
        if (cachedTransition == null) {
            cachedTransition = new CrossFadeRequestListener(durationMs, crossFade);
        }
        return cachedTransition;
    }

}
