/*
 * Event object carrying a mutable integer code and a message text.
 */
package unnamed;

import com.wellatro.news.event.IBaseEvent;

public class EventMessage2 implements IBaseEvent {
    public int code;
    public String message;

    public EventMessage2(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
