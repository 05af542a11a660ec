/*
 * TrackOutput that throws away everything it receives. Sample bytes are read into one reused
 * scratch buffer only to advance the input. Format and sample metadata calls do nothing.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.extractor.TrackOutput;

import java.io.EOFException;
import java.io.IOException;

/**
 * A {@link TrackOutput} that discards all data.
 */
public final class DiscardingTrackOutput implements TrackOutput {

  public final byte[] scratch;

  public DiscardingTrackOutput() {
    // The 4096-byte buffer is reused by every call and caps how much one sampleData call can
    // consume.
    scratch = new byte[4096];
  }

  // TrackOutput implementation.

  @Override
  public void format(Format2 format) {
    // Do nothing.
  }

  @Override
  public int sampleData(DataReader input, int length, boolean allowEndOfInput, int fourByteTrackId) throws IOException {
    // At most 4096 bytes are read per call. For a length of 10000 the caller must call again with
    // the remainder, using the returned count.
    int bytesToRead = Math.min(scratch.length, length);
    int bytesRead = input.read(scratch, 0, bytesToRead);
    // End of input returns -1 only when the caller allows it; otherwise it raises EOFException.
    if (bytesRead == -1) {
      if (allowEndOfInput) {
        return -1;
      }
      throw new EOFException();
    }
    return bytesRead;
  }

  @Override
  public void sampleData(ParsableByteArray data, int length, int fourByteTrackId) {
    data.T(length);
  }

  @Override
  public void sampleMetadata(long timeUs, int flags, int size, int remainingBytes,
                     @Nullable TrackOutput.CryptoData cryptoData) {
    // Do nothing.
  }

}
