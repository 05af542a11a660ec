/*
 * Holds TrackGroupArray objects with value equality, a lazily cached hash and conversion to and
 * from an Android Bundle. The constructor copies its arguments into an ImmutableList and then
 * checks for duplicates, which are logged but not rejected. toBundle stores the groups as a list
 * of bundles under FIELD_TRACK_GROUPS, and CREATOR rebuilds an instance from that list.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.util.Log;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;

/**
 * An immutable array of {@link TrackGroupArray}s.
 */
public final class TrackGroupArray2 implements Bundleable {

  /** Empty TrackGroupArray */
  public static final TrackGroupArray2 EMPTY = new TrackGroupArray2();

  /**
   * Always equal to trackGroups.size(), and compared in equals along with the list.
   */
  public final int length;

  public final ImmutableList<TrackGroupArray> trackGroups;

  // Lazily initialized hashcode.
  public int cachedHashCode;

  public TrackGroupArray2(TrackGroupArray... trackGroupArrays) {
    // ImmutableList.copyOf throws NullPointerException on a null element, so every stored group is
    // non-null.
    this.trackGroups = ImmutableList.copyOf(trackGroupArrays);
    this.length = trackGroupArrays.length;
    validateNoDuplicates();
  }

  public TrackGroupArray getTrackGroup(int index) {
    return trackGroups.get(index);
  }

  /** Returns the index of the track group with the given {@code trackGroup}, or -1 if not found. */
  public int indexOfTrackGroup(TrackGroupArray trackGroup) {
    // indexOf compares with equals, so an equal but distinct group is found at its first position.
    int ret = trackGroups.indexOf(trackGroup);
    if (ret < 0) {
      return -1;
    }
    return ret;
  }

  public final void validateNoDuplicates() {
    // Log each pair of identical track groups.
    for (int i = 0; i < trackGroups.size(); i++) {
      for (int j = i + 1; j < trackGroups.size(); j++) {
        if (trackGroups.get(i).equals(trackGroups.get(j))) {
          Log.d("TrackGroupArray", "",
              new IllegalArgumentException("Multiple identical TrackGroups added to one TrackGroupArray."));
        }
      }
    }
  }

  // Object overrides.

  @Override
  public boolean equals(@Nullable Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || TrackGroupArray2.class != obj.getClass()) {
      return false;
    }
    TrackGroupArray2 other = (TrackGroupArray2) obj;
    return length == other.length && trackGroups.equals(other.trackGroups);
  }

  @Override
  public int hashCode() {
    // Zero marks a hash not yet computed; if the list's own hash is 0 it is recomputed on each
    // call, giving the same value since the list never changes.
    if (cachedHashCode == 0) {
      cachedHashCode = trackGroups.hashCode();
    }
    return cachedHashCode;
  }

  // Bundleable implementation.

  public static final String FIELD_TRACK_GROUPS = ByteUtil.intToKey(0);

  @Override
  public Bundle toBundle() {
    Bundle bundle = new Bundle();
    bundle.putParcelableArrayList(FIELD_TRACK_GROUPS, BundleableUtils.toBundleList(trackGroups));
    return bundle;
  }

  public static final Bundleable.Creator<TrackGroupArray2> CREATOR = bundle -> {
    // A missing list yields a new empty instance, not the shared EMPTY.
    ArrayList trackGroupBundles = bundle.getParcelableArrayList(FIELD_TRACK_GROUPS);
    if (trackGroupBundles == null) {
      return new TrackGroupArray2();
    }
    // Each bundle is rebuilt by TrackGroupArray.CREATOR and the result goes through the
    // constructor, so duplicates are checked and logged again.
    return new TrackGroupArray2((TrackGroupArray[]) BundleableUtils.fromBundleList(
        TrackGroupArray.CREATOR, trackGroupBundles).toArray(new TrackGroupArray[0]));
  };

}
