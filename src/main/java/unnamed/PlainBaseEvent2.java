/*
 * An IBaseEvent that holds no data and has only a no-argument constructor.
 */
package unnamed;

import com.wellatro.news.event.IBaseEvent;

public class PlainBaseEvent2 implements IBaseEvent {

    public PlainBaseEvent2() {
    }
}
