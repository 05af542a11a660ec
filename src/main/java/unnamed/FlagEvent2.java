/*
 * Event object carrying one immutable boolean flag, exposed both as a public final field and
 * through getFlag.
 */
package unnamed;

import com.wellatro.news.event.IBaseEvent;

public class FlagEvent2 implements IBaseEvent {
    public final boolean flag;

    public FlagEvent2(boolean flag) {
        this.flag = flag;
    }

    public boolean getFlag() {
        return flag;
    }
}
