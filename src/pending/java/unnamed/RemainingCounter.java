/*
 * Count-based SleepTimer: remaining starts at total, each decrement lowers it by one, and it is
 * finished once remaining reaches zero or less; onTick ignores elapsed time.
 */
package unnamed;

public class RemainingCounter implements SleepTimer {

    public String label;
    public int total;
    public int remaining;

    public RemainingCounter(int count, String label) {
        this.total = count;
        this.remaining = count;
        this.label = label;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public String getRemainingText() {
        return "还剩" + String.valueOf(remaining) + "条";
    }

    @Override
    public String getId() {
        // The id depends only on total, so two counters with the same count share it, for example
        // count_5.
        return "count_" + String.valueOf(total);
    }

    @Override
    public boolean isFinished() {
        return remaining <= 0;
    }

    @Override
    public void decrement() {
        remaining--;
    }

    @Override
    public void onTick(int delta) {
    }
}
