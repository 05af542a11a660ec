/*
 * Returns the same cue list for every time and reports a single event at time 0 with no next event
 * index (-1), so the cues never change during playback.
 */
package unnamed;

import com.google.android.exoplayer2.text.Cue;

import java.util.List;

/**
 * A {@link SubtitleOutput2} that provides a static list of cues.
 */
public final class StaticCueProvider implements SubtitleOutput2 {

  public final List<Cue> cues;

  public StaticCueProvider(List<Cue> cues) {
    this.cues = cues;
  }

  @Override
  public List<Cue> getCues(long timeUs) {
    return cues;
  }

  @Override
  public int getNextEventTimeIndex(long timeUs) {
    return -1;
  }

  @Override
  public long getEventTime(int index) {
    return 0;
  }

  @Override
  public int getEventTimeCount() {
    return 1;
  }

}
