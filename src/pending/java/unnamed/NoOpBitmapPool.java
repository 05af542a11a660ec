/*
 * Satisfies BitmapPool without keeping any bitmaps. Every request, dirty or not, allocates a new
 * Bitmap, and a returned bitmap is recycled at once, so it must not be used afterwards. Nothing is
 * held, so clearing and trimming memory do nothing.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

/**
 * Does not do any pooling and just creates and returns new Bitmaps.
 */
public class NoOpBitmapPool implements BitmapPool {

    @Override
    public void recycleBitmap(Bitmap bitmap) {
        bitmap.recycle();
    }

    @Override
    @NonNull
    public Bitmap createBitmap(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    @NonNull
    public Bitmap getDirtyBitmap(int width, int height, Bitmap.Config config) {
        return createBitmap(width, height, config);
    }

    @Override
    public void clearMemory() {
    }

    @Override
    public void trimMemory(int level) {
    }
}
