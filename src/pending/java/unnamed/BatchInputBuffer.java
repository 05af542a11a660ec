package unnamed;

import androidx.annotation.IntRange;

import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

import java.nio.ByteBuffer;

public final class BatchInputBuffer extends DecoderInputBuffer {

  public int maxSampleCount;

  public long lastTimeUs;

  public int sampleCount;

  /**
   * Creates a new instance.
   */
  public BatchInputBuffer() {
    super(2);
    // By default a batch holds at most 32 samples.
    maxSampleCount = 32;
  }

  /**
   * Sets the maximum number of samples that can be appended in the same buffer.
   *
   * @param maxSampleCount The maximum number of samples that can be appended in the same buffer.
   */
  public void setMaxSampleCount(@IntRange(from = 1) int maxSampleCount) {
    Assertions.checkArgument(maxSampleCount > 0);
    this.maxSampleCount = maxSampleCount;
  }

  @Override
  public void f() {
    super.f();
    sampleCount = 0;
  }

  /**
   * Merges one sample into this batch. The input must have r(), i() and k() false, which is
   * asserted. Returns false and changes nothing when canAppend rejects it.
   */
  public boolean append(DecoderInputBuffer buffer) {
    Assertions.checkArgument(!buffer.r());
    Assertions.checkArgument(!buffer.i());
    Assertions.checkArgument(!buffer.k());
    if (!canAppend(buffer)) {
      return false;
    }
    // Only the first sample sets e, so getFirstTimeUs reports that sample's time.
    if (sampleCount++ == 0) {
      this.e = buffer.e;
      if (buffer.m()) {
        n(1);
      }
    }
    // One appended buffer with j() true marks the whole batch.
    if (buffer.j()) {
      n(Integer.MIN_VALUE);
    }
    ByteBuffer data = buffer.c;
    if (data != null) {
      p(data.remaining());
      // put consumes the source, leaving its position at its limit.
      this.c.put(data);
    }
    lastTimeUs = buffer.e;
    return true;
  }

  /**
   * An empty batch accepts anything. For example, position 3,000,000 plus 80,000 remaining gives
   * 3,080,000, which is rejected.
   */
  public final boolean canAppend(DecoderInputBuffer buffer) {
    if (!hasSamples()) {
      return true;
    }
    if (sampleCount >= maxSampleCount) {
      return false;
    }
    if (buffer.j() != j()) {
      return false;
    }
    ByteBuffer bufferData = buffer.c;
    ByteBuffer data = this.c;
    // the combined data must stay within 3072000 bytes
    return bufferData == null || data == null || data.position() + bufferData.remaining() <= 3072000;
  }

  /**
   * Returns the time stamp of the first sample appended to this buffer.
   */
  public long getFirstTimeUs() {
    return this.e;
  }

  /**
   * Returns the time stamp of the last sample appended to this buffer.
   */
  public long getLastTimeUs() {
    return lastTimeUs;
  }

  /**
   * Returns the number of samples appended to this buffer.
   */
  public int getSampleCount() {
    return sampleCount;
  }

  /**
   * Returns whether the buffer contains samples.
   */
  public boolean hasSamples() {
    return sampleCount > 0;
  }
}
