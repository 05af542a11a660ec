/*
 * Empty event type with no state, told apart from other events by class alone.
 */
package unnamed;

import com.wellatro.news.event.IBaseEvent;

public class SimpleEventTwo implements IBaseEvent {
}
