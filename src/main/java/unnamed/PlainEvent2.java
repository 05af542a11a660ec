/*
 * Defines an event type with no data, told apart only by its class.
 */
package unnamed;

import com.wellatro.news.event.IBaseEvent;

public class PlainEvent2 implements IBaseEvent {
}
