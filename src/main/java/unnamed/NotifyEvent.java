/*
 * An IBaseEvent with no state, so only its type carries meaning.
 */
package unnamed;

import com.wellatro.news.event.IBaseEvent;

public class NotifyEvent implements IBaseEvent {
}
