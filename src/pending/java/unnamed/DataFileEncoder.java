package unnamed;

import androidx.annotation.NonNull;

import java.io.File;

/**
 * Writes data to a cache file with a {@link ResourceEncoder2}.
 *
 * @param <DataType> The type of the data that will be encoded.
 */
public class DataFileEncoder<DataType> implements FileCache.EvictionFilter {
  public final DataType data;
  public final EncodeOptions originalOptions;
  public final ResourceEncoder2<DataType> encoder;

  public DataFileEncoder(ResourceEncoder2<DataType> encoder, DataType data, EncodeOptions originalOptions) {
    this.encoder = encoder;
    this.data = data;
    this.originalOptions = originalOptions;
  }

  /**
   * Writes the data into the given cache file and returns whatever the encoder reports for that
   * write.
   */
  @Override
  public boolean shouldEvict(@NonNull File cacheFile) {
    return encoder.encode(data, cacheFile, originalOptions);
  }
}
