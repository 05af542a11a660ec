/*
 * Event that passes a new integer index to its subscribers.
 */
package unnamed;

import com.wellatro.news.event.IBaseEvent;

public class IndexChangedEvent implements IBaseEvent {

    public int index = 0;

    public IndexChangedEvent(int index) {
        this.index = index;
    }

}
