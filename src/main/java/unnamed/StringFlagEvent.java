/*
 * Event object that carries one string and one boolean, each readable both as a public final field
 * and through a getter.
 */
package unnamed;

import com.wellatro.news.event.IBaseEvent;

public class StringFlagEvent implements IBaseEvent {
    public final String value;
    public final boolean flag;

    public StringFlagEvent(String value, boolean flag) {
        this.value = value;
        this.flag = flag;
    }

    public String getValue() {
        return value;
    }

    public boolean getFlag() {
        return flag;
    }
}
