/*
 * Empty abstract base that carries only Guava's GWT and non-null element annotations.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.base.ElementTypesAreNonnullByDefault;

@ElementTypesAreNonnullByDefault
@GwtCompatible(emulated = true)
public abstract class AbstractMarker {
}
