/*
 * Glide bitmap transformation that rounds a bitmap's corners by a fixed radius through
 * BitmapTransformUtils. Caching identity rests on the radius: the disk cache key, equals and
 * hashCode each combine a fixed identifier with it. Two instances with the same radius therefore
 * share cached results.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class RoundedCornersTransformation extends BitmapTransformation {
    public static final byte[] ID_BYTES = "com.bumptech.glide.load.resource.bitmap.RoundedCorners".getBytes(DataSpec2.CHARSET);
    public final int radius;

    public RoundedCornersTransformation(int roundingRadius) {
        // Zero and negative radii are rejected at construction.
        ObjectChecks.checkArgument(roundingRadius > 0, "roundingRadius must be greater than 0.");
        this.radius = roundingRadius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // Adds the radius as four big-endian bytes, so radii 8 and 16 give different keys.
        messageDigest.update(ByteBuffer.allocate(4).putInt(this.radius).array());
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool bitmapPool, @NonNull Bitmap bitmap, int outWidth, int outHeight) {
        // outWidth and outHeight are ignored; only the radius shapes the result.
        return BitmapTransformUtils.roundCorners(bitmapPool, bitmap, this.radius);
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof RoundedCornersTransformation) && this.radius == ((RoundedCornersTransformation) obj).radius;
    }

    @Override
    public int hashCode() {
        return CollectionUtil.combineHashes(-569625254, CollectionUtil.hashInt(this.radius));
    }
}
