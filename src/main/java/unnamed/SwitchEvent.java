/*
 * Event carrying one on/off value as an IBaseEvent.
 */
package unnamed;

import com.wellatro.news.event.IBaseEvent;

public class SwitchEvent implements IBaseEvent {
    public boolean enabled;

    public SwitchEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
