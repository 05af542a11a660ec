package unnamed;

import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * A rating holding a boolean value, or no rating.
 */
public final class FlagOptions extends Rating {

    /**
     * toBundle and fromBundle must use the same keys, so changing these numbers breaks round
     * trips.
     */
    public static final String FIELD_HAS_VALUE = ByteUtil.intToKey(1);
    public static final String FIELD_VALUE = ByteUtil.intToKey(2);

    public static final BundleConvertible.Creator<FlagOptions> CREATOR3 =
            bundle -> fromBundle(bundle);

    public final boolean hasValue;
    public final boolean value;

    /** Creates a rating instance with no rating. */
    public FlagOptions() {
        hasValue = false;
        value = false;
    }

    /** Creates a rating instance with a rating value of {@code isThumbsUp}. */
    public FlagOptions(boolean isThumbsUp) {
        hasValue = true;
        value = isThumbsUp;
    }

    /**
     * A missing type reads as -1 and fails the check. If hasValue is false the result is unrated,
     * even when FIELD_VALUE is present.
     */
    public static FlagOptions fromBundle(Bundle bundle) {
        // the stored rating type must be 0 for this class
        Assertions.checkArgument(bundle.getInt(TYPE_KEY, -1) == 0);
        boolean hasValue = bundle.getBoolean(FIELD_HAS_VALUE, false);
        return hasValue ? new FlagOptions(bundle.getBoolean(FIELD_VALUE, false)) : new FlagOptions();
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (!(obj instanceof FlagOptions)) {
            return false;
        }
        FlagOptions other = (FlagOptions) obj;
        // An unrated instance always has value false, so all unrated instances are equal.
        return value == other.value && hasValue == other.hasValue;
    }


    @Override
    public int hashCode() {
        return ObjectHelper.hash(hasValue, value);
    }


    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // Type 0 is written so that fromBundle's type check passes.
        bundle.putInt(TYPE_KEY, 0);
        bundle.putBoolean(FIELD_HAS_VALUE, hasValue);
        bundle.putBoolean(FIELD_VALUE, value);
        return bundle;
    }
}
