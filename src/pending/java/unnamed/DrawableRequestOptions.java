/*
 * Drawable request options that add a cross-fade transition. A resource id becomes a builder, the
 * builder becomes a factory, and the factory is passed to transform.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

public final class DrawableRequestOptions extends BaseRequestOptions2<DrawableRequestOptions, Drawable> {

  @NonNull
  public static DrawableRequestOptions ofResourceId(int resourceId) {
    return new DrawableRequestOptions().transformWithResourceId(resourceId);
  }

  @NonNull
  public DrawableRequestOptions transformWithResourceId(int resourceId) {
    return transformWith(new CrossFadeTransitionFactory.Builder(resourceId));
  }

  @NonNull
  public DrawableRequestOptions transformWith(@NonNull CrossFadeTransitionFactory.Builder builder) {
    return transformWithOption(builder.build());
  }

  @NonNull
  public DrawableRequestOptions transformWithOption(@NonNull CrossFadeTransitionFactory crossFadeTransitionFactory) {
    return transform(crossFadeTransitionFactory);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof DrawableRequestOptions && super.equals(o);
  }

  @Override
  public int hashCode() {
    return super.hashCode();
  }
}
