/*
 * Optional boolean that round-trips through a Bundle. hasValue marks whether value is set, and the
 * no-argument constructor gives the unset state with value false. toBundle writes a type tag of 3
 * plus both flags; fromBundle2 checks that tag before rebuilding, and CREATOR2 exposes it as a
 * factory.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.Nullable;

public final class BundledFlagsState extends BaseRating {

  public static final String KEY_FLAG = ByteUtil.intToKey(1);
  public static final String KEY_VALUE = ByteUtil.intToKey(2);
  public static final BundleConvertible.Factory<BundledFlagsState> CREATOR2 = bundle -> fromBundle2(bundle);
  public final boolean hasValue;
  public final boolean value;

  public BundledFlagsState(boolean value) {
    this.hasValue = true;
    this.value = value;
  }

  public BundledFlagsState() {
    this.hasValue = false;
    this.value = false;
  }

  @Override
  public boolean equals(@Nullable Object o) {
    if (!(o instanceof BundledFlagsState)) {
      return false;
    }
    BundledFlagsState other = (BundledFlagsState) o;
    // Both fields count, so an unset state never equals a set false state.
    return value == other.value && hasValue == other.hasValue;
  }

  @Override
  public int hashCode() {
    return ObjectHelper.hash(hasValue, value);
  }

  @Override
  public Bundle toBundle() {
    Bundle bundle = new Bundle();
    bundle.putInt(TYPE_KEY, 3);
    bundle.putBoolean(KEY_FLAG, hasValue);
    bundle.putBoolean(KEY_VALUE, value);
    return bundle;
  }

  /** Restores a {@code BundledFlagsState} from a {@link Bundle}. */
  public static BundledFlagsState fromBundle2(Bundle bundle) {
    ArgumentChecks.check(bundle.getInt(TYPE_KEY, -1) == 3);
    boolean hasRating = bundle.getBoolean(KEY_FLAG, /* defaultValue= */ false);
    // For an unset bundle the stored value is ignored, and the result is the no-argument state.
    return hasRating
        ? new BundledFlagsState(bundle.getBoolean(KEY_VALUE, /* defaultValue= */ false))
        : new BundledFlagsState();
  }
}
