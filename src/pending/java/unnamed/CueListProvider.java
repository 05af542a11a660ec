/*
 * Serves one fixed cue list as a single point at time zero: b returns the cues for non-negative
 * times and an empty list before that, d reports 1 and c gives 0.
 */
package unnamed;

import com.google.android.exoplayer2.text.Cue;

import java.util.Collections;
import java.util.List;

public final class CueListProvider implements yf0 {

    public final List<Cue> cues;

    public CueListProvider(List<Cue> cues) {
        this.cues = cues;
    }

    @Override
    public List<Cue> b(long timeUs) {
        return timeUs >= 0 ? cues : Collections.emptyList();
    }

    @Override
    public long c(int index) {
        em0.a(index == 0);
        return 0;
    }

    @Override
    public int a(long timeUs) {
        return timeUs < 0 ? 0 : -1;
    }

    @Override
    public int d() {
        return 1;
    }
}
