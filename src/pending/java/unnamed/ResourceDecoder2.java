package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

/** Decodes data of type {@code T} into a resource of type {@code Z}. */
public interface ResourceDecoder2<T, Z> {
  /**
   * Returns {@code true} if this decoder can decode this data.
   *
   * @param source The data.
   * @param options Options to use to decode the data.
   */
  boolean handles(@NonNull T source, @NonNull EncodeOptions options) throws IOException;

  /**
   * Returns a decoded resource, or {@code null} if no resource could be decoded.
   *
   * @param source The data to decode the resource from.
   * @param width The requested width in pixels.
   * @param height The requested height in pixels.
   * @param options Options to use to decode the data.
   */
  @Nullable
  Resource<Z> decode(@NonNull T source, int width, int height, @NonNull EncodeOptions options)
      throws IOException;
}
