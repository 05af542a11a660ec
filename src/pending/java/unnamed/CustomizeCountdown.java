/*
 * A countdown of type "customize" that stays unset at -1 until setStartValue gives it a value.
 * elapse subtracts from the remainder. Before a start value is set it already counts as finished
 * and shows no text.
 */
package unnamed;

public class CustomizeCountdown implements SleepTimer {
    public String name;
    public int startValue;
    public int remaining;

    public CustomizeCountdown(String name) {
        this.name = name;
        this.startValue = -1;
        this.remaining = -1;
    }

    @Override
    public void reset() {
    }

    @Override
    public String getType() {
        return "customize";
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getRemainingText() {
        // Only negative values, such as the unset -1, give null; zero is still formatted.
        if (remaining < 0) {
            return null;
        }
        return DurationFormatter.format(remaining);
    }

    @Override
    public void elapse(int timeElapse) {
        remaining -= timeElapse;
    }

    @Override
    public boolean isFinished() {
        // Also true while unset, since -1 is below zero; e.g. start 10, elapse 12 leaves -2,
        // finished.
        return remaining <= 0;
    }

    public void setStartValue(int startValue) {
        this.startValue = startValue;
        remaining = startValue;
    }
}
