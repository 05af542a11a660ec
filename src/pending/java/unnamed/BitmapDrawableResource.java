/*
 * Adapts a Bitmap resource to a BitmapDrawable resource. Size, recycle and initialize are
 * delegated to the wrapped bitmap resource, and get() wraps the bitmap it returns in a drawable
 * using the given Resources.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class BitmapDrawableResource implements Resource<BitmapDrawable>, Initializable {
  public final Resources resources;
  public final Resource<Bitmap> bitmapResource;

  @Nullable
  public static Resource<BitmapDrawable> obtain(@NonNull Resources resources,
      @Nullable Resource<Bitmap> bitmapResource) {
    // A null bitmap resource yields null instead of a wrapper.
    if (bitmapResource == null) {
      return null;
    }
    return new BitmapDrawableResource(resources, bitmapResource);
  }

  public BitmapDrawableResource(@NonNull Resources resources, @NonNull Resource<Bitmap> bitmapResource) {
    this.resources = ObjectChecks.checkNotNull(resources);
    this.bitmapResource = ObjectChecks.checkNotNull(bitmapResource);
  }

  @Override
  @NonNull
  public Class<BitmapDrawable> getResourceClass() {
    return BitmapDrawable.class;
  }

  @Override
  @NonNull
  public BitmapDrawable get() {
    // A new BitmapDrawable is built on every call.
    return new BitmapDrawable(resources, bitmapResource.get());
  }

  @Override
  public int getSize() {
    return bitmapResource.getSize();
  }

  @Override
  public void recycle() {
    bitmapResource.recycle();
  }

  @Override
  public void initialize() {
    Resource<Bitmap> toInitialize = bitmapResource;
    // Initialization is forwarded only when the wrapped resource implements Initializable;
    // otherwise nothing happens.
    if (toInitialize instanceof Initializable) {
      ((Initializable) toInitialize).initialize();
    }
  }
}
