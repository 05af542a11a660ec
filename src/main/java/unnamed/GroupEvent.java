/*
 * Event implementing IBaseEvent whose only payload is a mutable Group reference.
 */
package unnamed;

import com.wellatro.news.data.Group;
import com.wellatro.news.event.IBaseEvent;

public class GroupEvent implements IBaseEvent {
    public Group group;

    public GroupEvent(Group group) {
        this.group = group;
    }
}
