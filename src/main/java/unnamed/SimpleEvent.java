package unnamed;

import com.wellatro.news.event.IBaseEvent;

/**
 * Simple and Pure Event without any data.
 */
public class SimpleEvent implements IBaseEvent {

}
