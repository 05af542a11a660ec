/*
 * Sleep timer that counts down in seconds: consume subtracts from remaining, and isFinished turns
 * true once remaining reaches zero or goes below it.
 */
package unnamed;

public class CountdownTimer implements SleepTimer {
    public String name;
    public int initialValue;
    public int remaining;

    public CountdownTimer(int durationSeconds, String name) {
        this.initialValue = durationSeconds;
        this.remaining = durationSeconds;
        this.name = name;
    }


    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getRemainingText() {
        return TimeFormatter.formatDuration(remaining);
    }

    @Override
    public void consume(int seconds) {
        remaining -= seconds;
    }

    @Override
    public String getId() {
        // The id depends only on the starting value, so 300 gives fix_300 and two timers of the
        // same length share an id.
        return "fix_" + String.valueOf(initialValue);
    }

    @Override
    public boolean isFinished() {
        return remaining <= 0;
    }

    @Override
    public void reset() {

    }
}
