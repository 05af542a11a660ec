/*
 * A Transformation2 that returns the resource unchanged. One shared instance serves every type
 * parameter, because the class holds no state.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

public final class IdentityTransformation<T> implements Transformation2<T> {

  public static final Transformation2<?> INSTANCE = new IdentityTransformation<>();

  @SuppressWarnings("unchecked")
  @NonNull
  public static <T> IdentityTransformation<T> get() {
    // The unchecked cast cannot fail at use, because transform never reads or builds a T.
    return (IdentityTransformation<T>) INSTANCE;
  }

  @NonNull
  @Override
  public LoadedResource<T> transform(
      @NonNull Context context, @NonNull LoadedResource<T> resource, int outWidth, int outHeight) {
    return resource;
  }

  @Override
  public void updateDigest(@NonNull MessageDigest messageDigest) {
    // Do nothing.
  }
}
