package unnamed;

import com.wellatro.news.event.IBaseEvent;

/**
 * An IBaseEvent with no fields or behaviour of its own.
 */
public class DefaultEvent implements IBaseEvent {
}
