package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Transforms a resource of type {@code Z} into a resource of type {@code R}.
 *
 * @param <Z> The type of the resource to transform.
 * @param <R> The type of the transformed resource.
 */
public interface ResourceTransformer<Z, R> {
  /**
   * Returns a resource containing the transformed data.
   *
   * @param toTransform The resource to transform.
   * @param options     Options to use to guide the transformation.
   */
  @Nullable
  Resource<R> transform(@NonNull Resource<Z> toTransform, @NonNull EncodeOptions options);
}
