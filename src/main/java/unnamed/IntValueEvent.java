/*
 * Event that carries a single int, set at construction; the field is public and can be changed
 * later.
 */
package unnamed;

import com.wellatro.news.event.IBaseEvent;

/**
 * 带有int值的event
 *
 *
 */
public class IntValueEvent implements IBaseEvent {

    public int value = 0;
    public IntValueEvent(int value) {
        this.value = value;
    }
}
