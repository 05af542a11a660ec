package unnamed;

import com.wellatro.news.event.IBaseEvent;

/**
 * Event type implementing IBaseEvent with no fields or behaviour of its own.
 */
public class PlainBaseEvent implements IBaseEvent {


}
