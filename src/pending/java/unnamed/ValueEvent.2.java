package unnamed;

import com.wellatro.news.event.IBaseEvent;

/**
 * 值传递事件
 */
public class ValueEvent implements IBaseEvent {
    /**
     * Each constructor sets at most one of stringValue and doubleValue. The other stays null.
     */
    public int type;
    public String stringValue;
    public Double doubleValue;

    public ValueEvent(int type) {
        this.type = type;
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
