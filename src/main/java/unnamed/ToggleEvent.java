/*
 * Event carrying a single boolean on/off state set at construction.
 */
package unnamed;

import com.wellatro.news.event.IBaseEvent;

public class ToggleEvent implements IBaseEvent {
    public boolean enabled;

    public ToggleEvent(boolean isEnabled) {
        enabled = isEnabled;
    }
}
