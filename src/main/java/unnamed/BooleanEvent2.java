/*
 * An IBaseEvent that carries one boolean, set at construction and left public and mutable for
 * handlers to read.
 */
package unnamed;

import com.wellatro.news.event.IBaseEvent;

public class BooleanEvent2 implements IBaseEvent {
    public boolean flag;

    public BooleanEvent2(boolean flag) {
        this.flag = flag;
    }
}
