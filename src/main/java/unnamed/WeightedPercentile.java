/*
 * Keeps a window of weighted float samples whose weights sum to at most capacity, and answers
 * weighted percentile queries over it. add appends a sample in insertion order, then trims weight
 * from the oldest samples until the total fits. percentile sorts the same list by value instead.
 * sortState records which order the list is in, so each call sorts only when it has to switch. Up
 * to five removed Sample objects are kept in a pool and reused by add.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class WeightedPercentile {
    public static final Comparator<Sample> BY_ORDER = (first, second) -> first.order - second.order;
    public static final Comparator<Sample> BY_VALUE = (first, second) -> Float.compare(first.value, second.value);
    public final int capacity;
    /**
     * Rising stamp given to each new sample; sorting by it restores insertion order after a
     * percentile query has sorted by value.
     */
    public int nextOrder;
    public final Sample[] pool;
    public int poolSize;
    public final ArrayList<Sample> samples;
    /**
     * -1 means the order is unknown, 1 means sorted by order, and 0 means sorted by value.
     */
    public int sortState;
    public int totalWeight;

    public static class Sample {
        public int order;
        public int weight;
        public float value;

        public Sample() {
        }
    }

    public WeightedPercentile(int capacity) {
        this.capacity = capacity;
        // Holds at most five spare samples, the same limit add checks before pooling.
        this.pool = new Sample[5];
        this.samples = new ArrayList<>();
        this.sortState = -1;
    }

    public void add(int weight, float value) {
        Sample sample;
        // Trimming always removes from index 0, so the list must be oldest-first before the new
        // sample is appended.
        sortByOrder();
        int size = this.poolSize;
        if (size > 0) {
            Sample[] samplePool = this.pool;
            int last = size - 1;
            this.poolSize = last;
            sample = samplePool[last];
        } else {
            sample = new Sample();
        }
        int order = this.nextOrder;
        this.nextOrder = order + 1;
        sample.order = order;
        sample.weight = weight;
        sample.value = value;
        this.samples.add(sample);
        this.totalWeight += weight;
        // Trim the oldest samples until the total weight fits the capacity
        while (true) {
            int total = this.totalWeight;
            int limit = this.capacity;
            if (total > limit) {
                int excess = total - limit;
                Sample oldest = this.samples.get(0);
                int oldestWeight = oldest.weight;
                // Example: capacity 10 with weights 4 and 5 held; adding 3 gives total 12 and
                // excess 2. The oldest weight 4 is more than 2, so it shrinks to 2 and the total
                // becomes 10. Had it been 2 or less, it would be removed whole and the loop would
                // check again.
                if (oldestWeight <= excess) {
                    this.totalWeight -= oldestWeight;
                    this.samples.remove(0);
                    int pooled = this.poolSize;
                    if (pooled < 5) {
                        Sample[] samplePool = this.pool;
                        this.poolSize = pooled + 1;
                        samplePool[pooled] = oldest;
                    }
                } else {
                    oldest.weight = oldestWeight - excess;
                    this.totalWeight -= excess;
                }
            } else {
                return;
            }
        }
    }

    public final void sortByOrder() {
        if (this.sortState != 1) {
            Collections.sort(this.samples, BY_ORDER);
            this.sortState = 1;
        }
    }

    public final void sortByValue() {
        if (this.sortState != 0) {
            Collections.sort(this.samples, BY_VALUE);
            this.sortState = 0;
        }
    }

    public float percentile(float fraction) {
        sortByValue();
        // Example: value-sorted weights 2, 3, 5 and fraction 0.5 give target 5; the running sum is
        // 2, then 5, which reaches it, so the second value is returned.
        float targetWeight = fraction * this.totalWeight;
        int cumulativeWeight = 0;
        for (int index = 0; index < this.samples.size(); index++) {
            Sample sample = this.samples.get(index);
            cumulativeWeight += sample.weight;
            if (cumulativeWeight >= targetWeight) {
                return sample.value;
            }
        }
        // Reached when the list is empty, or when the target is above the total weight, as with a
        // fraction over 1; an empty list gives NaN.
        if (this.samples.isEmpty()) {
            return Float.NaN;
        }
        ArrayList<Sample> arrayList = this.samples;
        return arrayList.get(arrayList.size() - 1).value;
    }

    /**
     * Cleared samples are not put back in the pool; numbering restarts at zero.
     */
    public void reset() {
        this.samples.clear();
        this.sortState = -1;
        this.nextOrder = 0;
        this.totalWeight = 0;
    }
}
