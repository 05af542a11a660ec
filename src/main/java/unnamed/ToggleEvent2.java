/*
 * Event carrying an enabled flag and a count. The no-argument constructor leaves enabled false and
 * count zero. Enabled is final, so it cannot change after construction.
 */
package unnamed;

import com.wellatro.news.event.IBaseEvent;

public class ToggleEvent2 implements IBaseEvent {
    public final boolean enabled;
    public int count;

    public ToggleEvent2() {
        enabled = false;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getCount() {
        return count;
    }

    public ToggleEvent2(boolean enabled, int count) {
        this.enabled = enabled;
        this.count = count;
    }
}
