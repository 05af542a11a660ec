/*
 * An empty abstract class whose only content is its annotations, marking element types nonnull by
 * default and GWT-compatible with emulation.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.primitives.ElementTypesAreNonnullByDefault;

@ElementTypesAreNonnullByDefault
@GwtCompatible(emulated = true)
public abstract class NonnullCollectionBase {
}
