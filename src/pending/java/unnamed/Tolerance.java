/*
 * Immutable pair of non-negative offsets before and after a value, with presets for zero and
 * unbounded sides. clamp uses the window these offsets span around a value to pick the lower or
 * higher bound.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class Tolerance {
    public static final Tolerance ZERO = new Tolerance(0, 0);

    public static final Tolerance UNBOUNDED = new Tolerance(Long.MAX_VALUE, Long.MAX_VALUE);

    public static final Tolerance UNBOUNDED_BEFORE = new Tolerance(Long.MAX_VALUE, 0);

    public static final Tolerance UNBOUNDED_AFTER = new Tolerance(0, Long.MAX_VALUE);

    public static final Tolerance DEFAULT = ZERO;

    public final long before;

    public final long after;

    public Tolerance(long before, long after) {
        // Negative offsets fail these argument checks.
        Assertions.checkArgument(before >= 0);
        Assertions.checkArgument(after >= 0);
        this.before = before;
        this.after = after;
    }

    /**
     * 返回落在 [value - before, value + after] 内的候选值（都在范围内时取更接近 value 的），都不在时返回范围下界。
     */
    public long clamp(long value, long lower, long higher) {
        // Zero tolerance returns the value unchanged without looking at either bound.
        if (before == 0 && after == 0) {
            return value;
        }
        long begin = ByteUtil.subtractWithOverflowDefault(value, before, Long.MIN_VALUE);
        long end = ByteUtil.addWithOverflowDefault(value, after, Long.MAX_VALUE);
        boolean startInRange = (begin <= lower && lower <= end);
        boolean endInRange = (begin <= higher && higher <= end);
        if (startInRange && endInRange) {
            // Return the choice that lies nearest to the value
            return Math.abs(lower - value) <= Math.abs(higher - value) ? lower : higher;
        } else if (startInRange) {
            return lower;
        } else if (endInRange) {
            return higher;
        }
        // When neither bound falls inside, the window start is returned; for example, value 10
        // with before 2 gives 8.
        return begin;
    }

    @Override
    public boolean equals(@Nullable Object thatObject) {
        if (this == thatObject) {
            return true;
        }
        if (thatObject == null || Tolerance.class != thatObject.getClass()) {
            return false;
        }
        Tolerance that = (Tolerance) thatObject;
        return before == that.before && after == that.after;
    }

    @Override
    public int hashCode() {
        // Both offsets are truncated to int before mixing, so equal tolerances always hash alike.
        return 31 * (int) before + (int) after;
    }
}
