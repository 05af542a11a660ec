/*
 * Event object that carries one public on/off value, which can be changed after construction.
 */
package unnamed;

import com.wellatro.news.event.IBaseEvent;

public class BooleanEvent implements IBaseEvent{
    public boolean enabled;
    public BooleanEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
