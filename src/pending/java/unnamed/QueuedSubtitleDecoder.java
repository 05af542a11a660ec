/*
 * Keeps a pool of 10 input buffers and 2 output buffers, and only lets samples out once their time
 * has been reached. A caller dequeues one input buffer, fills it and queues it back before taking
 * another. setPositionUs moves the time that dequeueOutputBuffer compares against. For each input
 * buffer, dequeueOutputBuffer calls the subclass methods decode, isSubtitleAvailable and
 * createSubtitle in that order. Output buffers go back to the pool through recycleToPool, which
 * calls releaseOutputBuffer.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.text.SubtitleDecoderException;

import java.util.ArrayDeque;
import java.util.PriorityQueue;

/**
 * Base decoder that queues input buffers and decodes them in order of their timestamps.
 */
public abstract class QueuedSubtitleDecoder implements SubtitleDecoder {

  public final ArrayDeque<InputBuffer> availableInputBuffers;
  public final ArrayDeque<OffsetSubtitle> availableOutputBuffers;
  public final PriorityQueue<InputBuffer> queuedInputBuffers;

  @Nullable public InputBuffer currentInputBuffer;
  public long currentTimeUs;
  /**
   * Incremented for each queued buffer, so buffers with equal timestamps keep the order in which
   * they were queued.
   */
  public long sequenceCounter;

  public QueuedSubtitleDecoder() {
    availableInputBuffers = new ArrayDeque<>();
    for (int i = 0; i < 10; ++i) {
      availableInputBuffers.add(new InputBuffer());
    }
    availableOutputBuffers = new ArrayDeque<>();
    for (int i = 0; i < 2; ++i) {
      availableOutputBuffers.add(new OutputBuffer(this::releaseOutputBuffer));
    }
    queuedInputBuffers = new PriorityQueue<>();
  }

  @Override
  public void setPositionUs(long timeUs) {
    currentTimeUs = timeUs;
  }

  @Override
  public void flush() {
    // Returns every queued or pending input buffer to the pool and resets the time and the
    // sequence. Output buffers already handed out are not reclaimed here.
    sequenceCounter = 0;
    currentTimeUs = 0;
    while (!queuedInputBuffers.isEmpty()) {
      releaseInputBuffer(ByteUtil.castNonNull(queuedInputBuffers.poll()));
    }
    if (currentInputBuffer != null) {
      releaseInputBuffer(currentInputBuffer);
      currentInputBuffer = null;
    }
  }

  @Override
  @Nullable
  public DirectInputBuffer dequeueInputBuffer() throws SubtitleDecoderException {
    // Only one input buffer may be outstanding at a time. Returns null when all 10 are queued or
    // outstanding.
    Assertions.checkState(currentInputBuffer == null);
    if (availableInputBuffers.isEmpty()) {
      return null;
    }
    currentInputBuffer = availableInputBuffers.pollFirst();
    return currentInputBuffer;
  }

  @Nullable
  public final OffsetSubtitle pollAvailableOutputBuffer() {
    return availableOutputBuffers.pollFirst();
  }

  public final long getCurrentTimeUs() {
    return currentTimeUs;
  }

  @Override
  public void queueInputBuffer(DirectInputBuffer inputBuffer) throws SubtitleDecoderException {
    // Only the buffer most recently dequeued may be queued.
    Assertions.checkArgument(inputBuffer == currentInputBuffer);
    InputBuffer buffer = (InputBuffer) inputBuffer;
    // Decode-only buffers go straight back to the pool without being decoded.
    if (buffer.isDecodeOnly()) {
      releaseInputBuffer(buffer);
    } else {
      buffer.sequenceNumber = sequenceCounter++;
      queuedInputBuffers.add(buffer);
    }
    currentInputBuffer = null;
  }

  @Nullable
  @Override
  public OffsetSubtitle dequeueOutputBuffer() throws SubtitleDecoderException {
      // Nothing is decoded without a free output buffer, so pending input waits; this check is
      // also what lets the castNonNull polls below succeed.
      if (availableOutputBuffers.isEmpty()) {
          return null;
      }
      // Drains the buffers that are due. For example, with a time of 5000 and queued times 3000
      // and 7000, only the 3000 buffer is processed on this call.
      while (!queuedInputBuffers.isEmpty()
              && ByteUtil.castNonNull(queuedInputBuffers.peek()).timeUs <= currentTimeUs) {
          InputBuffer inputBuffer = ByteUtil.castNonNull(queuedInputBuffers.poll());
          // End-of-stream compares greater than every other buffer, so it is handled only after
          // all the others.
          if (inputBuffer.isEndOfStream()) {
              OffsetSubtitle outputBuffer = ByteUtil.castNonNull(pollAvailableOutputBuffer());
              // End-of-stream flag.
              outputBuffer.addFlag(4);
              releaseInputBuffer(inputBuffer);
              return outputBuffer;
          }
          decode(inputBuffer);
          // A decode may yield no subtitle; the input is then released and the loop moves on to
          // the next due buffer.
          if (isSubtitleAvailable()) {
              SubtitleOutput2 subtitle = createSubtitle();
              OffsetSubtitle outputBuffer = ByteUtil.castNonNull(pollAvailableOutputBuffer());
              outputBuffer.setSubtitleData(inputBuffer.timeUs, subtitle, Long.MAX_VALUE);
              releaseInputBuffer(inputBuffer);
              return outputBuffer;
          }
          releaseInputBuffer(inputBuffer);
      }
      return null;
  }

  @Override
  public void release() {
    // Do nothing.
  }

  public final void releaseInputBuffer(InputBuffer inputBuffer) {
    // Cleared before reuse so that stale data and flags do not carry into the next sample.
    inputBuffer.clear();
    availableInputBuffers.add(inputBuffer);
  }

  public void releaseOutputBuffer(OffsetSubtitle outputBuffer) {
    outputBuffer.clear();
    availableOutputBuffers.add(outputBuffer);
  }

  public abstract void decode(DirectInputBuffer inputBuffer);
  public abstract boolean isSubtitleAvailable();
  public abstract SubtitleOutput2 createSubtitle();

  public static final class InputBuffer extends DirectInputBuffer implements Comparable<InputBuffer> {

    public long sequenceNumber;

    public InputBuffer() {}

    @Override
    public int compareTo(InputBuffer other) {
      // Orders non-end-of-stream before end-of-stream, then by timestamp, then by sequence number.
      // For example, two buffers at 1000 with sequence 3 and 4 compare as -1 for the first.
      if (isEndOfStream() != other.isEndOfStream()) {
        return isEndOfStream() ? 1 : -1;
      }
      long delta = timeUs - other.timeUs;
      if (delta == 0) {
        delta = sequenceNumber - other.sequenceNumber;
        if (delta == 0) {
          return 0;
        }
      }
      // Only the sign of the difference is used, so the result is always -1, 0 or 1.
      return delta > 0 ? 1 : -1;
    }
  }

  public static final class OutputBuffer extends OffsetSubtitle {
    public BaseOutputBuffer.Owner<OutputBuffer> releaser;

    public OutputBuffer(BaseOutputBuffer.Owner<OutputBuffer> releaser) {
      this.releaser = releaser;
    }

    /**
     * Hands the buffer back to the owning decoder's output pool.
     */
    @Override
    public final void recycleToPool() {
      releaser.releaseOutputBuffer(this);
    }
  }

}
