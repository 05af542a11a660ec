/*
 * Event that reports a visibility flag: true for visible, false for hidden.
 */
package unnamed;

import com.wellatro.news.event.IBaseEvent;

public class VisibilityChangedEvent implements IBaseEvent {

    public boolean visible;

    public VisibilityChangedEvent(boolean visible) {
        this.visible = visible;
    }

}
