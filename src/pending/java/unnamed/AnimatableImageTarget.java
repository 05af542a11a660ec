/*
 * Image target that writes drawables into its ImageView and keeps the loaded resource running when
 * it is Animatable. Each load phase (start, fail, clear) first drops the current resource through
 * applyResource(null), then shows that phase's drawable, and the tracked animatable follows the
 * host's onStart and onStop.
 */
package unnamed;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Shows loaded resources in an {@link ImageView} and starts them when they are
 * {@link android.graphics.drawable.Animatable}.
 *
 * @param <Z> The type of the loaded resource.
 */
public abstract class AnimatableImageTarget<Z> extends BaseViewTarget<ImageView, Z> implements ImageRequestListener.ImageTarget {
  @Nullable public Animatable animatable;

  public AnimatableImageTarget(ImageView view) {
    super(view);
  }

  @Override
  public void setDrawable(Drawable drawable) {
    view.setImageDrawable(drawable);
  }

  @Nullable
  @Override
  public Drawable getDrawable2() {
    return view.getDrawable();
  }

  public abstract void setResource(@Nullable Z resource);

  /**
   * A reference is kept only when the resource is Animatable, and it is started at once; any other
   * resource, including null, clears it so later onStart and onStop do nothing.
   */
  public final void setAnimatableResource(@Nullable Z resource) {
    if (resource instanceof Animatable) {
      animatable = (Animatable) resource;
      animatable.start();
    } else {
      animatable = null;
    }
  }

  public final void applyResource(@Nullable Z resource) {
    setResource(resource);
    setAnimatableResource(resource);
  }

  @Override
  public void onLoadCleared(@Nullable Drawable placeholder) {
    super.onLoadCleared(placeholder);
    // Stopped here because applyResource(null) below only drops the reference without stopping it.
    if (animatable != null) {
      animatable.stop();
    }
    applyResource(null);
    setDrawable(placeholder);
  }

  @Override
  public void onLoadFailed(@Nullable Drawable errorDrawable) {
    super.onLoadFailed(errorDrawable);
    applyResource(null);
    setDrawable(errorDrawable);
  }

  @Override
  public void onLoadStarted(@Nullable Drawable placeholder) {
    super.onLoadStarted(placeholder);
    applyResource(null);
    setDrawable(placeholder);
  }

  @Override
  public void onResourceReady(@NonNull Z resource,
                              @Nullable ImageRequestListener<? super Z> animation) {
    // When the listener returns true it has handled the resource, so setResource is skipped and
    // only the animatable is tracked and started.
    if (animation == null || !animation.onResourceReady(resource, this)) {
      applyResource(resource);
    } else {
      setAnimatableResource(resource);
    }
  }

  @Override
  public void onStart() {
    if (animatable != null) {
      animatable.start();
    }
  }

  @Override
  public void onStop() {
    if (animatable != null) {
      animatable.stop();
    }
  }
}
