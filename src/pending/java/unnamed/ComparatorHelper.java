/*
 * Finds the ordering a sorted collection uses and checks whether it equals a given comparator.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.collect.ElementTypesAreNonnullByDefault;
import com.google.common.collect.Ordering;

import java.util.Comparator;
import java.util.SortedSet;

@ElementTypesAreNonnullByDefault
@GwtCompatible
public final class ComparatorHelper {

    public static <E> Comparator<? super E> comparatorOrNatural(SortedSet<E> sortedSet) {
        // A SortedSet with a null comparator is in natural order, so Ordering.natural() stands in
        // for it.
        Comparator<? super E> comparator = sortedSet.comparator();
        if (comparator == null) {
            comparator = (Comparator<? super E>) Ordering.natural();
        }
        return comparator;
    }

    /**
     * True only when the iterable is a SortedSet or SortedIterable whose comparator equals the
     * given one; e.g. a TreeSet built without a comparator matches Ordering.natural(). Any other
     * iterable gives false, even if its elements happen to be sorted.
     */
    public static boolean hasSameComparator(Comparator<?> comparator, Iterable<?> iterable) {
        Comparator<?> comparator2;
        Preconditions3.checkNotNull(comparator);
        Preconditions3.checkNotNull(iterable);
        if (iterable instanceof SortedSet) {
            comparator2 = comparatorOrNatural((SortedSet) iterable);
        } else if (!(iterable instanceof SortedIterable)) {
            return false;
        } else {
            comparator2 = ((SortedIterable) iterable).comparator();
        }
        return comparator.equals(comparator2);
    }
}
