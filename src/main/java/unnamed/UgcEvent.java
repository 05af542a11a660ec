/*
 * Marker event type that adds no members to IBaseEvent.
 */
package unnamed;

import com.wellatro.news.event.IBaseEvent;

public class UgcEvent implements IBaseEvent {
}
