/*
 * Supplies the sleep timer choices and the playback speed tables.
 */
package unnamed;

public class SleepTimerOptions {

    public static SleepTimer[] createOptions() {
        // Returns a new array of ten options on each call; countdown values are minutes times 60,
        // for example 600 for the 10分钟 entry.
        return new SleepTimer[]{
                new NoTimerOption("不开启"),
                new RemainingCounter(1, "听完当前音频"),
                new RemainingCounter(2, "播完2条音频"),
                new RemainingCounter(3, "播完3条音频"),
                new CountdownTimer(10 * 60, "10分钟"),
                new CountdownTimer(20 * 60, "20分钟"),
                new CountdownTimer(30 * 60, "30分钟"),
                new CountdownTimer(60 * 60, "60分钟"),
                new CountdownTimer(90 * 60, "90分钟"),
                new CustomizeCountdown("自定义")
        };
    }

    /**
     * The three speed arrays are index-aligned: 125 pairs with 1.25X and 1.25x.
     */
    public static final int[] SPEED_PERCENTS = {50, 75, 100, 125, 150, 200};
    public static final String[] SPEED_LABELS_UPPER = {"0.5X", "0.75X", "1X", "1.25X", "1.5X", "2X"};
    public static final String[] SPEED_LABELS_LOWER = {"0.5x", "0.75x", "1x", "1.25x", "1.5x", "2x"};
}
