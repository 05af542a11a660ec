/*
 * An IBaseEvent that carries a text string and an enabled flag, both fixed at construction.
 */
package unnamed;

import com.wellatro.news.event.IBaseEvent;

public class EventMessage3 implements IBaseEvent {
    public boolean enabled;
    public String text;
    public EventMessage3(String text, boolean enabled) {
        this.text = text;
        this.enabled=enabled;
    }

}
