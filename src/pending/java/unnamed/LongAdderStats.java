/*
 * Accumulates statistics in six counters made by Guava's LongAddables.create: size sum, length
 * sum, success and failure counts, total duration and event count. recordSuccess and recordFailure
 * both add their nanos to the same duration sum, so it covers both outcomes. snapshot reads each
 * counter separately, so under concurrent updates its values are not from one instant. merge adds
 * another collector's snapshot into these counters.
 */
package unnamed;

import com.google.common.cache.LongAddables;

/**
 * An implementation of {@link StatsCollector} backed by {@link LongCounter} counters.
 */
public final class LongAdderStats implements StatsCollector {
    public final LongCounter sizeSum = LongAddables.create();
    public final LongCounter lengthSum = LongAddables.create();
    public final LongCounter successCount = LongAddables.create();
    public final LongCounter failureCount = LongAddables.create();
    public final LongCounter durationSum  = LongAddables.create();
    public final LongCounter eventCount   = LongAddables.create();

    @Override
    public void addSize(final int bytes) {
        this.sizeSum.add(bytes);
    }

    @Override
    public void addLength(final int length) {
        this.lengthSum.add(length);
    }

    @Override
    public void incrementEvent() {
        this.eventCount.increment();
    }

    @Override
    public void recordFailure(final long nanos) {
        this.failureCount.increment();
        this.durationSum.add(nanos);
    }

    @Override
    public void recordSuccess(final long nanos) {
        this.successCount.increment();
        this.durationSum.add(nanos);
    }

    @Override
    public StatsSnapshot snapshot() {
        return new StatsSnapshot(clampNonNegative(this.sizeSum.sum()), clampNonNegative(this.lengthSum.sum()),
                clampNonNegative(this.successCount.sum()), clampNonNegative(this.failureCount.sum()),
                clampNonNegative(this.durationSum.sum()),
                clampNonNegative(this.eventCount.sum()));
    }

    /**
     * Takes one snapshot of the other collector and leaves it unchanged, so merging the same
     * collector twice counts its values twice.
     */
    public void merge(final StatsCollector other) {
        final StatsSnapshot snapshot = other.snapshot();
        this.sizeSum.add(snapshot.sizeSum());
        this.lengthSum.add(snapshot.lengthSum());
        this.successCount.add(snapshot.successCount());
        this.failureCount.add(snapshot.failureCount());
        this.durationSum.add(snapshot.durationSum());
        this.eventCount.add(snapshot.eventCount());
    }

    /**
     * A negative sum, as from an overflowed counter, is reported as Long.MAX_VALUE, e.g. −5
     * becomes 9223372036854775807 while 7 stays 7.
     */
    public static long clampNonNegative(final long value) {
        return value < 0 ? Long.MAX_VALUE : value;
    }

}
