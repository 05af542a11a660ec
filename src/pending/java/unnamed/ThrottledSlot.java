/*
 * Subclass of TimedCacheBase that adds nothing; it passes capacity, throttle size and duration
 * straight through.
 */
package unnamed;

public class ThrottledSlot extends TimedCacheBase {

    public ThrottledSlot(int capacity, int throttleSize, long throttleDuration) {
        super(capacity, throttleSize, throttleDuration);
    }
}
