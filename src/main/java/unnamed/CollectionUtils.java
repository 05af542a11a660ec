/*
 * Shared empty arrays, a null-tolerant equality check, and a binary search over the leading part
 * of a sorted int array.
 */
package unnamed;

public class CollectionUtils {

  public static final Object[] EMPTY_OBJECTS = new Object[0];

  public static final long[] EMPTY_LONGS = new long[0];

  public static final int[] EMPTY_INTS = new int[0];

  public static boolean objectEquals(Object o1, Object o2) {
    return o1 == o2 || (o1 != null && o1.equals(o2));
  }

  public static int binarySearchInts(int[] array, int size, int value) {
    int lo = 0;
    int hi = size - 1;

    while (lo <= hi) {
      final int mid = (lo + hi) >>> 1;
      final int midVal = array[mid];

      if (midVal < value) {
        lo = mid + 1;
      } else if (midVal > value) {
        hi = mid - 1;
      } else {
        return mid;
      }
    }

    // On a miss this returns the bitwise complement of the insertion point, so the result is
    // negative. For example, [1,3,5] with size 3 and value 4 ends with lo at 2 and returns -3.
    return ~lo;
  }
}
