/*
 * Event carrying a single boolean flag, fixed when it is constructed.
 */
package unnamed;

import com.wellatro.news.event.IBaseEvent;

public class FlagEvent3 implements IBaseEvent {
    public final boolean enabled;

    public FlagEvent3(boolean enabled) {
        this.enabled = enabled;
    }
}
