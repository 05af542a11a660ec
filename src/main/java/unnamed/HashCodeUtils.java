package unnamed;

public final class HashCodeUtils {

    public static boolean equal(Object obj, Object obj2) {
        return obj == null ? obj2 == null : obj.equals(obj2);
    }

    /**
     * Two null arrays are equal; arrays of different length never are. Elements compare with the
     * null-tolerant equal.
     */
    public static boolean arrayEquals(Object[] objArr, Object[] objArr2) {
        if (objArr == null) {
            return objArr2 == null;
        } else if (objArr2 == null || objArr.length != objArr2.length) {
            return false;
        } else {
            for (int i = 0; i < objArr.length; i++) {
                if (!equal(objArr[i], objArr2[i])) {
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * True adds 1 and false adds 0.
     */
    public static int hashCombineBoolean(int i, boolean z) {
        return hashCombine(i, z ? 1 : 0);
    }

    public static int hashCombine(int i, int i2) {
        // For example hashCombine(1, 5) is 42. Large values wrap on int overflow.
        return (i * 37) + i2;
    }

    public static int hashCombineObject(int i, Object obj) {
        return hashCombine(i, obj != null ? obj.hashCode() : 0);
    }
}
