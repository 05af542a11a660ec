/*
 * Carries an ad event's type as a plain int, with shared constants for none, show and click.
 */
package unnamed;

import com.wellatro.ad.ui.event.IBaseAdEvent;

public class AdEventData implements IBaseAdEvent {
    public static int EVENT_NONE = 0;
    public static int EVENT_SHOW = 1;
    public static int EVENT_CLICK = 2;
    public int eventType;

    public AdEventData(int eventType) {
        this.eventType = eventType;
    }
}
