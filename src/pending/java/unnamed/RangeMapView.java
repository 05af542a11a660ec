/*
 * Declares a view over a mapping from Guava Range keys to values, exposed as a Map from each range
 * to its value.
 */
package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtIncompatible;
import com.google.common.collect.ElementTypesAreNonnullByDefault;
import com.google.common.collect.Range;
import com.google.errorprone.annotations.DoNotMock;

import java.util.Map;

/**
 * A mapping from ranges to values.
 */
@ElementTypesAreNonnullByDefault
@DoNotMock("Use ImmutableRangeMap or TreeRangeMap")
@Beta
@GwtIncompatible
public interface RangeMapView<K extends Comparable, V> {
    Map<Range<K>, V> asMapOfRanges();
}
