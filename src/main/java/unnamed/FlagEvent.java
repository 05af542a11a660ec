/*
 * Event that carries one mutable boolean flag to IBaseEvent consumers.
 */
package unnamed;

import com.wellatro.news.event.IBaseEvent;

public class FlagEvent implements IBaseEvent {
    public boolean flag;

    public FlagEvent(boolean flag) {
        this.flag = flag;
    }
}
