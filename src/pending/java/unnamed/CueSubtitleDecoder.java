/*
 * Runs a single input buffer through a three-state cycle: dequeueInputBuffer hands it out,
 * queueInputBuffer marks it pending, and dequeueOutputBuffer fills an output buffer from a pool of
 * two, either with e(4) or with cues parsed from the input bytes. Output buffers return to the
 * pool through their o method, which calls addAvailableOutputBuffer. release only sets a flag that
 * the dequeue, queue and flush methods check.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.SubtitleDecoderException;
import com.google.common.collect.ImmutableList;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

/**
 * A {@link SubtitleDecoder} that decodes {@link Cue cues} from the raw data of each input buffer.
 */
public final class CueSubtitleDecoder implements SubtitleDecoder {
  private static final int STATE_AVAILABLE = 0;
  private static final int STATE_DEQUEUED_INPUT = 1;
  private static final int STATE_PENDING_OUTPUT = 2;

  public final SubtitleParser parser;
  public final DirectInputBuffer inputBuffer;
  public final Deque<OffsetSubtitle> availableOutputBuffers;
  public int state;
  public boolean released;

  public CueSubtitleDecoder() {
    parser = new SubtitleParser();
    inputBuffer = new DirectInputBuffer();
    availableOutputBuffers = new ArrayDeque<>();
    // Pool size 2 matches the limit checked in addAvailableOutputBuffer.
    for (int i = 0; i < 2; ++i) {
      availableOutputBuffers.addFirst(
          new OffsetSubtitle() {
            @Override
            public void o() {
              // Releasing an output buffer returns it to this decoder's pool.
              addAvailableOutputBuffer(this);
            }
          });
    }
    state = STATE_AVAILABLE;
  }

  @Override
  @Nullable
  public DirectInputBuffer dequeueInputBuffer() throws SubtitleDecoderException {
    Checks.checkState(!released);
    // Only one input buffer exists, so a second request before the first is queued and decoded
    // gets null.
    if (state != STATE_AVAILABLE) {
      return null;
    }
    state = STATE_DEQUEUED_INPUT;
    return inputBuffer;
  }

  @Override
  public void flush() {
    Checks.checkState(!released);
    inputBuffer.f();
    // Resets to STATE_AVAILABLE so the single input buffer can be dequeued again; pooled output
    // buffers are not touched.
    state = STATE_AVAILABLE;
  }

  @Override
  @Nullable
  public OffsetSubtitle dequeueOutputBuffer() throws SubtitleDecoderException {
    Checks.checkState(!released);
    // Returns null both when no input is queued and when both output buffers are still held by the
    // caller; the pending input then waits for the next call.
    if (state != STATE_PENDING_OUTPUT || availableOutputBuffers.isEmpty()) {
      return null;
    }
    OffsetSubtitle outputBuffer = availableOutputBuffers.removeFirst();
    if (inputBuffer.k()) {
      // end-of-stream flag
      outputBuffer.e(4);
    } else {
      CueSubtitle subtitle =
          new CueSubtitle(inputBuffer.e,
              parser.decode(Checks.checkNotNull(inputBuffer.c).array()));
      // inputBuffer.e serves both as the CueSubtitle start time and as the first argument to p.
      outputBuffer.p(inputBuffer.e, subtitle, 0);
    }
    inputBuffer.f();
    // Reached on both branches, so the input buffer becomes available again after every output.
    state = STATE_AVAILABLE;
    return outputBuffer;
  }

  @Override
  public void setPositionUs(long positionUs) {}

  @Override
  public void queueInputBuffer(DirectInputBuffer buffer) throws SubtitleDecoderException {
    Checks.checkState(!released);
    Checks.checkState(state == STATE_DEQUEUED_INPUT);
    // Only the decoder's own buffer may be queued back.
    Checks.checkArgument(inputBuffer == buffer);
    state = STATE_PENDING_OUTPUT;
  }

  public final void addAvailableOutputBuffer(OffsetSubtitle outputBuffer) {
    // Rejects a third buffer and a buffer returned twice.
    Checks.checkState(availableOutputBuffers.size() < 2);
    Checks.checkArgument(!availableOutputBuffers.contains(outputBuffer));
    outputBuffer.f();
    availableOutputBuffers.addFirst(outputBuffer);
  }

  @Override
  public void release() {
    released = true;
  }

  public static final class CueSubtitle implements SubtitleOutput2 {
    public final long startTimeUs;
    public final ImmutableList<Cue> cues;

    public CueSubtitle(long startTimeUs, ImmutableList<Cue> cues) {
      this.startTimeUs = startTimeUs;
      this.cues = cues;
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
      // One event only: index 0 while timeUs is before the start, -1 once it is reached; with
      // start 1000, time 999 gives 0 and time 1000 gives -1.
      return startTimeUs > timeUs ? 0 : -1;
    }

    @Override
    public int getEventTimeCount() {
      return 1;
    }

    @Override
    public long getEventTime(int index) {
      Checks.checkArgument(index == 0);
      return startTimeUs;
    }

    @Override
    public List<Cue> getCues(long timeUs) {
      // Cues apply from startTimeUs onward with no end; before that the list is empty.
      return timeUs >= startTimeUs ? cues : ImmutableList.of();
    }
  }
}
