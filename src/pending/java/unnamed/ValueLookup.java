/*
 * Contract for checking readiness and resolving an accessor string to a RegexPattern.
 */
package unnamed;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.base.ElementTypesAreNonnullByDefault;

@ElementTypesAreNonnullByDefault
@GwtIncompatible
public interface ValueLookup {
  boolean isReady();

  RegexPattern lookup(String accessor);
}
