/*
 * Empty event type that implements IBaseEvent and carries no data of its own.
 */
package unnamed;

import com.wellatro.news.event.IBaseEvent;

public class VideoRefreshEvent implements IBaseEvent {

}
