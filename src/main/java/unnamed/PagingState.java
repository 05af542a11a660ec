/*
 * Tracks a count and a limit read live from a TouchScrollHelper, plus a threshold fixed by the
 * first value given.
 */
package unnamed;

public class PagingState {
    public int lastValue;
    public int threshold;
    public TouchScrollHelper config;

    public PagingState(TouchScrollHelper config) {
        this.threshold = 0;
        this.config = config;
    }

    public final int getCount() {
        return config.scrollOffset;
    }

    public final int getLimit() {
        return config.previousOffset;
    }

    public boolean isNegative(int newValue) {
        return newValue < 0;
    }

    public boolean isExhausted() {
        // True only when the limit is non-zero and the count is zero, for example limit 5 and
        // count 0.
        return getLimit() != 0 && isEmpty();
    }

    public boolean hasItems() {
        return getCount() > 0;
    }

    public boolean isEmpty() {
        return getCount() == 0;
    }

    public boolean isAboveThreshold() {
        return getCount() > threshold;
    }

    public void setValue(int newValue) {
        // The threshold takes the first value passed while it is still 0. setValue(0) keeps it 0,
        // so a later setValue(7) sets it to 7.
        lastValue = newValue;
        if (threshold == 0) {
            threshold = newValue;
        }
    }

    public void setThreshold(int newValue) {
        this.threshold = newValue;
    }
}
