/*
 * Event carrying a single public enabled flag, set by the constructor.
 */
package unnamed;

import com.wellatro.news.event.IBaseEvent;

public class BooleanEvent4 implements IBaseEvent {

    public boolean enabled;

    public BooleanEvent4(boolean enabled) {
        this.enabled = enabled;
    }
}
