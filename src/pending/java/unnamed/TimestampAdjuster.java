package unnamed;

import androidx.annotation.GuardedBy;

/** Adjusts sample timestamps by an offset derived from the first sample timestamp. */
public final class TimestampAdjuster {

    /** First sample value for which no offset is applied. */
    private static final long MODE_NO_OFFSET = Long.MAX_VALUE;
    /**
     * First sample value for a shared adjuster whose first sample timestamp is supplied per thread.
     */
    private static final long MODE_SHARED = Long.MAX_VALUE - 1;

    /** Marks an unset time value. */
    private static final long TIME_UNSET = -9223372036854775807L;

    /**
     * The maximum PTS value plus one, at which the underlying 33-bit PTS values wrap around.
     */
    private static final long MAX_PTS_PLUS_ONE = 0x200000000L;

    /** The number of microseconds in one second. */
    private static final long MICROSECONDS_IN_ONE_SECOND = 1_000_000L;
    /** The number of PTS "ticks per second". */
    private static final long PTS_UNITS_IN_ONE_SECOND = 90_000L;

    /**
     * Used only when firstSampleUs is MODE_SHARED. Each waiting thread stores its own first
     * timestamp here.
     */
    public final ThreadLocal<Long> threadFirstSampleTimestampUs = new ThreadLocal<>();

    @GuardedBy("this")
    public long firstSampleUs;
    @GuardedBy("this")
    public long timestampOffsetUs;
    @GuardedBy("this")
    public long lastSampleUs;

    /**
     * Create a new adjuster with the first (unadjusted) sample timestamp.
     *
     * <p>With {@link #MODE_SHARED}, {@link #waitForFirstSample(boolean, long)} needs to be called.
     * With {@link #MODE_NO_OFFSET}, sample timestamps are not offset.
     *
     * @param firstSampleTimestampUs The unadjusted first sample timestamp, in units of microseconds.
     */
    public TimestampAdjuster(long firstSampleTimestampUs) {
        reset(firstSampleTimestampUs);
    }

    /**
     * Converts time in microseconds to 90 kHz ticks.
     */
    public static long usToTicks(long value) {
        // Multiplying before dividing keeps precision. For example, 1_000_000 µs gives 90_000
        // ticks. Inputs above about 1.02e14 µs overflow the long.
        return (value * PTS_UNITS_IN_ONE_SECOND) / MICROSECONDS_IN_ONE_SECOND;
    }

    /**
     * Converts a 90 kHz ticks to time in microseconds.
     */
    public static long ticksToUs(long timestampTicks) {
        // For example, 90_000 ticks gives 1_000_000 µs. Ticks above about 9.2e12 overflow the
        // long.
        return (timestampTicks * MICROSECONDS_IN_ONE_SECOND) / PTS_UNITS_IN_ONE_SECOND;
    }

    /**
     * Converts time in microseconds to 90 kHz ticks, wrapped to the 33-bit PTS range.
     */
    public static long toWrappedTicks(long pts) {
        // Wraps at 2^33 ticks, which is about 95,444 seconds.
        return usToTicks(pts) % MAX_PTS_PLUS_ONE;
    }

    /**
     * Returns the first sample timestamp in microseconds after the last {@link #reset(long)} or
     * {@link #TIME_UNSET} if there was no such sample.
     */
    public synchronized long getFirstSampleUs() {
        // The mode markers are not real timestamps, so they are reported as unset.
        return firstSampleUs == MODE_NO_OFFSET || firstSampleUs == MODE_SHARED
                ? TIME_UNSET
                : firstSampleUs;
    }

    /**
     * Returns the most recently read sample timestamp in microseconds after the last {@link
     * #reset(long)} or {@link #TIME_UNSET} if there was no such sample. This value includes the
     * offset introduced by setting the first sample.
     */
    public synchronized long getLastAdjustedUs() {
        // Before any sample, falls back to the first sample timestamp.
        return lastSampleUs != TIME_UNSET ? lastSampleUs + timestampOffsetUs : getFirstSampleUs();
    }

    /**
     * Returns the timestamp offset in microseconds.
     */
    public synchronized long getTimestampOffsetUs() {
        return timestampOffsetUs;
    }

