package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.core.util.Pair;

/**
 * Container to ease passing around a tuple of two objects.
 *
 * @param <T> The object type.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class MutablePair<T> {
    /**
     * The first object in the Pair.
     */
    @Nullable
    public T first;
    /**
     * The second object in the Pair.
     */
    @Nullable
    public T second;

    /**
     * Null-safe equality: two nulls are equal.
     */
    public static boolean objectsEqual(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    /**
     * Changes the values in this MutablePair.
     *
     * @param f The first object.
     * @param s The second object.
     */
    public void setPair(T f, T s) {
        this.first = f;
        this.second = s;
    }

    /**
     * Compares the first and second values against those of an androidx {@link Pair}.
     *
     * @param o The object to compare against.
     * @return - true if both pairs are equal
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public boolean equals(Object o) {
        // Equal only to an androidx Pair, never to another MutablePair.
        if (!(o instanceof Pair)) {
            return false;
        }
        Pair<T, T> p = (Pair<T, T>) o;
        return objectsEqual(p.first, first) && objectsEqual(p.second, second);
    }

    /**
     * Compute a hash code using the hash codes of the underlying objects
     *
     * @return a hashcode of the Pair
     */
    @Override
    public int hashCode() {
        // XOR is symmetric, so (a, b) and (b, a) hash alike, and two equal values hash to 0.
        return (first == null ? 0 : first.hashCode()) ^ (second == null ? 0 : second.hashCode());
    }

    /**
     * Returns a string representation of the object.
     */
    @Override
    public String toString() {
        return "Pair{" + first + " " + second + "}";
    }
}
