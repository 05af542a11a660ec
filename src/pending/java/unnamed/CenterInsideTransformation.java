/*
 * Glide bitmap transformation that scales an image to fit inside the target size through
 * TransformationUtils.centerInside.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

public class CenterInsideTransformation extends BitmapTransformation {
  public static final byte[] ID_BYTES =
      "com.bumptech.glide.load.resource.bitmap.CenterInside".getBytes(Key.CHARSET);

  public CenterInsideTransformation() {}

  @Override
  public Bitmap transform(
      @NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
    return TransformationUtils.centerInside(pool, toTransform, outWidth, outHeight);
  }

  @Override
  public boolean equals(Object o) {
    // Instances carry no state, so any two are equal, and the constant hashCode stays consistent
    // with that.
    return o instanceof CenterInsideTransformation;
  }

  @Override
  public int hashCode() {
    return -670243078;
  }

  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    // Every instance writes the same ID bytes, so all of them add the same part to a disk cache
    // key.
    messageDigest.update(ID_BYTES);
  }
}