    /**
     * Resets the timestamp adjuster, including the offset.
     *
     * @param firstSampleTimestampUs The first (unadjusted) sample timestamp after the reset or the
     *                               value {@link #MODE_SHARED} if the timestamp adjuster may be shared by
     *                               multiple threads.
     */
    public synchronized void reset(long firstSampleTimestampUs) {
        this.firstSampleUs = firstSampleTimestampUs;
        // No-offset mode fixes the offset at 0. Every other mode computes it from the next sample.
        timestampOffsetUs = firstSampleTimestampUs == MODE_NO_OFFSET ? 0 : TIME_UNSET;
        lastSampleUs = TIME_UNSET;
    }

    /**
     * Adjusts a time stamp using the timestamp offset.
     */
    public synchronized long adjustUs(long time) {
        // An unset time passes through unchanged and does not fix the offset.
        if (time == TIME_UNSET) {
            return TIME_UNSET;
        }

        // Only the first sample after a reset sets the offset, so that sample maps to the first
        // timestamp. For example, first 0 and time 5_000_000 give an offset of -5_000_000, and
        // 6_000_000 then maps to 1_000_000.
        if (timestampOffsetUs == TIME_UNSET) {
            // Use the first sample timestamp to calculate the timestamp offset.
            long resetFirstSampleTimestampUs = firstSampleUs;
            if (resetFirstSampleTimestampUs == MODE_SHARED) {
                // Throws if this thread never stored its timestamp through waitForFirstSample in
                // share mode.
                resetFirstSampleTimestampUs = Assertions.checkNotNull(threadFirstSampleTimestampUs.get());
            }
            timestampOffsetUs = resetFirstSampleTimestampUs - time;
            // 唤醒所有等待的线程
            notifyAll();
        }
        lastSampleUs = time;
        return time + timestampOffsetUs;
    }

    /**
     * 将90 kHz的PTS转换为微秒并调整
     */
    public synchronized long adjustTicks(long pts) {
        if (pts == TIME_UNSET) {
            return TIME_UNSET;
        }
        // We use the lastSampleTimestampUs as a point of reference to extend the wrapped pts
        if (lastSampleUs != TIME_UNSET) {
            // Unwraps a 33-bit pts to the wrap closest to the last sample. For example, lastPts =
            // 2^33 - 100 and pts = 50 give a wrap count of 1, so the candidates are 50 and 2^33 +
            // 50. The second is only 150 away, so it is chosen.
            long lastPts = usToTicks(lastSampleUs);
            // 环绕, 处理了pts绕了整数圈的情况
            long closestWrapCount = (lastPts + MAX_PTS_PLUS_ONE / 2) / MAX_PTS_PLUS_ONE;
            // 上一圈的PTS
            long ptsWrapBelow = pts + MAX_PTS_PLUS_ONE * (closestWrapCount - 1);
            // 下一循环
            long ptsWrapAbove = pts + MAX_PTS_PLUS_ONE * closestWrapCount;
            // 挑选最近的
            pts =
                    Math.abs(ptsWrapBelow - lastPts) < Math.abs(ptsWrapAbove - lastPts)
                            ? ptsWrapBelow
                            : ptsWrapAbove;
        }

        return adjustUs(ticksToUs(pts));
    }

    /**
     * Only valid in shared mode. Returns at once once the offset is known.
     */
    public synchronized void waitForFirstSample(boolean isInShareMode,
                                                long elapsedRealTimeUs) throws InterruptedException {
        Assertions.checkState(firstSampleUs == MODE_SHARED);
        // Wait for the firstSampleTimestampUs to be set.
        if (timestampOffsetUs != TIME_UNSET) {
            // Already initialized
            return;
        }

        if (isInShareMode) {
            // In share mode the thread stores its timestamp and returns without waiting.
            threadFirstSampleTimestampUs.set(elapsedRealTimeUs);
        } else {
            // wait() releases the monitor until adjustUs calls notifyAll. The loop guards against
            // spurious wakeups.
            while (timestampOffsetUs == TIME_UNSET) {
                wait();
            }
        }
    }
}
