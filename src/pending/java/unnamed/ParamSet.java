package unnamed;

import androidx.annotation.Nullable;

public final class ParamSet {
  public final Param[] keys;
  public final ParamValue[] values;
  public final PlaylistMetadata owner;

  @Nullable public final Object tag;

  /** The number of keys. */
  public final int size;

  public ParamSet(
      Param[] keys, ParamValue[] values,
      PlaylistMetadata owner,
      @Nullable Object tag) {
    this.keys = keys;
    // Only values gets a shallow copy, so later writes to the caller's array do not show here.
    // keys still shares the caller's array.
    this.values = values.clone();
    this.owner = owner;
    this.tag = tag;
    // Taken from keys; values may differ in length.
    this.size = keys.length;
  }

  /**
   * Returns whether this set matches another set at every index.
   *
   * @param other The other set. May be null, in which case the method returns false.
   * @return Whether this set matches the other set.
   */
  public boolean matches(@Nullable ParamSet other) {
    // Only values lengths are compared. matchesAt then indexes keys too, so a set whose keys array
    // is shorter throws.
    if (other == null || other.values.length != values.length) {
      return false;
    }
    for (int i = 0; i < values.length; i++) {
      if (!matchesAt(other, i)) {
        return false;
      }
    }
    return true;
  }

  /**
   * Returns whether this set matches another set at a single index.
   *
   * @param other The other set. May be null, in which case the method returns false.
   * @param key The index to compare.
   * @return Whether the key and value at the index are equal in both sets.
   */
  public boolean matchesAt(@Nullable ParamSet other, int key) {
    if (other == null) {
      return false;
    }
    // An index outside either array throws ArrayIndexOutOfBoundsException.
    return ByteUtil.equal(keys[key], other.keys[key])
        && ByteUtil.equal(values[key],other.values[key]);
  }

  /** Returns whether the key at the index is non-null. */
  public boolean hasValueAt(int key) {
    // Tests the key, not the value.
    return keys[key] != null;
  }
}
