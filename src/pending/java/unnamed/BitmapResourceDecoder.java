/*
 * Accepts every bitmap source and ignores the requested size and options, so the returned resource
 * keeps the bitmap's own dimensions.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

/**
 * Wraps a {@link Bitmap} as a {@link Resource} without decoding it.
 */
public final class BitmapResourceDecoder implements ResourceDecoder2<Bitmap, Bitmap> {

    public BitmapResourceDecoder() {
    }

    @Override
    public boolean handles(@NonNull Bitmap source, @NonNull EncodeOptions name) {
        return true;
    }

    @Override
    public Resource<Bitmap> decode(@NonNull Bitmap source, int inWidth, int inHeight,
                                          @NonNull EncodeOptions options) {
        return new BitmapResource(source);
    }

    public static final class BitmapResource implements Resource<Bitmap> {
        public final Bitmap bitmap;

        public BitmapResource(@NonNull Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @Override
        @NonNull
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
            // Computed from the bitmap on every call rather than stored, so it follows the
            // bitmap's current state.
            return CollectionUtil.getBitmapSize(bitmap);
        }

        /**
         * The bitmap is not freed here; releasing it stays with the code that supplied it.
         */
        @Override
        public void recycle() {
            // Do nothing.
        }
    }
}
