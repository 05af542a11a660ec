package unnamed;

import com.google.android.exoplayer2.Timeline;

/**
 * An item with a uid that can also expose its Timeline.
 */
public interface Identifiable {

    Object getUid();

    Timeline getTvItem();
}
