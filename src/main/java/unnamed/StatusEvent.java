/*
 * Immutable event with a status code plus enabled and visible flags; the constructor takes status
 * first, then enabled, then visible.
 */
package unnamed;

import com.wellatro.news.event.IBaseEvent;

public class StatusEvent implements IBaseEvent {
    public final boolean enabled;
    public final boolean visible;
    public final int status;

    public StatusEvent(int status, boolean enabled, boolean visible) {
        this.status = status;
        this.enabled = enabled;
        this.visible = visible;
    }
}
