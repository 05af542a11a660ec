/*
 * Applies a Bitmap transformation to a Drawable. The drawable is drawn into a bitmap from Glide's
 * pool, the wrapped transformation runs on it, and a changed result is wrapped back as a
 * BitmapDrawable resource. Cache keys, equality and hash code come from the wrapped transformation
 * alone, so two instances that differ only in isRequired compare equal.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

/**
 * An {@link Transformation2} for {@link Drawable}s.
 */
public class DrawableTransformation implements Transformation2<Drawable> {
  public final Transformation2<Bitmap> bitmapTransformation;
  /**
   * When true, a drawable that cannot be turned into a bitmap throws; when false, it passes
   * through untouched.
   */
  public final boolean isRequired;

  public DrawableTransformation(Transformation2<Bitmap> wrapped, boolean isRequired) {
    this.bitmapTransformation = wrapped;
    this.isRequired = isRequired;
  }

  @NonNull
  @Override
  public Resource<Drawable> transform(@NonNull Context context, @NonNull Resource<Drawable> resource,
      int outWidth, int outHeight) {
    BitmapPool bitmapPool = Glide.get(context).getBitmapPool();

    Drawable drawable = resource.get();
    Resource<Bitmap> bitmapResource = DrawableToBitmapConverter.convert(bitmapPool, drawable,
        outWidth, outHeight);

    if (bitmapResource != null) {
      Resource<Bitmap> transformed = bitmapTransformation.transform(context, bitmapResource,
          outWidth, outHeight);
      // If the wrapped transformation returns its input unchanged, the temporary bitmap is
      // released and the original drawable resource is returned in place of a copy.
      if (!transformed.equals(bitmapResource)) {
        return toDrawableResource(context, transformed);
      } else {
        transformed.recycle();
        return resource;
      }
    }

    if (isRequired) {
      throw new IllegalArgumentException("Unable to convert " + drawable + " to a Bitmap");
    } else {
      return resource;
    }
  }

  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    bitmapTransformation.updateDiskCacheKey(messageDigest);
  }

  public final Resource<Drawable> toDrawableResource(Context context, Resource<Bitmap> bitmapResource) {
    return (Resource<Drawable>) (Resource<?>) BitmapDrawableResource.obtain(
        context.getResources(), bitmapResource);
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof DrawableTransformation) {
      DrawableTransformation other = (DrawableTransformation) o;
      return bitmapTransformation.equals(other.bitmapTransformation);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return bitmapTransformation.hashCode();
  }

  public Transformation2<BitmapDrawable> asBitmapDrawableTransformation() {
    // Unchecked cast that returns this same instance under the BitmapDrawable type.
    return (Transformation2<BitmapDrawable>) (Transformation2<?>) this;
  }
}
