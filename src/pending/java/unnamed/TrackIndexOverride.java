/*
 * Pairs a TrackGroupArray with a list of selected track indices into it, checks those indices on
 * construction, and can be written to and rebuilt from a Bundle. Equality and hashing use both
 * parts, so two overrides match only when their groups are equal and their index lists hold the
 * same values in the same order.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.common.collect.ImmutableList;
import com.google.common.primitives.Ints;

import java.util.Collections;
import java.util.List;

public final class TrackIndexOverride implements Bundleable {

  /**
   * The {@link TrackGroupArray} the selection is pointing into.
   */
  public final TrackGroupArray trackGroup;
  /**
   * The indices of the selected tracks in the track group.
   */
  public final ImmutableList<Integer> trackIndices;

  public TrackIndexOverride(
      TrackGroupArray mappedGroups, List<Integer> trackIndices) {
    // Every index must lie in 0 to length - 1. With length 3, [0, 2] passes and [1, 3] throws; an
    // empty list always passes.
    if (!trackIndices.isEmpty()
        && (Collections.min(trackIndices) < 0
            || Collections.max(trackIndices) >= mappedGroups.length)) {
      throw new IndexOutOfBoundsException();
    }
    this.trackGroup = mappedGroups;
    // Stores an immutable copy, so later changes to the caller's list don't reach this object.
    this.trackIndices = ImmutableList.copyOf(trackIndices);
  }

  /**
   * Returns type of track group which has been overridden.
   */
  public int getTrackType() {
    return trackGroup.type;
  }

  @Override
  public boolean equals(@Nullable Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || TrackIndexOverride.class != o.getClass()) {
      return false;
    }
    TrackIndexOverride that = (TrackIndexOverride) o;
    return this.trackGroup.equals(that.trackGroup) && this.trackIndices.equals(that.trackIndices);
  }

  @Override
  public int hashCode() {
    // Group hash plus 31 times the index list's hash; this agrees with equals, since both use the
    // same two parts.
    return trackGroup.hashCode() + 31 * trackIndices.hashCode();
  }

  // Bundleable implementation.

  public static final String FIELD_TRACK_GROUP = ByteUtil.toKeyString(0);
  public static final String FIELD_TRACK_INDICES = ByteUtil.toKeyString(1);

  @Override
  public Bundle toBundle() {
    Bundle bundle = new Bundle();
    bundle.putBundle(FIELD_TRACK_GROUP, trackGroup.toBundle());
    bundle.putIntArray(FIELD_TRACK_INDICES, Ints.toArray(trackIndices));
    return bundle;
  }

  public static final Creator<TrackIndexOverride> CREATOR =
      bundle -> {
        // Both entries are read through checkNotNull, and the rebuilt indices go through the
        // constructor's range check again.
        Bundle trackGroupBundle = Assertions.checkNotNull(bundle.getBundle(FIELD_TRACK_GROUP));
        TrackGroupArray trackGroup = TrackGroupArray.CREATOR.fromBundle(trackGroupBundle);
        int[] trackIndices =
            Assertions.checkNotNull(bundle.getIntArray(FIELD_TRACK_INDICES));
        return new TrackIndexOverride(trackGroup, Ints.asList(trackIndices));
      };
}
