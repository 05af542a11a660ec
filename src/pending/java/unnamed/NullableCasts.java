/*
 * Returns null, or passes a value through, typed as a generic T with parametric nullness. Nullness
 * warnings are suppressed so callers can return these where the checker expects T.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.collect.ElementTypesAreNonnullByDefault;
import com.google.common.collect.ParametricNullness;

import javax.annotation.CheckForNull;

@ElementTypesAreNonnullByDefault
@GwtCompatible
public final class NullableCasts {

    @SuppressWarnings({"nullness", "TypeParameterUnusedInFormals"})
    public static <T> @ParametricNullness T nullValue() {
        return null;
    }

    @SuppressWarnings("nullness")
    public static <T> @ParametricNullness T castNullable(@CheckForNull T t) {
        return t;
    }
}
