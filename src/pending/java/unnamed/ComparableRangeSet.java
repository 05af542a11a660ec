/*
 * Declares a set of Comparable ranges with enclosure tests, bulk removal, an emptiness check, a
 * complement and a view of its ranges, using Guava and Error Prone annotations.
 */
package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtIncompatible;
import com.google.common.collect.ElementTypesAreNonnullByDefault;
import com.google.common.collect.Range;
import com.google.errorprone.annotations.DoNotMock;

import java.util.Set;

@Beta
@GwtIncompatible
@ElementTypesAreNonnullByDefault
@DoNotMock("Use ImmutableRangeSet or TreeRangeSet")
public interface ComparableRangeSet<C extends Comparable> {
    boolean encloses(Range<C> otherRange);

    /**
     * Removes everything covered by another set of the same element type.
     */
    void removeAll(ComparableRangeSet<C> other);

    boolean isEmpty();

    ComparableRangeSet<C> complement();

    Set<Range<C>> asRanges();
}
