/*
 * Subtitle built from cue lists in parallel with their times: cues.get(i) belongs to
 * cueTimesUs.get(i). Both lists are read with one index, so they must line up.
 */
package unnamed;

import com.google.android.exoplayer2.text.Cue;

import java.util.Collections;
import java.util.List;

public final class TextSubtitleSet implements SubtitleOutput2 {
    public final List<List<Cue>> cues;
    public final List<Long> cueTimesUs;

    public TextSubtitleSet(List<List<Cue>> cues, List<Long> cueTimesUs) {
        this.cues = cues;
        this.cueTimesUs = cueTimesUs;
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        int index = ByteUtil.searchCeil(this.cueTimesUs, timeUs, false, false);
        // An index at or past the end means there is no later event, which is reported as -1.
        return index < this.cueTimesUs.size() ? index : -1;
    }

    @Override
    public List<Cue> getCues(long timeUs) {
        int index = ByteUtil.searchFloor(this.cueTimesUs, timeUs, true, false);
        // A -1 index yields an empty list instead of an out-of-range lookup.
        return index == -1 ? Collections.emptyList() : this.cues.get(index);
    }

    @Override
    public long getEventTime(int index) {
        Assertions.checkArgument(index >= 0);
        Assertions.checkArgument(index < this.cueTimesUs.size());
        return this.cueTimesUs.get(index).longValue();
    }

    @Override
    public int getEventTimeCount() {
        return this.cueTimesUs.size();
    }
}
