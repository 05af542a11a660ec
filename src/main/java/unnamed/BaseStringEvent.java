/*
 * Abstract event base that carries one string, fixed in the constructor and readable through the
 * public field or getValue.
 */
package unnamed;

import com.wellatro.news.event.IBaseEvent;

public abstract class BaseStringEvent implements IBaseEvent {
    public final String value;

    public BaseStringEvent(String value) {
        super();
        this.value = value;
    }

    public String getValue() {
        return value;
    }

}
