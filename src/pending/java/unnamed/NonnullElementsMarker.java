/*
 * Member-less abstract class carrying Guava's nonnull-by-default element annotation and GWT
 * compatibility marking.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.primitives.ElementTypesAreNonnullByDefault;

@ElementTypesAreNonnullByDefault
@GwtCompatible(emulated = true)
public abstract class NonnullElementsMarker {}
