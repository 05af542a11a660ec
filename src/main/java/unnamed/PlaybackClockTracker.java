/*
 * Estimates a steady interval between timestamps using two windows. Every sample goes into the
 * current window, and a candidate window is also fed whenever the current one is not full; the
 * candidate is restarted after an outlier. When the candidate fills without outliers it becomes
 * the current window, and the two objects swap roles. Interval, frame rate and span are reported
 * only while the current window is full; otherwise a sentinel is returned.
 */
package unnamed;

import java.util.Arrays;

public final class PlaybackClockTracker {
    public SampleWindow currentWindow = new SampleWindow();
    public SampleWindow nextWindow = new SampleWindow();
    /**
     * Sentinel meaning there is no previous timestamp: the candidate window is not fed while this
     * holds, and reset restores it.
     */
    public long lastTimeUs = -9223372036854775807L;
    public boolean waitingForSwap = false;
    public boolean hasSeenFirst = false;
    public int unstableCount = 0;

    public static final class SampleWindow {
        public long deltaCount;
        public long firstDelta;
        public long firstTimeUs;
        public long lastTimeUs;
        public long sampleCount;
        public long totalDelta;
        public int outlierCount = 0;
        /**
         * Flags for the last 15 samples, indexed by sample number mod 15; outlierCount tracks how
         * many of them are true.
         */
        public final boolean[] outlierFlags = new boolean[15];

        public static int indexOf(long sampleNumber) {
            return (int) (sampleNumber % 15);
        }

        /**
         * Sample 0 records the start and sample 1 fixes the reference delta. Later deltas within
         * 1000000 of that reference add to the average and clear their slot, while others flag it.
         * Example: timestamps 0, 100, ..., 1500 are 16 samples with 15 counted deltas totalling
         * 1500, giving an average of 100.
         */
        public void addSample(long timeUs) {
            long count = this.sampleCount;
            if (count == 0) {
                this.firstTimeUs = timeUs;
            } else if (count == 1) {
                long delta = timeUs - this.firstTimeUs;
                this.firstDelta = delta;
                this.totalDelta = delta;
                this.deltaCount = 1L;
            } else {
                long delta = timeUs - this.lastTimeUs;
                int indexOf = indexOf(this.sampleCount);
                if (Math.abs(delta - this.firstDelta) <= 1000000) {
                    this.deltaCount++;
                    this.totalDelta += delta;
                    if (this.outlierFlags[indexOf]) {
                        this.outlierFlags[indexOf] = false;
                        this.outlierCount--;
                    }
                } else if (!this.outlierFlags[indexOf]) {
                    this.outlierFlags[indexOf] = true;
                    this.outlierCount++;
                }
            }
            this.sampleCount++;
            this.lastTimeUs = timeUs;
        }

        public long averageDelta() {
            long count = this.deltaCount;
            return count != 0 ? this.totalDelta / count : 0L;
        }

        public void clear() {
            this.sampleCount = 0L;
            this.deltaCount = 0L;
            this.totalDelta = 0L;
            this.outlierCount = 0;
            Arrays.fill(this.outlierFlags, false);
        }

        public long getTotalDelta() {
            return this.totalDelta;
        }

        public boolean isFull() {
            // One outlier keeps the window from being full until an in-range delta clears its slot
            // 15 samples later.
            return this.sampleCount > 15 && this.outlierCount == 0;
        }

        public boolean isLastOutlier() {
            long count = this.sampleCount;
            if (count == 0) {
                return false;
            }
            return this.outlierFlags[indexOf(count - 1)];
        }
    }

    public void addSample(long timeUs) {
        this.currentWindow.addSample(timeUs);
        if (this.currentWindow.isFull() && !this.hasSeenFirst) {
            this.waitingForSwap = false;
        } else if (this.lastTimeUs != -9223372036854775807L) {
            // Restarting seeds the candidate with the previous timestamp, so its first delta is
            // the latest interval.
            if (!this.waitingForSwap || this.nextWindow.isLastOutlier()) {
                this.nextWindow.clear();
                this.nextWindow.addSample(this.lastTimeUs);
            }
            this.waitingForSwap = true;
            this.nextWindow.addSample(timeUs);
        }
        // After the swap, the old current window sits in nextWindow; it is cleared before reuse
        // because waitingForSwap is now false.
        if (this.waitingForSwap && this.nextWindow.isFull()) {
            SampleWindow sampleWindow = this.currentWindow;
            this.currentWindow = this.nextWindow;
            this.nextWindow = sampleWindow;
            this.waitingForSwap = false;
            this.hasSeenFirst = false;
        }
        this.lastTimeUs = timeUs;
        // Counts consecutive samples without a full current window and drops back to 0 as soon as
        // the window is full.
        this.unstableCount = !this.currentWindow.isFull() ? this.unstableCount + 1 : 0;
    }

    public long getAverageIntervalUs() {
        if (isStable()) {
            return this.currentWindow.averageDelta();
        }
        return -9223372036854775807L;
    }

    public float getFrameRate() {
        if (isStable()) {
            return (float) (1.0E9d / this.currentWindow.averageDelta());
        }
        return -1.0f;
    }

    public int getUnstableCount() {
        return this.unstableCount;
    }

    public long getTotalSpanUs() {
        if (isStable()) {
            return this.currentWindow.getTotalDelta();
        }
        return -9223372036854775807L;
    }

    public boolean isStable() {
        return this.currentWindow.isFull();
    }

    public void reset() {
        this.currentWindow.clear();
        this.nextWindow.clear();
        this.waitingForSwap = false;
        this.lastTimeUs = -9223372036854775807L;
        this.unstableCount = 0;
    }
}
