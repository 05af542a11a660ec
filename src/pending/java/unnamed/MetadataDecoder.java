package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.metadata.Metadata;

/**
 * Decodes Metadata.
 */
public interface MetadataDecoder {

  /**
   * Decodes and returns a {@link Metadata} object. May return null.
   *
   * @param data The data to decode.
   * @return The decoded {@link Metadata} object, or null.
   */
  @Nullable
  Metadata decode(TsPayloadReader2 data);

}
