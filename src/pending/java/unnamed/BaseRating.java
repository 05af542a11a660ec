package unnamed;

import android.os.Bundle;

/**
 * Base type of the ratings that can be written to a {@link Bundle}.
 */
public abstract class BaseRating implements BundleConvertible {

    public static final String TYPE_KEY = ln0.s0(0);

    public static final BundleConvertible.Factory<BaseRating> CREATOR = b -> fromBundle(b);
    /**
     * A missing type key reads as -1, and any code outside 0 to 3 throws IllegalArgumentException.
     * A bundle must carry one of those codes under TYPE_KEY.
     */
    public static BaseRating fromBundle(Bundle bundle) {
        // the stored type selects the concrete rating
        int ratingType = bundle.getInt(TYPE_KEY, -1);
        switch (ratingType) {
            case 0:
                return vu.e.create(bundle);
            case 1:
                return ev.d.create(bundle);
            case 2:
                return qv.e.create(bundle);
            case 3:
                return sv.e.create(bundle);
            default:
                throw new IllegalArgumentException("Unknown RatingType: " + ratingType);

        }
    }
}
