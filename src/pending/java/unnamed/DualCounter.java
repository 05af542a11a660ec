package unnamed;

/**
 * Two listeners and two separate counters. The increments are not synchronized, so each counter
 * needs a single updating thread.
 */
public class DualCounter {
    public final ByteCounterListener firstTracker;
    public final ByteCounterListener secondTracker;
    public long firstCount = 0;
    public long secondCount = 0;

    public DualCounter(ByteCounterListener firstTracker, ByteCounterListener secondTracker) {
        this.firstTracker = firstTracker;
        this.secondTracker = secondTracker;
    }

    public void incrementFirstCount() {
        ++firstCount;
    }

    public void incrementSecondCount() {
        ++secondCount;
    }
}
