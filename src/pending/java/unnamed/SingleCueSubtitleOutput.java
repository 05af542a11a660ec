package unnamed;

import com.google.android.exoplayer2.text.Cue;

import java.util.Collections;
import java.util.List;

/**
 * A {@link SubtitleOutput2} holding at most one {@link Cue}, shown from time zero onwards.
 */
public final class SingleCueSubtitleOutput implements SubtitleOutput2 {

  /**
   * Shared instance with no cues; getCues returns an empty list for every time.
   */
  public static final SingleCueSubtitleOutput EMPTY = new SingleCueSubtitleOutput();

  /**
   * Fixed at construction to an immutable empty or single-element list.
   */
  public final List<Cue> cues;

  /** Constructs an instance for an empty subtitle. */
  public SingleCueSubtitleOutput() {
    this.cues = Collections.emptyList();
  }

  /** Constructs an instance for the given {@link Cue}. */
  public SingleCueSubtitleOutput(Cue cue) {
    cues = Collections.singletonList(cue);
  }

  @Override
  public int getEventTimeCount() {
    // Always exactly one event, at time zero, even for the empty instance.
    return 1;
  }

  @Override
  public long getStartTimeUs(int index) {
    Assertions.checkArgument(index == 0);
    return 0;
  }

  @Override
  public List<Cue> getCues(long timeUs) {
    // Cues appear from time zero on; negative times see nothing.
    return timeUs >= 0 ? cues : Collections.emptyList();
  }

  @Override
  public int getNextEventTimeIndex(long timeUs) {
    // Before time zero the next event is index 0; from zero on there are none, so -1.
    return timeUs < 0 ? 0 : -1;
  }
}
