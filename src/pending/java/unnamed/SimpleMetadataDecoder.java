/*
 * Base decoder that checks the input buffer's layout and skips decode-only buffers before passing
 * the data to the subclass's two-argument decode.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.metadata.Metadata;

import java.nio.ByteBuffer;

/** A base class for {@link MetadataDecoder} implementations. */
public abstract class SimpleMetadataDecoder implements MetadataDecoder {

  @Nullable
  @Override
  public final Metadata decode(MetadataInputBuffer inputBuffer) {
    // The data must start at position 0 and be backed by an array with no offset, so subclasses
    // can read its array from index 0.
    ByteBuffer inputBufferData = Assertions.checkNotNull(inputBuffer.data);
    Assertions.checkArgument(
        inputBufferData.position() == 0
            && inputBufferData.hasArray()
            && inputBufferData.arrayOffset() == 0);
    return inputBuffer.isDecodeOnly()
        ? null
        : decode(inputBuffer, inputBufferData);
  }

  @Nullable
  public abstract Metadata decode(MetadataInputBuffer inputBuffer, ByteBuffer inputBufferData);

}
