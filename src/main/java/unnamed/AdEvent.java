/*
 * Mutable event value pairing a long timestamp with an int type code.
 */
package unnamed;

import com.wellatro.ad.ui.event.IBaseAdEvent;

public class AdEvent implements IBaseAdEvent {
    public long timestamp;
    public int type;

    public AdEvent(long timestamp, int type) {
        this.timestamp = timestamp;
        this.type = type;
    }
}
