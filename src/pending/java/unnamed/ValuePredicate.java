package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.base.ElementTypesAreNonnullByDefault;
import com.google.common.base.ParametricNullness;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import javax.annotation.CheckForNull;

/**
 * A predicate that decides whether a value is accepted.
 *
 * @param <T> type of the predicate values
 */
@ElementTypesAreNonnullByDefault
@GwtCompatible
public interface ValuePredicate<T> {

    /**
     * Applies this predicate to the given {@code input}.
     *
     * @param input the value {@code input} to which this predicate will be applied
     * @return the result of applying this predicate to the {@code input}
     */
    @CanIgnoreReturnValue
    boolean apply(@ParametricNullness T input);

    /**
     * Compares the specified object with this predicate for equality.
     *
     * @param object the object to be tested for equality with this predicate
     * @return {@code true} if the specified object is equal to this predicate
     */
    @Override
    boolean equals(@CheckForNull Object object);
}
