/*
 * Event carrying two immutable boolean flags, primary and secondary, both fixed when the event is
 * constructed.
 */
package unnamed;

import com.wellatro.news.event.IBaseEvent;

public class FlagsEvent implements IBaseEvent {
    public final boolean primary;
    public final boolean secondary;

    public FlagsEvent(boolean primary, boolean secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
