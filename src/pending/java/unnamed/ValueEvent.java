package unnamed;

import com.wellatro.news.event.IBaseEvent;

/**
 * Event carrying one int value, set at construction.
 */
public class ValueEvent implements IBaseEvent {
    public int value;

    public ValueEvent(int v) {
        value = v;
    }

}
