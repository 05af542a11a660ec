/*
 * Null-tolerant equality: two nulls are equal, null against non-null is not, and otherwise
 * a.equals(b) decides.
 */
package unnamed;

public final class ObjectEqualityUtil {
  public static boolean equal(Object a, Object b) {
    return a == b || (a != null && a.equals(b));
  }
}
