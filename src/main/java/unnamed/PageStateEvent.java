/*
 * Event carrying a CardSection state and an enabled flag, both plain fields with getters and
 * setters; they stay null and false until set.
 */
package unnamed;

import com.wellatro.news.event.IBaseEvent;

public class PageStateEvent implements IBaseEvent {
    public CardSection state;
    public boolean enabled;

    public CardSection getState() {
        return state;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enable) {
        this.enabled = enable;
    }

    public void setState(CardSection state) {
        this.state = state;
    }
}
