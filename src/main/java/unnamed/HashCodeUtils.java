/*
 * Null-safe equality helpers and a multiply-by-37 combiner for building hash codes one field at a
 * time.
 */
package unnamed;

public final class HashCodeUtils {

    public static boolean equal(Object a, Object b) {
        // Two nulls count as equal, and a null against a non-null is unequal.
        return a == null ? b == null : a.equals(b);
    }

    public static boolean arrayEquals(Object[] a, Object[] b) {
        // Two null arrays are equal, and elements are compared with equal, so a null element
        // matches only a null.
        if (a == null) {
            return b == null;
        } else if (b == null || a.length != b.length) {
            return false;
        } else {
            for (int i = 0; i < a.length; i++) {
                if (!equal(a[i], b[i])) {
                    return false;
                }
            }
            return true;
        }
    }

    public static int hashCombineBoolean(int hash, boolean value) {
        // true contributes 1 and false contributes 0.
        return hashCombine(hash, value ? 1 : 0);
    }

    public static int hashCombine(int hash, int value) {
        // Example: hashCombine(1, 5) = 1*37 + 5 = 42; int overflow wraps silently.
        return (hash * 37) + value;
    }

    public static int hashCombineObject(int hash, Object value) {
        return hashCombine(hash, value != null ? value.hashCode() : 0);
    }
}
