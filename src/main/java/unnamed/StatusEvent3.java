/*
 * Carries an integer state and two boolean flags as an event whose fields are fixed at
 * construction.
 */
package unnamed;

import com.wellatro.news.event.IBaseEvent;

public class StatusEvent3 implements IBaseEvent{
    public final int state;
    public final boolean active;
    public final boolean visible;

    public StatusEvent3(int state, boolean active, boolean visible){
        this.state = state;
        this.active = active;
        this.visible = visible;
    }
}
