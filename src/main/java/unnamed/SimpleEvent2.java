/*
 * An IBaseEvent with no fields, so its type alone carries the event.
 */
package unnamed;

import com.wellatro.news.event.IBaseEvent;

public class SimpleEvent2 implements IBaseEvent {
}
