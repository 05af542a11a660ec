/*
 * Applies a bitmap transformation to an animated GIF drawable by running it on the first frame and
 * registering it as the drawable's frame transformation. Equality, hash and disk cache key all
 * come from the wrapped transformation, so two wrappers around equal transformations are
 * interchangeable for caching.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

public class GifDrawableTransformation implements Transformation2<GifDrawable> {
  public final Transformation2<Bitmap> wrapped;

  public GifDrawableTransformation(Transformation2<Bitmap> wrapped) {
    this.wrapped = ObjectChecks.checkNotNull(wrapped);
  }

  @NonNull
  @Override
  public Resource<GifDrawable> transform(@NonNull Context context,
      @NonNull Resource<GifDrawable> resource, int outWidth, int outHeight) {
    GifDrawable drawable = resource.get();
    BitmapPool bitmapPool = Glide.get(context).getBitmapPool();
    Resource<Bitmap> firstFrameResource =
        new BitmapResource(drawable.getFirstFrame(), bitmapPool);

    Resource<Bitmap> transformed =
        wrapped.transform(context, firstFrameResource, outWidth, outHeight);
    // The temporary first-frame resource is recycled only when the wrapped transformation returned
    // a different resource; if it returned the same one, that bitmap is still needed.
    if (!firstFrameResource.equals(transformed)) {
      firstFrameResource.recycle();
    }

    drawable.setFrameTransformation(wrapped, transformed.get());
    return resource;
  }

  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    wrapped.updateDiskCacheKey(messageDigest);
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof GifDrawableTransformation) {
      GifDrawableTransformation other = (GifDrawableTransformation) o;
      return wrapped.equals(other.wrapped);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return wrapped.hashCode();
  }
}
