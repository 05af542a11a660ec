package unnamed;

import android.os.Bundle;

/**
 * An object that can be written to a {@link Bundle}.
 */
public interface BundleConvertible {
    Bundle toBundle();

    /**
     * Creates a T from a Bundle.
     */
    interface Factory<T extends BundleConvertible> {
        T create(Bundle bundle);
    }
}
