/*
 * A random-access list whose elements are lists of E, built on AbstractList. Both static helpers,
 * a and b, return nothing and throw NullPointerException, because throw null throws that
 * exception.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.collect.ElementTypesAreNonnullByDefault;
import com.google.common.collect.ImmutableList;

import java.util.AbstractList;
import java.util.List;
import java.util.RandomAccess;

@ElementTypesAreNonnullByDefault
@GwtCompatible
public final class xv0<E> extends AbstractList<List<E>> implements RandomAccess {
    public static ImmutableList a(xv0 list) {
        throw null;
    }

    public static int b(xv0 list, int index, int position) {
        throw null;
    }
}
