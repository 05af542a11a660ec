/*
 * Helpers for power-of-two hash tables: choosing a table size for a load factor, scrambling hash
 * codes, and deciding when to grow. Sizes are capped at 2^30.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;

import javax.annotation.CheckForNull;

@GwtCompatible
public final class HashUtils3 {

    public static int chooseTableSize(int setSize, double loadFactor) {
        int bits;
        int tableSize = Math.max(setSize, 2);
        int highestBit = Integer.highestOneBit(tableSize);
        // Example with setSize 3 and load 0.75: the highest bit is 2, and 2*0.75 truncates to 1;
        // since 3 > 1, the size doubles to 4.
        if (tableSize > ((int) (((double) highestBit) * loadFactor))) {
            int doubled = highestBit << 1;
            // When highestBit is already 2^30, the shift overflows to a negative value, so the
            // size is capped at 2^30 instead.
            if (doubled > 0) {
                bits = doubled;
            } else {
                bits = 1073741824;
            }
            return bits;
        }
        return highestBit;
    }

    public static int smearedHash(@CheckForNull Object o) {
        // A null object hashes as 0 before smearing.
        return smear(o == null ? 0 : o.hashCode());
    }

    public static int smear(int hashCode) {
        return Integer.rotateLeft((int) (-862048943 * ((long) hashCode)), 15) * 461845907;
    }

    public static boolean needsResize(int size, int tableSize, double loadFactor) {
        // A table of 2^30 never asks to grow, whatever the size.
        return size > ((double) tableSize) * loadFactor && tableSize < 1073741824;
    }
}
