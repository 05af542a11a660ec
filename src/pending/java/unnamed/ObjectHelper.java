/*
 * Null-aware equality and varargs hashing. equal is true for the same reference, including two
 * nulls, and otherwise defers to a.equals(b). hash combines the elements with Arrays.hashCode.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.base.ElementTypesAreNonnullByDefault;

import java.util.Arrays;

import javax.annotation.CheckForNull;

@ElementTypesAreNonnullByDefault
@GwtCompatible
public final class ObjectHelper extends AbstractMarker {

    public static boolean equal(@CheckForNull Object a, @CheckForNull Object b) {
        return a == b || (a != null && a.equals(b));
    }

    public static int hash(@CheckForNull Object... objects) {
        return Arrays.hashCode(objects);
    }

}
