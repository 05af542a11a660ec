/*
 * Returns true when a call follows the previous one on the same instance within 2500 ms, or when
 * the static alwaysAllow flag is set; the first call after construction finds lastTime at 0 and
 * counts as not debounced.
 */
package unnamed;

public class ClickDebouncer
{
    public static boolean alwaysAllow = false;
    public long lastTime;
    
    public boolean isDebounced() {
        final boolean b = this.lastTime != 0L && System.currentTimeMillis() - this.lastTime <= 2500L;
        this.lastTime = System.currentTimeMillis();
        return b || ClickDebouncer.alwaysAllow;
    }
}
