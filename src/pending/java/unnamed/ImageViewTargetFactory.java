package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;

/**
 * A factory class that produces a specific {@link ViewTarget}
 * subclass depending on what type of resource the target wraps.
 */
public class ImageViewTargetFactory {
  /**
   * Returns a {@link BitmapImageViewTarget} for {@link Bitmap} and a
   * {@link DrawableImageViewTarget} for {@link Drawable} subclasses, both wrapping the given
   * {@link ImageView}.
   */
  @NonNull
  public <Z> ViewTarget<ImageView, Z> buildTarget(@NonNull ImageView view,
      @NonNull Class<Z> clazz) {
    // Bitmap must match exactly, while any Drawable subclass, such as BitmapDrawable, takes the
    // Drawable branch.
    if (Bitmap.class.equals(clazz)) {
      return (ViewTarget<ImageView, Z>) new BitmapImageViewTarget(view);
    } else if (Drawable.class.isAssignableFrom(clazz)) {
      return (ViewTarget<ImageView, Z>) new DrawableImageViewTarget(view);
    } else {
      // Any other resource type must be transcoded to Bitmap or a Drawable before a target can be
      // built.
      throw new IllegalArgumentException(
          "Unhandled class: " + clazz + ", try .as*(Class).transcode(ResourceTranscoder)");
    }
  }
}
