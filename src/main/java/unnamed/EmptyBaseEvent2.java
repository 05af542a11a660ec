/*
 * Event type that carries no data and implements IBaseEvent.
 */
package unnamed;

import com.wellatro.news.event.IBaseEvent;

public class EmptyBaseEvent2 implements IBaseEvent {
}
