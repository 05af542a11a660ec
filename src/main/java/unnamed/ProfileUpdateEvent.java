/*
 * An event that carries a raw log string in its public payload field.
 */
package unnamed;

import com.wellatro.news.event.IBaseEvent;

public class ProfileUpdateEvent implements IBaseEvent {

    public String payload;

    public ProfileUpdateEvent(String rawLog) {
        payload = rawLog;
    }

}
