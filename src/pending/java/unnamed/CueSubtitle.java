package unnamed;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

import java.util.Collections;
import java.util.List;

/**
 * A subtitle made of cues and their event times in microseconds.
 */
public final class CueSubtitle implements Subtitle {

  /**
   * cues and cueTimesUs are parallel arrays. Both searches require cueTimesUs to be sorted
   * ascending.
   */
  public final Cue[] cues;
  public final long[] cueTimesUs;

  /**
   * @param cues       The cues.
   * @param cueTimesUs The event time of each cue in microseconds.
   */
  public CueSubtitle(Cue[] cues, long[] cueTimesUs) {
    this.cues = cues;
    this.cueTimesUs = cueTimesUs;
  }

  @Override
  public int getNextEventTimeIndex(long timeUs) {
    int index = Util.binarySearchCeil(cueTimesUs, timeUs, false, false);
    // A result equal to the array length means there is no later event, so -1 is returned instead.
    return index < cueTimesUs.length ? index : -1;
  }

  @Override
  public List<Cue> getCues(long timeUs) {
    int index = Util.binarySearchFloor(cueTimesUs, timeUs, true, false);
    // A floor index of -1, or a slot holding Cue.EMPTY, yields an empty list.
    if (index == -1 || cues[index] == Cue.EMPTY) {
      return Collections.emptyList();
    }
    return Collections.<Cue>singletonList(cues[index]);
  }

  @Override
  public long getEventTime(int index) {
    // index must be in [0, cueTimesUs.length).
    Assertions.checkArgument(index >= 0);
    Assertions.checkArgument(index < cueTimesUs.length);
    return cueTimesUs[index];
  }

  @Override
  public int getEventTimeCount() {
    return cueTimesUs.length;
  }

}
