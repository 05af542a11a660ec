/*
 * Empty abstract base that only carries Guava's non-null element default and GWT emulation
 * annotations.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.util.concurrent.ElementTypesAreNonnullByDefault;

@ElementTypesAreNonnullByDefault
@GwtCompatible(emulated = true)
public abstract class NonnullDefaultBase {
}
