/*
 * Event holding a type code plus an int, String or Double payload. The int constructor stores the
 * same number as both value and type.
 */
package unnamed;

import com.wellatro.news.event.IBaseEvent;

public class ValueEvent implements IBaseEvent {
    public int value;
    public int type;
    public String stringValue;
    public Double doubleValue;

    public ValueEvent(int v) {
        value = v;
        type = v;
    }

    public ValueEvent(int type, String stringValue) {
        this.type = type;
        this.stringValue = stringValue;
    }

    public ValueEvent(int type, Double doubleValue) {
        this.type = type;
        this.doubleValue = doubleValue;
    }

}
