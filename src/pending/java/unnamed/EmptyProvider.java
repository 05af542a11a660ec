/*
 * ItemSupplier that always returns the immutable shared set from Collections.emptySet.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.Set;

public final class EmptyProvider implements ItemSupplier {
    @Override
    @NonNull
    public Set<Item> getItems() {
        return Collections.emptySet();
    }
}
