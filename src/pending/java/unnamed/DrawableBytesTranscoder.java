/*
 * Turns a decoded Drawable into bytes by choosing a delegate. Bitmap drawables go to the bitmap
 * transcoder, GifDrawable goes to the gif transcoder, and any other drawable yields null.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class DrawableBytesTranscoder implements ResourceTransformer<Drawable, byte[]> {
    public final BitmapPool bitmapPool;
    public final ResourceTransformer<Bitmap, byte[]> bitmapTranscoder;
    public final ResourceTransformer<GifDrawable, byte[]> gifTranscoder;

    public DrawableBytesTranscoder(@NonNull BitmapPool bitmapPool, @NonNull ResourceTransformer<Bitmap, byte[]> bitmapBytesTranscoder, @NonNull ResourceTransformer<GifDrawable, byte[]> gifBytesTranscoder) {
        this.bitmapPool = bitmapPool;
        this.bitmapTranscoder = bitmapBytesTranscoder;
        this.gifTranscoder = gifBytesTranscoder;
    }

    @Override
    @Nullable
    public Resource<byte[]> transform(@NonNull Resource<Drawable> toTranscode, @NonNull EncodeOptions options) {
        Drawable drawable = toTranscode.get();
        if (drawable instanceof BitmapDrawable) {
            // The bitmap is wrapped in a BitmapResource tied to the pool before it is passed on.
            return this.bitmapTranscoder.transform(BitmapResource.obtain(((BitmapDrawable) drawable).getBitmap(), this.bitmapPool), options);
        }
        if (drawable instanceof GifDrawable) {
            return this.gifTranscoder.transform(castToGifResource(toTranscode), options);
        }
        return null;
    }

    /**
     * Unchecked cast through the raw type. It is only valid once the drawable is known to be a
     * GifDrawable, which transform checks first.
     */
    @NonNull
    public static Resource<GifDrawable> castToGifResource(@NonNull Resource<Drawable> resource) {
        return (Resource<GifDrawable>) (Resource) resource;
    }
}
