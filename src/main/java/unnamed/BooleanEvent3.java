/*
 * Event object that carries one boolean flag, fixed when it is constructed.
 */
package unnamed;

import com.wellatro.news.event.IBaseEvent;

public class BooleanEvent3 implements IBaseEvent {

    public final boolean enabled;

    public BooleanEvent3(boolean enabled) {
        this.enabled = enabled;
    }
}
