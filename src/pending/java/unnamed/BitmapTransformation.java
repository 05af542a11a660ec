/*
 * Adapts Glide's resource-level transform to a bitmap-level one. Subclasses implement
 * transform(pool, bitmap, width, height). The final method validates the size, resolves the
 * original-size marker, runs the subclass with Glide's shared BitmapPool, and wraps the result.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

public abstract class BitmapTransformation implements Transformation2<Bitmap> {
    public abstract Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight);

    @Override
    @NonNull
    public final Resource<Bitmap> transform(@NonNull Context context, @NonNull Resource<Bitmap> resource, int outWidth, int outHeight) {
        // Whatever CollectionUtil.isValidDimensions rejects ends the call with
        // IllegalArgumentException before any bitmap work.
        if (!CollectionUtil.isValidDimensions(outWidth, outHeight)) {
            throw new IllegalArgumentException(
                    "Cannot apply transformation on width: "
                            + outWidth
                            + " or height: "
                            + outHeight
                            + " less than or equal to zero and not Target.SIZE_ORIGINAL");
        }
        BitmapPool bitmapPool = Glide.get(context).getBitmapPool();
        Bitmap inBitmap = resource.get();
        // Integer.MIN_VALUE is Glide's Target.SIZE_ORIGINAL, so that side is replaced by the input
        // bitmap's own width or height.
        Bitmap outBitmap =
                transform(
                        bitmapPool,
                        inBitmap,
                        outWidth == Integer.MIN_VALUE ? inBitmap.getWidth() : outWidth,
                        outHeight == Integer.MIN_VALUE ? inBitmap.getHeight() : outHeight);
        Resource<Bitmap> outResource;
        // When the subclass returns the input bitmap, the original resource is handed back
        // unchanged; otherwise the new bitmap is wrapped with the pool it came from.
        if (inBitmap.equals(outBitmap)) {
            outResource = resource;
        } else {
            outResource = BitmapResource.obtain(outBitmap, bitmapPool);
        }

        return outResource;
    }
}
