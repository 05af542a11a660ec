package unnamed;

import com.google.android.exoplayer2.decoder.DecoderInputBuffer;
import com.google.android.exoplayer2.source.SampleStream;

/**
 * This stream is always ready and has no samples. skipData therefore reports zero skipped, and
 * maybeThrowError never throws.
 */
public final class EmptySampleStream implements SampleStream {

  @Override
  public boolean isReady() {
    return true;
  }

  @Override
  public void maybeThrowError() {
    // Do nothing.
  }

  @Override
  public int readData(
      FormatHolder formatHolder, DecoderInputBuffer buffer,
      int readFlags) {
    // Every read yields an end-of-stream buffer (flag 4); -4 reports that a buffer was read.
    buffer.n(4);
    return -4;
  }

  @Override
  public int skipData(long positionUs) {
    return 0;
  }
}
