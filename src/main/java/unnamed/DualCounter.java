/*
 * Pairs two HttpTransportMetrics references with two independent long counters that callers bump
 * one at a time through the increment methods; nothing ties a counter to its tracker beyond
 * naming.
 */
package unnamed;

import cz.msebera.android.httpclient.io.HttpTransportMetrics;

public class DualCounter {
    public final HttpTransportMetrics firstTracker;
    public final HttpTransportMetrics secondTracker;
    public long firstCount = 0;
    public long secondCount = 0;

    public DualCounter(HttpTransportMetrics firstTracker, HttpTransportMetrics secondTracker) {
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
