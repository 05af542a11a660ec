/*
 * Holds the cues shown at one presentation time and converts them to and from a Bundle. The
 * constructor copies the given list into an ImmutableList. toBundle drops cues whose w field is
 * set, stores the rest under FIELD_CUES and stores the time under FIELD_DURATION. fromBundle, also
 * reachable through CREATOR, reads both back.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.exoplayer2.text.Cue;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;

public final class CueGroup implements Bundleable {

    /** Empty {@link CueGroup}. */
    public static final CueGroup EMPTY = new CueGroup(ImmutableList.of(), 0);

    /** The cues in this group. */
    public final ImmutableList<Cue> cues;
    /** The presentation time of the cues in this group. */
    public final long presentationTimeUs;

    /**
     * @param cues See {@link #cues}.
     * @param presentationTimeUs See {@link #presentationTimeUs}.
     */
    public CueGroup(List<Cue> cues, long presentationTimeUs) {
        this.cues = ImmutableList.copyOf(cues);
        this.presentationTimeUs = presentationTimeUs;
    }

    /**
     * Keeps only the cues whose w is null, in their original order. A list of three cues where
     * only the second has w set yields the first and third.
     */
    public static ImmutableList<Cue> removeBitmapCues(List<Cue> cues) {
        ImmutableList.Builder<Cue> result = ImmutableList.builder();
        for (int i = 0; i < cues.size(); i++) {
            if (cues.get(i).w == null) {
                result.add(cues.get(i));
            }
        }
        return result.build();
    }

    // Bundleable implementation.

    public static final String FIELD_CUES = ByteUtil.intToKey(0);
    public static final String FIELD_DURATION = ByteUtil.intToKey(1);

    public static final CueGroup fromBundle(Bundle bundle) {
        // A missing cue list reads as an empty list, and a missing time reads as 0 because
        // Bundle.getLong returns 0 for an absent key.
        ArrayList<Bundle> cueBundles = bundle.getParcelableArrayList(FIELD_CUES);
        ImmutableList<Cue> cues =
                cueBundles == null ? ImmutableList.of() : BundleListUtil.fromBundleList(Cue.CREATOR, cueBundles);
        long presentationTimeUs = bundle.getLong(FIELD_DURATION);
        return new CueGroup(cues, presentationTimeUs);
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // Cues with w set are dropped here, so a group rebuilt by fromBundle can hold fewer cues
        // than the original.
        bundle.putParcelableArrayList(FIELD_CUES, BundleListUtil.toBundleArrayList(removeBitmapCues(cues)));
        bundle.putLong(FIELD_DURATION, presentationTimeUs);
        return bundle;
    }

    public static final Creator<CueGroup> CREATOR = CueGroup::fromBundle;
}
