/*
 * Growable list of primitive longs that avoids boxing. Values live in the first size slots of
 * values. add doubles the array when it is full, and get checks the index against size rather than
 * against capacity.
 */
package unnamed;

import java.util.Arrays;

public final class LongArrayList {

    public long[] values;
    public int size;

    public LongArrayList() {
        this(32);
    }

    public LongArrayList(int initCapacity) {
        this.values = new long[initCapacity];
    }

    public void add(long value) {
        if (this.size == values.length) {
            // Doubling example: when all 32 default slots are used, the 33rd add copies the values
            // into a 64-slot array.
            long[] copy = Arrays.copyOf(values, size * 2);
            this.values = copy;
        }
        values[size++] = value;
    }

    public long get(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("Invalid index " + index + ", size is " + size);
        }
        return values[index];
    }

    public int getSize() {
        return size;
    }

    public long[] toArray() {
        return Arrays.copyOf(values, size);
    }
}
