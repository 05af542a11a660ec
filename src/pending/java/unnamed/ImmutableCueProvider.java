/*
 * Exposes one cue list as a single point at time zero: b returns it for non-negative times and an
 * empty list before that, with d reporting 1 and c giving 0.
 */
package unnamed;

import com.google.android.exoplayer2.text.Cue;

import java.util.Collections;
import java.util.List;

public final class ImmutableCueProvider implements yf0 {

    public final List<Cue> cues;

    public ImmutableCueProvider(List<Cue> cues) {
        // Callers of b cannot modify the list, but later changes to the passed list still show
        // through this view.
        this.cues = Collections.unmodifiableList(cues);
    }

    @Override
    public List<Cue> b(long timeUs) {
        return timeUs >= 0 ? cues : Collections.<Cue>emptyList();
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
