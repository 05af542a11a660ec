/*
 * An IBaseEvent that carries one boolean, fixed when the event is constructed.
 */
package unnamed;

import com.wellatro.news.event.IBaseEvent;

public class FlagEvent4 implements IBaseEvent {
	
    public final boolean enabled;

    public FlagEvent4(boolean enabled) {
		this.enabled = enabled;
	}
	
}
