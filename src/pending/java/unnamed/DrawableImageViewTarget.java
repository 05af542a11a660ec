/*
 * Image target that shows a loaded drawable in its ImageView; a null resource passed to
 * setImageDrawable clears the image.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

public class DrawableImageViewTarget extends AnimatableImageTarget<Drawable> {
  public DrawableImageViewTarget(ImageView imageView) {
    super(imageView);
  }

  @Override
  public void setResource(@Nullable Drawable resource) {
    view.setImageDrawable(resource);
  }
}
