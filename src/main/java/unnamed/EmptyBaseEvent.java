/*
 * An IBaseEvent with no fields, so its type alone is its meaning.
 */
package unnamed;

import com.wellatro.news.event.IBaseEvent;

public class EmptyBaseEvent implements IBaseEvent {
}
