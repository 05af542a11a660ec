package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A {@link Resource} wrapping a {@link Bitmap}.
 */
public class BitmapResource implements Resource<Bitmap>, Initializable {
    public final Bitmap bitmap;
    public final BitmapPool bitmapPool;

    /**
     * Returns a new {@link BitmapResource} wrapping the given {@link Bitmap} if the
     * {@link Bitmap} is non-null or null if the {@link Bitmap} is null.
     *
     * @param bitmap     The bitmap to wrap.
     * @param bitmapPool A non-null {@link BitmapPool}.
     */
    @Nullable
    public static BitmapResource obtain(@Nullable Bitmap bitmap, @NonNull BitmapPool bitmapPool) {
        // A null bitmap yields null here, while the constructor rejects null.
        if (bitmap == null) {
            return null;
        } else {
            return new BitmapResource(bitmap, bitmapPool);
        }
    }

    public BitmapResource(@NonNull Bitmap bitmap, @NonNull BitmapPool bitmapPool) {
        this.bitmap = ObjectChecks.checkNotNull(bitmap, "Bitmap must not be null");
        this.bitmapPool = ObjectChecks.checkNotNull(bitmapPool, "BitmapPool must not be null");
    }

    @NonNull
    @Override
    public Class<Bitmap> getResourceClass() {
        return Bitmap.class;
    }

    @NonNull
    @Override
    public Bitmap get() {
        return bitmap;
    }

    @Override
    public int getSize() {
        return CollectionUtil.getBitmapSize(bitmap);
    }

    /**
     * Calling prepareToDraw lets the bitmap be prepared before its first draw.
     */
    @Override
    public void initialize() {
        bitmap.prepareToDraw();
    }

    /**
     * Hands the bitmap back to the pool for reuse, so it must not be drawn after recycling.
     */
    @Override
    public void recycle() {
        bitmapPool.put(bitmap);
    }
}
